/*
 * Shows one customer's health data: a profile header, a horizontal row of health topics, a row of
 * indicator tabs for the selected topic, a line chart of up to seven readings of the selected
 * indicator, and the list of that indicator's records. Loading runs as a chain. initView calls
 * requestTopData, which selects a topic and calls requestMpChart. That call selects an indicator
 * and then calls requestRecord and setAXis. Tapping a topic or a tab restarts the chain from that
 * point. The three ArrayLists are edited in place because the callbacks and the adapters share
 * them. Every request registers its subscription in manager, and onDestroy disposes of them.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.bean.ClienteleResponse;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyItemResponce;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyMpChartResponse;
import com.studio.sfkr.healthier.common.net.support.bean.IndicatorResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.MyMarkerView;
import com.studio.sfkr.healthier.common.ui.flowlayout.FlowLayout;
import com.studio.sfkr.healthier.common.ui.flowlayout.TagAdapter;
import com.studio.sfkr.healthier.common.ui.flowlayout.TagFlowLayout;
import com.studio.sfkr.healthier.common.util.FormatData;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.TimeUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.clientele.adapter.DataRecordAdapter;
import com.studio.sfkr.healthier.view.clientele.adapter.HealthyDataTopAdapter;
import com.studio.sfkr.healthier.view.clientele.adapter.MpChartTabAdapter;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HealthyDataActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    /**
     * Holds the subscription of every request, added through addToManager. It is disposed of and
     * set to null in onDestroy, so pending responses no longer reach the views.
     */
    private CompositeDisposable manager;
    private NetApi netApi;

    /**
     * Set from the intent by RouterHelper.inject in onCreate. Every request is sent for this
     * customer.
     */
    @Autowired
    String customerId;
            //顶部数据列表
    @BindView(R.id.rv_type_list)
    RecyclerView rv_type_list;
    /**
     * Optional topic id. When it matches an item, requestTopData selects that topic instead of the
     * first one.
     */
    @Autowired
    String healthId;
    /**
     * Optional indicator id, used for preselection only on the first requestMpChart. It is set to
     * null after that pass, so tapping a topic later always starts on the first tab.
     */
    @Autowired
    String indicatorId;
            //中部表格列表
    @BindView(R.id.rv_sub_type)
    RecyclerView rv_sub_type;
            //底部数据列表
    @BindView(R.id.rv_record_list)
    RecyclerView rv_record_list;
    /**
     * Backing list of topAdapter, cleared and refilled in place. The isSelect flag marks the
     * current topic.
     */
    ArrayList<HealthyItemResponce> itemResponse = new ArrayList<>();
    /**
     * Backing list of mpChartTabAdapter, holding the indicator tabs of the current topic and their
     * chart records.
     */
    ArrayList<HealthyMpChartResponse> mpChartResponse = new ArrayList<>();
    /**
     * Backing list of recordAdapter, holding the records of the current indicator.
     */
    ArrayList<IndicatorResponce> indicatorResponse = new ArrayList<>();
    HealthyDataTopAdapter topAdapter;
    MpChartTabAdapter mpChartTabAdapter;
    DataRecordAdapter recordAdapter;
    @BindView(R.id.limgUserIcon)
    ImageView limgUserIcon;
    @BindView(R.id.tv_my_Name)
    TextView tv_my_Name;
    @BindView(R.id.iv_cliente_sex)
    ImageView iv_cliente_sex;
    @BindView(R.id.tv_cliente_age)
    TextView tv_cliente_age;
    @BindView(R.id.fl_layout)
    TagFlowLayout fl_layout;
    @BindView(R.id.tv_fw_time)
    TextView tv_fw_time;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_scope)
    TextView tv_scope;

    /**
     * Shown instead of cv_content when the topic list is empty or fails to load.
     */
    @BindView(R.id.cv_empty)
    CardView cv_empty;
    @BindView(R.id.cv_content)
    CardView cv_content;
    /**
     * Card around the record list. It is hidden whenever indicatorResponse is empty.
     */
    @BindView(R.id.cv_jl)
    CardView cv_jl;
    /**
     * Row that opens the questionnaire result. It is visible only when the selected topic has a
     * questionnaire answer id.
     */
    @BindView(R.id.rl_jg)
    RelativeLayout rl_jg;
    @BindView(R.id.lc_chart)
    LineChart lc_chart;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.v_line2)
    View v_line2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthy_data);
        // Views must be bound and the @Autowired fields filled before initView, because initView
        // reads the views and customerId.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("健康数据");
        rl_head.setBackgroundColor(getResources().getColor(R.color.color_F4F4F4));
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)
                .init();
        initView();
    }

    /**
     * Supplies netApi and manager, which initView's requests need to be in place before they
     * subscribe.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    /**
     * Attaches the three lists to their RecyclerViews, then loads the profile, styles the chart
     * and starts the topic chain.
     */
    private void initView(){
        topAdapter = new HealthyDataTopAdapter(itemResponse);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        rv_type_list.setLayoutManager(linearLayoutManager);
        rv_type_list.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the topic that is already selected returns at once, so its data is not
                // fetched again.
                if(itemResponse.get(position).isSelect()){
                    return;
                }
                // Clearing every flag first means exactly one topic is left selected.
                for(HealthyItemResponce data:itemResponse){
                    data.setSelect(false);
                }
                itemResponse.get(position).setSelect(true);
                topAdapter.notifyDataSetChanged();
                tv_level.setText(itemResponse.get(position).getHealthTopic().getTestResultTitle());
                if(!TextUtils.isEmpty(itemResponse.get(position).getHealthTopic().getQuestionnaireAnswerId())){
                    v_line.setVisibility(View.VISIBLE);
                    rl_jg.setVisibility(View.VISIBLE);
                    // Stored for the rl_jg click. In the else branch the old id stays, but rl_jg
                    // is hidden so it cannot be clicked.
                    questionnaireAnswerId = itemResponse.get(position).getHealthTopic().getQuestionnaireAnswerId();
                }else{
                    v_line.setVisibility(View.GONE);
                    rl_jg.setVisibility(View.GONE);
                }
                // An empty score is shown as "0".
                tv_score.setText(TextUtils.isEmpty(itemResponse.get(position).getHealthTopic().getTestResultScore())?"0":itemResponse.get(position).getHealthTopic().getTestResultScore());
                // Reloads the indicator tabs for this topic, which in turn reloads the chart and
                // the records.
                requestMpChart(itemResponse.get(position).getHealthTopic().getId());
            }
        });
        mpChartTabAdapter = new MpChartTabAdapter(mpChartResponse);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(OrientationHelper.HORIZONTAL);
        rv_sub_type.setLayoutManager(linearLayoutManager1);
        rv_sub_type.setAdapter(mpChartTabAdapter);
        mpChartTabAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same guard as the topic row: tapping the selected tab does nothing.
                if(mpChartResponse.get(position).isSelect()){
                    return;
                }
                for(HealthyMpChartResponse data:mpChartResponse){
                    data.setSelect(false);
                }
                mpChartResponse.get(position).setSelect(true);
                mpChartTabAdapter.notifyDataSetChanged();
                HealthyMpChartResponse.HealthIndicatorBean indicatorBean = mpChartResponse.get(position).getHealthIndicator();
                if (indicatorBean != null){
                    // A minimum and maximum that are both 0 mean there is no reference range, so
                    // the range text and its divider are hidden.
                    if (indicatorBean.getStandardValueMin() == 0 && indicatorBean.getStandardValueMax() == 0){
                        tv_scope.setVisibility(View.GONE);
                        v_line2.setVisibility(View.GONE);
                    }else {
                        tv_scope.setVisibility(View.VISIBLE);
                        v_line2.setVisibility(View.VISIBLE);
                        tv_scope.setText("参考范围: "  + FormatData.format(indicatorBean.getStandardValueMin()) + indicatorBean.getUnit() + "~" + FormatData.format(indicatorBean.getStandardValueMax()) + indicatorBean.getUnit());
                    }
                }
                // A tab with no indicator leaves the previous chart and records on screen, because
                // neither request runs.
                if(mpChartResponse.get(position).getHealthIndicator() != null){
                    requestRecord(mpChartResponse.get(position).getHealthIndicator().getId());
                    setAXis(mpChartResponse.get(position).getIndicatorRecords(),mpChartResponse.get(position).getHealthIndicator().getName());
                }
            }
        });
        recordAdapter = new DataRecordAdapter(indicatorResponse);
        rv_record_list.setLayoutManager(new LinearLayoutManager(this));
        rv_record_list.setAdapter(recordAdapter);
        // getUserInfo, initLineChart and requestTopData are called in this order. The chart is
        // styled when the call chain starts, before any data reaches it.
        getUserInfo(customerId);
        initLineChart();
        requestTopData();
    }
    /**
     * 根据userId 请求个人用户接口
     */
    public void getUserInfo(String customerId) {
        // Every request in this class follows the same pattern. It runs on the io scheduler,
        // delivers on the main thread, and registers its disposable through addToManager when it
        // subscribes.
        netApi.GetCustomer(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager())
                .subscribe(new NetObserver<ClienteleResponse>() {
                    @Override
                    public void onNextSuccess(ClienteleResponse response) {
                        if (response != null) {
                            ImageLoaderUtils.getInstance().loadCircleImage(HealthyDataActivity.this,
                                    limgUserIcon,response.getHeadImgUrl(),R.drawable.center_btn_photo,"230");
                            // The name falls back from showName to remarkName to name. If all
                            // three are empty, the previous text stays.
                            if (!StringUtils.isEmpty(response.getShowName())){
                                tv_my_Name.setText(response.getShowName());
                            }else if (!StringUtils.isEmpty(response.getRemarkName())){
                                tv_my_Name.setText(response.getRemarkName());
                            }else if (!StringUtils.isEmpty(response.getName())){
                                tv_my_Name.setText(response.getName());
                            }
                            if(response.getHealthTopicNames() != null && response.getHealthTopicNames().size()>0){
                                List<String> freeServerList = new ArrayList<>();
                                // The tags are copied into a new list for the TagAdapter and
                                // limited to one line by setMaxLine(1).
                                freeServerList.addAll(response.getHealthTopicNames());
                                fl_layout.setVisibility(View.VISIBLE);
                                fl_layout.setMaxLine(1);
                                fl_layout.setAdapter(new TagAdapter<String>(freeServerList) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String bean) {
                                        TextView tv = (TextView) LayoutInflater.from(HealthyDataActivity.this.mContext).inflate(R.layout.item_tags_c, fl_layout, false);
                                        tv.setText(bean);
                                        return tv;
                                    }
                                });
                            }else{
                                fl_layout.setVisibility(View.GONE);
                            }
                            //年龄
                            if (!StringUtils.isEmpty(response.getBirthday())){
                                String brithday = JK724Utils.formatterBirthdayTime(response.getBirthday());
                                tv_cliente_age.setText(JK724Utils.getAgeByBirthDay(brithday) + "岁");
                                tv_cliente_age.setVisibility(View.VISIBLE);
                            }else{
                                tv_cliente_age.setVisibility(View.GONE);
                            }
                            //性别
                            if (!StringUtils.isEmpty(response.getGender())){
                                iv_cliente_sex.setVisibility(View.VISIBLE);
                                // Gender "1" shows the boy icon and any other number shows the
                                // girl icon. A value that is not a number makes parseInt throw.
                                if(Integer.parseInt(response.getGender()) == 1){
                                    iv_cliente_sex.setImageResource(R.mipmap.boy_icon);
                                }else{
                                    iv_cliente_sex.setImageResource(R.mipmap.girl_icon);
                                }
                            }else{
                                iv_cliente_sex.setVisibility(View.GONE);
                            }
                            // Status "0" with an end time shows the formatted date followed by
                            // "服务结束". Status "1" shows "终生服务". Any other status, including "0"
                            // without an end time, shows "服务已结束".
                            if(!TextUtils.isEmpty(response.getServiceStatus())){
                                tv_fw_time.setVisibility(View.VISIBLE);
                                if("0".equals(response.getServiceStatus()) && !TextUtils.isEmpty(response.getExclusiveServiceEndTime())){
                                    String time = response.getExclusiveServiceEndTime();
                                    tv_fw_time.setText(TimeUtils.formatYMD2Times(time,"yyyy-MM-dd'T'HH:mm:ss")+"服务结束");
                                }else if("1".equals(response.getServiceStatus())){
                                    tv_fw_time.setText("终生服务");
                                }else{
                                    tv_fw_time.setText("服务已结束");
                                }
                            }else{
                                tv_fw_time.setVisibility(View.GONE);
                            }
                        }
                        // The loading indicator is hidden on both success and error, and also for
                        // a null response.
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errResult) {
                        showLoadding(false);
                    }
                });
    }

    /**
     * Loads the topic list for the customer. It fills itemResponse, selects a topic, fills the
     * header score and level, and starts requestMpChart for that topic.
     */
    private void requestTopData(){
        netApi.getHealthyDataItem(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager())
                .subscribe(new NetObserverList<ArrayList<HealthyItemResponce>>() {
                    @Override
                    public void onNextSuccess(ArrayList<HealthyItemResponce> data) {
                        // A null or empty list, like an error, shows cv_empty in place of the
                        // content card.
                        if(data != null && data.size()>0){
                            cv_empty.setVisibility(View.GONE);
                            cv_content.setVisibility(View.VISIBLE);
                            itemResponse.clear();
                            itemResponse.addAll(data);
                            HealthyItemResponce responce = data.get(0);
                            int index = 0;
                            // Matching against healthId sets one flag and clears the rest. If
                            // several items match, the last one wins. For example, a match at item
                            // 2 selects it, and the row scrolls to position 2.
                            if(!TextUtils.isEmpty(healthId)){
                                for(int i=0;i<itemResponse.size();i++){
                                    if(healthId.equals(itemResponse.get(i).getHealthTopic().getId())){
                                        itemResponse.get(i).setSelect(true);
                                        responce = itemResponse.get(i);
                                        index = i;
                                    }else{
                                        itemResponse.get(i).setSelect(false);
                                    }
                                }
                            }
                            // Selects the first item when healthId is empty or matches nothing.
                            // With no match the loop has already cleared every flag.
                            responce.setSelect(true);
                            topAdapter.notifyDataSetChanged();
                            rv_type_list.scrollToPosition(index);
                            tv_level.setText(responce.getHealthTopic().getTestResultTitle());
                            if(!TextUtils.isEmpty(responce.getHealthTopic().getQuestionnaireAnswerId())){
                                v_line.setVisibility(View.VISIBLE);
                                rl_jg.setVisibility(View.VISIBLE);
                                questionnaireAnswerId = responce.getHealthTopic().getQuestionnaireAnswerId();
                            }else{
                                v_line.setVisibility(View.GONE);
                                rl_jg.setVisibility(View.GONE);
                            }
                            tv_score.setText(TextUtils.isEmpty(responce.getHealthTopic().getTestResultScore())?"0":responce.getHealthTopic().getTestResultScore());
                            requestMpChart(responce.getHealthTopic().getId());
                        }else{
                            cv_empty.setVisibility(View.VISIBLE);
                            cv_content.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errResult) {
                        cv_empty.setVisibility(View.VISIBLE);
                        cv_content.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Loads the indicator tabs for a topic. It selects one tab, shows its reference range, and
     * starts requestRecord and setAXis for it.
     */
    private void requestMpChart(String topicId){
        netApi.getHealthyMpChart(customerId,topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager())
                .subscribe(new NetObserverList<ArrayList<HealthyMpChartResponse>>() {
                    @Override
                    public void onNextSuccess(ArrayList<HealthyMpChartResponse> data) {
                        // Cleared before the null check, so an empty response also removes the
                        // previous topic's tabs.
                        mpChartResponse.clear();
                        // Stays -1 unless indicatorId matched, and in that case the tab row does
                        // not scroll.
                        int index = -1;
                        if(data != null && data.size()>0){
                            mpChartResponse.addAll(data);
                            HealthyMpChartResponse responce = data.get(0);
                            // Without an indicatorId only the first item gets its flag set here.
                            // The others keep the flags they arrived with.
                            if(!TextUtils.isEmpty(indicatorId)){
                                for(int i=0;i<mpChartResponse.size();i++){
                                    if(mpChartResponse.get(i).getHealthIndicator() != null && indicatorId.equals(mpChartResponse.get(i).getHealthIndicator().getId())){
                                        index = i;
                                        responce = mpChartResponse.get(i);
                                        mpChartResponse.get(i).setSelect(true);
                                    }else{
                                        mpChartResponse.get(i).setSelect(false);
                                    }
                                }
                                // Cleared after the first lookup, whether it matched or not, so
                                // later topic changes do not try to preselect again.
                                indicatorId = null;
                            }
                            responce.setSelect(true);
                            if(responce.getHealthIndicator()!= null){
                                HealthyMpChartResponse.HealthIndicatorBean indicatorBean = responce.getHealthIndicator();
                                if (indicatorBean.getStandardValueMin() == 0 && indicatorBean.getStandardValueMax() == 0){
                                    tv_scope.setVisibility(View.GONE);
                                    v_line2.setVisibility(View.GONE);
                                }else {
                                    tv_scope.setVisibility(View.VISIBLE);
                                    v_line2.setVisibility(View.VISIBLE);
                                    tv_scope.setText("参考范围: "  + FormatData.format(indicatorBean.getStandardValueMin()) + indicatorBean.getUnit() + "~" + FormatData.format(indicatorBean.getStandardValueMax()) + indicatorBean.getUnit());
                                }
                                requestRecord(responce.getHealthIndicator().getId());
                                setAXis(responce.getIndicatorRecords(),responce.getHealthIndicator().getName());
                            }
                        }else{
                            // When there are no tabs, the chart and record list are emptied and
                            // the record card is hidden.
                            lc_chart.clear();
                            indicatorResponse.clear();
                            cv_jl.setVisibility(View.GONE);
                        }
                        // Runs after both branches so the tab row always reflects the new list.
                        mpChartTabAdapter.notifyDataSetChanged();
                        if(index != -1){
                            rv_sub_type.scrollToPosition(index);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errResult) {
                        // On error the tabs, chart and records are all cleared, so nothing from
                        // the previous topic stays on screen.
                        mpChartResponse.clear();
                        mpChartTabAdapter.notifyDataSetChanged();
                        lc_chart.clear();
                        indicatorResponse.clear();
                        cv_jl.setVisibility(View.GONE);
                    }

                });
    }

    /**
     * Loads the records of one indicator into indicatorResponse. The parameter hides the
     * indicatorId field, so this method never changes the preselection value.
     */
    private void requestRecord(String indicatorId){
        netApi.getHealthyIndicator(customerId,indicatorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager())
                .subscribe(new NetObserverList<ArrayList<IndicatorResponce>>() {
                    @Override
                    public void onNextSuccess(ArrayList<IndicatorResponce> data) {
                        indicatorResponse.clear();
                        if(data != null && data.size()>0){
                            indicatorResponse.addAll(data);
                        }
                        // The record card is hidden whenever the list ends up empty, including
                        // when the response is null.
                        cv_jl.setVisibility(indicatorResponse.size() ==0?View.GONE:View.VISIBLE);
                        recordAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errResult) {
                        indicatorResponse.clear();
                        cv_jl.setVisibility(View.GONE);
                        recordAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Styling that does not depend on the data, set once. This covers the no-data text, no zoom, a
     * 1000 ms Y animation and a hidden legend form. The axes are set per dataset in setAXis.
     */
    private void initLineChart(){
        lc_chart.getDescription().setEnabled(false);
        lc_chart.setNoDataText("暂无数据");
        lc_chart.setNoDataTextColor(getResources().getColor(R.color.color_999999));
        lc_chart.setDrawGridBackground(false);
        lc_chart.setScaleEnabled(false);
        lc_chart.animateY(1000);
        Legend l = lc_chart.getLegend();
        l.setForm(Legend.LegendForm.NONE);  //设置图例的形状
    }

    /**
     * Draws up to seven records of one indicator. It clears the chart first, so null or empty data
     * leaves the no-data text.
     */
    public void setAXis(List<HealthyMpChartResponse.IndicatorRecordsBean> data,String name) {
        lc_chart.clear();
        if(data == null ||data.size() == 0){
            return;
        }
        final List<HealthyMpChartResponse.IndicatorRecordsBean> endData = new ArrayList<>();
        endData.clear();
        if(data.size()>7){
            // Keeps the first seven records in list order and reverses them, so the first record
            // ends up at the right edge. For example, records r0 to r9 give endData r6, r5, …, r0
            // at x = 0 to 6.
            endData.addAll(data.subList(0,7));
        }else{
            endData.addAll(data);
        }
        Collections.reverse(endData);
        // The marker receives the same trimmed, reversed list, so a highlighted x index maps to
        // the matching record.
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view,name,endData);
        mv.setChartView(lc_chart); // For bounds control
        lc_chart.setMarker(mv); // Set the marker to the chart
        XAxis xAxis = lc_chart.getXAxis();
        YAxis yAxis = lc_chart.getAxisLeft();
        YAxis rightAxis = lc_chart.getAxisRight();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴放置于底部
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);//去掉线
        xAxis.setEnabled(true);//x轴可见
        xAxis.setTextSize(11f);//设置x轴文字的大小
        xAxis.setTextColor(getResources().getColor(R.color.color_999999));
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return getXValue(value,endData);
            }
        });
        // Sets the X range and label count from the point count, padding short series on both
        // sides.
        setXasis(xAxis,endData);
        xAxis.setYOffset(15);
        //Y轴最大值和最小值
        float maxY = endData.get(0).getValue();
        float minY = endData.get(0).getValue();
        // Finds the smallest and largest value among the plotted points only, not among all
        // records.
        for (HealthyMpChartResponse.IndicatorRecordsBean record:endData){
            if (record.getValue() > maxY){
                maxY =  record.getValue();
            }
            if (record.getValue()< minY){
                minY = record.getValue();
            }
        }
        float y = maxY - minY;
        int totalY = 0;
        int totalMinY = 0;
        //相距为0
        if (y == 0){
            // All values are equal, so the axis runs from 0 to the next multiple of 4 above the
            // value. For example, 5 gives 0..8 with labels 0, 2, 4, 6, 8.
            totalY = ((int) (maxY / 4) + 1) * 4;
            totalMinY = 0;
        }else{
            // Otherwise the axis starts at floor(minY) and spans the next multiple of 4 above
            // maxY minus that start. For example, min 3.5 and max 9.2 give 6.2 above the start,
            // span 8 and axis 3..11, with labels 3, 5, 7, 9, 11.
            totalMinY = (int) Math.floor(minY);
            totalY = ((int)((maxY - totalMinY) / 4) + 1) * 4 + totalMinY;
        }
        yAxis.setAxisMaximum(totalY);
        yAxis.setAxisMinimum(totalMinY);
        yAxis.setTextSize(11f);//设置文字的大小
        yAxis.setTextColor(getResources().getColor(R.color.color_999999));
        // Five forced labels over a span that is always a multiple of 4 put the labels on
        // whole-number steps.
        yAxis.setLabelCount(5,true);
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(getResources().getColor(R.color.color_ebebeb));
        yAxis.setDrawAxisLine(false);//隐藏Y轴
        yAxis.setEnabled(true);//y轴可见
        yAxis.setDrawLabels(true);//绘制标签  指y轴上的对应数值
        rightAxis.setEnabled(false);
        // Passes the untrimmed list. setLineData applies the same trim-and-reverse, so the entry
        // indices match endData.
        LineData lineData = setLineData(data);
        lc_chart.setData(lineData);
        lc_chart.invalidate();
    }
    /**
     * 为折线设置数据
     */
    public LineData setLineData(List<HealthyMpChartResponse.IndicatorRecordsBean> data) {
        final List<HealthyMpChartResponse.IndicatorRecordsBean> endData = new ArrayList<>();
        endData.clear();
        if(data.size()>7){
            endData.addAll(data.subList(0,7));
        }else{
            endData.addAll(data);
        }
        Collections.reverse(endData);
        List<Entry> values = new ArrayList<>();
        for(int i=0; i<endData.size(); i++){
            values.add(new Entry(i,endData.get(i).getValue()));
        }
        LineDataSet mLineSet = new LineDataSet(values, "");//参数二：图例标签的名字
        mLineSet.setColors(new int[]{Color.parseColor("#00cc75")});//折线颜色,多条时也可以用集合传参
        mLineSet.setCircleColor(Color.parseColor("#00cc75"));
        mLineSet.setDrawFilled(false);
        mLineSet.setDrawCircleHole(true);
        mLineSet.setLineWidth(1f);
        mLineSet.setCircleRadius(3f);
        mLineSet.setHighLightColor(Color.parseColor("#eeeeee"));
        mLineSet.setDrawHorizontalHighlightIndicator(false);
        mLineSet.setHighlightLineWidth(1f);
        mLineSet.enableDashedHighlightLine(8f, 4f, 0f);//点击显示时显示的线样式（虚线）
        LineData lineData = new LineData(mLineSet);
        lineData.setDrawValues(false);
        return lineData;
    }

    /**
     * Set when a topic with a questionnaire answer id is selected. It is read when rl_jg is
     * clicked.
     */
    String questionnaireAnswerId = null;
    /**
     * The avatar row opens the record update screen for this customer, and back closes the screen.
     * The result row opens the questionnaire findings web page only when an answer id is known.
     */
    @OnClick({R.id.rl_user_icon,R.id.iv_back,R.id.rl_jg})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_icon:
                RouterHelper.jumpToUpdateRecoed(HealthyDataActivity.this,customerId);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_jg:
                if(!TextUtils.isEmpty(questionnaireAnswerId)){
                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST+"/questionnaire/findings-details/"+questionnaireAnswerId);
                }
                break;
        }
    }
    @Override
    public void onResume(){
        super.onResume();
        getUserInfo(customerId);
    }
    /**
     * Returns a consumer that adds each new subscription's disposable to manager. All four
     * requests use it so onDestroy can cancel them.
     */
    private Consumer<Disposable> addToManager() {
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                manager.add(disposable);
            }
        };
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels the requests still running, so their callbacks no longer update views
        // after the screen is destroyed.
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }
    /**
     * Adds empty slots around short series so the points sit away from the chart edges. For n up
     * to 5 points the axis runs from -1 to n with n+2 labels. For example, 3 points give -1..3
     * with labels at -1, 0, 1, 2, 3. Six points run -1..5. Seven points fill 0..6 with no padding.
     * No other size reaches here, because the list is trimmed to seven and empty data returns
     * earlier.
     */
    private void setXasis(XAxis xAxis, List<HealthyMpChartResponse.IndicatorRecordsBean> data){
        switch (data.size()){
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                xAxis.setAxisMinimum(-1f);
                xAxis.setAxisMaximum(data.size());
                xAxis.setLabelCount(data.size()+2,true);
                break;
            case 6:
                xAxis.setAxisMinimum(-1f);
                xAxis.setAxisMaximum(5);
                xAxis.setLabelCount(7,true);
                break;
            case 7:
                xAxis.setAxisMinimum(0f);
                xAxis.setAxisMaximum(6);
                xAxis.setLabelCount(7,true);
                break;
        }
    }

    /**
     * Returns the formatted test date of the record whose index equals the axis value exactly.
     * Padding positions such as -1, and any value that is not a whole index, get an empty label.
     */
    private String getXValue(float value,List<HealthyMpChartResponse.IndicatorRecordsBean> endData) {
        String oos = "";
        for(int i = 0; i<endData.size(); i++) {
            Log.e("TAG","Value---->"+value);
                if (value == i){
                    oos = TimeUtils.formatMD2Times(endData.get(i).getTestTime(), "yyyy-MM-dd'T'HH:mm:ss");
                    break;
                }
            }
        return oos;
    }

}
