/*
 * Shows one customer's 30-day health check-in screen: a profile header, a line chart of daily
 * scores, a list of scored dates and a per-day check-in list. onCreate binds views, injects
 * customerId and calls initView, which wires the category tabs, both adapters and the chart, then
 * requests the profile and the category list. The profile reply supplies customerUserId, which
 * drives the score request and the per-day request. Tab clicks repeat the score request for the
 * chosen category. recordList holds the scores newest first for the date list, while recordCList
 * keeps server order so chart x indices map straight into it.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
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
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.ClienteleResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ClockInDaysResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ClockInTypeResponse;
import com.studio.sfkr.healthier.common.net.support.bean.RecordDatesResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.CommonPagerTitleView;
import com.studio.sfkr.healthier.common.util.FormatData;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.TimeUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.clientele.adapter.ClockInAdapter;
import com.studio.sfkr.healthier.view.clientele.adapter.ClockInDateAdapter;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class HealthyClockInActivity extends BaseActivity {
    /**
     * Filled from the "customerId" Intent extra by the router's autowiring; used for the profile
     * request and for the edit-record jump.
     */
    @Autowired()
    String customerId;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.lc_chart)
    LineChart lc_chart;
    @BindView(R.id.mi_indicator)
    MagicIndicator mi_indicator;
    @BindView(R.id.rv_date_list)
    RecyclerView rv_date_list;
    @BindView(R.id.rv_record_list)
    RecyclerView rv_record_list;
    @BindView(R.id.rl_date)
    RelativeLayout rl_date;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.tv_zj)
    TextView tv_zj;
    @BindView(R.id.rl_user_icon)
    ConstraintLayout rl_user_icon;

    @BindView(R.id.limgUserIcon)
    ImageView limgUserIcon;
    @BindView(R.id.tv_my_Name)
    TextView tv_my_Name;
    @BindView(R.id.iv_cliente_sex)
    ImageView iv_cliente_sex;
    @BindView(R.id.tv_cliente_age)
    TextView tv_cliente_age;
    /**
     * Tab strip whose titles come from mDataList; it is attached to mi_indicator only after a
     * non-empty category list arrives.
     */
    private CommonNavigator commonNavigator;
    /**
     * Category tabs: index 0 is a local "综合" entry with an empty type, and the rest come from the
     * server in reply order.
     */
    private ArrayList<ClockInTypeResponse> mDataList = new ArrayList<>();
    /**
     * Same items as recordCList but reversed to newest first; backs dateAdapter, so list positions
     * index into it.
     */
    private ArrayList<RecordDatesResponse.ItemsBean> recordList = new ArrayList<>();
    /**
     * Score items in server order; a chart entry's x value is its index here, so this list must
     * match whatever was last charted.
     */
    private ArrayList<RecordDatesResponse.ItemsBean> recordCList = new ArrayList<>();
    /**
     * Per-day check-ins shown by clockInAdapter; this same list instance is cleared and refilled
     * in place.
     */
    private ArrayList<ClockInDaysResponse> daysList = new ArrayList<>();
    private ClockInDateAdapter dateAdapter;
    private ClockInAdapter clockInAdapter;
    /**
     * User id from the profile reply; null until then, so tab clicks, date clicks and the rl_jg
     * tap do nothing before it arrives.
     */
    private String customerUserId;
    /**
     * Date of the chosen score: the newest one after each load, then whichever chart point is
     * tapped. rl_jg passes it to the detail page.
     */
    private String date;
    /**
     * Holds every request's disposable so onDestroy can cancel them all; created in
     * setupActivityComponent with netApi.
     */
    private CompositeDisposable manager;
    private NetApi netApi;
    /**
     * Last highlighted chart point, put back when a tap selects nothing.
     */
    Highlight selectH;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthy_clock_in);
        ButterKnife.bind(this);
        // Must run before initView, because initView's profile request reads customerId.
        RouterHelper.inject(this);
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)
                .init();
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("30天健康打卡");
        rl_head.setBackgroundColor(getResources().getColor(R.color.color_F4F4F4));
        initView();
    }

    /**
     * Builds the tabs, both lists and the chart, then starts the first requests with the loading
     * indicator shown.
     */
    private void initView() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab inflates its own title layout with no parent; its TextView is kept by
                // the listeners below.
                View customLayout = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null);
                TextView titleText = customLayout.findViewById(R.id.tv_text);
                titleText.setText(mDataList.get(index).getName());
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.color_333333));
                        // Both states keep 14dip, so selecting a tab changes only color and weight
                        // and the strip's width stays put.
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.color_666666));
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Returns early when the view's getSelectPosition equals this tab's index,
                        // so repeat taps send no request.
                        if (commonPagerTitleView.getSelectPosition() == index) {
                            return;
                        }
                        // notifyDataSetChanged here belongs to the navigator adapter itself and
                        // rebuilds the titles after the selection moves.
                        mi_indicator.onPageSelected(index);
                        notifyDataSetChanged();
                        // Tab 0 is the local "综合" entry, so its label has no category prefix.
                        if (index == 0) {
                            tv_text.setText("分数");
                        } else {
                            tv_text.setText(mDataList.get(index).getName() + "分数");
                        }
                        // Sends the tab's type as typeName; for tab 0 that is the empty string,
                        // which matches the first load from getUserInfo.
                        if (!TextUtils.isEmpty(customerUserId))
                            getClockInRecord(customerUserId, mDataList.get(index).getType());
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied; only the title styling marks the selected tab.
                return null;
            }

        });
        // The adapter shares recordList, so each refresh only needs notifyDataSetChanged after the
        // list is changed in place.
        dateAdapter = new ClockInDateAdapter(recordList);
        rv_date_list.setLayoutManager(new LinearLayoutManager(this));
        rv_date_list.setAdapter(dateAdapter);
        dateAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the newest-first recordList, so the top row opens the newest
                // date.
                if (!TextUtils.isEmpty(customerUserId))
                    RouterHelper.jumpHealthyClockInDetail(customerUserId, recordList.get(position).getDate());
            }
        });
        clockInAdapter = new ClockInAdapter(daysList);
        rv_record_list.setLayoutManager(new LinearLayoutManager(this));
        // Shown whenever daysList is empty, including after a reply with no days.
        clockInAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_customer_info, null));
        rv_record_list.setAdapter(clockInAdapter);
        // Hidden by any error callback here or by a score or per-day success; a profile success
        // alone leaves it showing.
        showLoadding(true);
        // The profile and category requests run independently; the score and per-day requests wait
        // for the profile's user id.
        getUserInfo(customerId);
        getClockInType();
        initLineChart();
    }

    // 获取用户信息
    public void getUserInfo(String customerId) {
        // doOnSubscribe registers each subscription in manager before any reply, so onDestroy can
        // cancel it; the result arrives on the main thread.
        netApi.GetCustomer(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> manager.add(d))
                .subscribe(new NetObserver<ClienteleResponse>() {
                    @Override
                    public void onNextSuccess(ClienteleResponse netResponse) {
                        // Stored before the later calls, since tab clicks, date clicks and rl_jg
                        // check it.
                        customerUserId = netResponse.getUserId();
                        //头像
                        ImageLoaderUtils.getInstance().loadCircleImage(HealthyClockInActivity.this, limgUserIcon, netResponse.getHeadImgUrl(), R.drawable.center_btn_photo, "230");

                        // Name fallback: show name, then remark name, then name; if all three are
                        // empty the text view keeps its layout text.
                        if (!StringUtils.isEmpty(netResponse.getShowName())) {
                            tv_my_Name.setText(netResponse.getShowName());
                        } else {
                            if (!StringUtils.isEmpty(netResponse.getRemarkName())) {
                                tv_my_Name.setText(netResponse.getRemarkName());
                            } else if (!StringUtils.isEmpty(netResponse.getName())) {
                                tv_my_Name.setText(netResponse.getName());
                            }
                        }
                        if (!StringUtils.isEmpty(netResponse.getBirthday())) {
                            String birthdayTime = JK724Utils.formatterBirthdayTime(netResponse.getBirthday());
                            tv_cliente_age.setText(JK724Utils.getAgeByBirthDay(birthdayTime) + "岁");
                        } else {
                            tv_cliente_age.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isEmpty(netResponse.getGender())) {
                            // A gender of "1" shows the boy icon and any other number the girl
                            // icon; a non-numeric value makes parseInt throw.
                            if (Integer.parseInt(netResponse.getGender()) == 1) {//男
                                iv_cliente_sex.setImageResource(R.mipmap.boy_icon);
                            } else {
                                iv_cliente_sex.setImageResource(R.mipmap.girl_icon);
                            }
                        } else {
                            iv_cliente_sex.setVisibility(View.GONE);
                        }
                        // An empty typeName requests all categories, matching the "综合" tab that
                        // starts out selected.
                        getClockInRecord(netResponse.getUserId(), "");
                        getRecordDays(netResponse.getUserId());
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        // On failure only the loader is hidden; customerUserId stays null, so
                        // later taps that need it do nothing.
                        showLoadding(false);
                    }
                });
    }

    //获取打卡提交分类数据
    private void getClockInType() {
        // Loads the categories that become the tab titles.
        netApi.getProjectTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> manager.add(d))
                .subscribe(new NetObserverList<ArrayList<ClockInTypeResponse>>() {
                    @Override
                    public void onNextSuccess(ArrayList<ClockInTypeResponse> netResponse) {
                        // Cleared first, so a reply with no categories leaves no tabs.
                        mDataList.clear();
                        if (netResponse != null && netResponse.size() > 0) {
                            // The local "综合" entry is added only when the server returns at least
                            // one category; otherwise the navigator is never attached.
                            ClockInTypeResponse item = new ClockInTypeResponse("综合", "");
                            mDataList.add(item);
                            mDataList.addAll(netResponse);
                            commonNavigator.notifyDataSetChanged();
                            mi_indicator.setNavigator(commonNavigator);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showLoadding(false);
                    }
                });
    }

    //获取最近30天打卡记录的总分与日期
    private void getClockInRecord(String customerUserId, String typeName) {
        // Loads the scored dates for one category; typeName comes from the tab's type.
        netApi.getRecordDatesAndScore(customerUserId, typeName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> manager.add(d))
                .subscribe(new NetObserver<RecordDatesResponse>() {
                    @Override
                    public void onNextSuccess(RecordDatesResponse netResponse) {
                        // Both lists are cleared together so the chart, the header and the date
                        // list always reflect the same reply.
                        recordList.clear();
                        recordCList.clear();
                        if (netResponse != null && netResponse.getItems() != null && netResponse.getItems().size() > 0) {
                            recordList.addAll(netResponse.getItems());
                            recordCList.addAll(netResponse.getItems());
                            // The last item is taken as the newest. E.g. items [d1, d2, d3] put
                            // d3's date and score in the header, chart x 0..2 over d1..d3,
                            // recordList becomes [d3, d2, d1] and date becomes d3.
                            tv_time.setText(TimeUtils.formatYMDTimes(netResponse.getItems().get(netResponse.getItems().size() - 1).getDate(), "yyyy-MM-dd'T'HH:mm:ss"));
                            tv_score.setText(FormatData.format(netResponse.getItems().get(netResponse.getItems().size() - 1).getScore()));
                            // The chart gets the server-ordered items, the same order as
                            // recordCList, before recordList is reversed.
                            setChartData(netResponse.getItems());
                            Collections.reverse(recordList);
                            date = recordList.get(0).getDate();
                        } else {
                            // 没有记录时清空图表，避免点击旧数据点越界
                            setChartData(recordCList);
                        }
                        // Runs for both branches, so an empty reply also empties the date list.
                        dateAdapter.notifyDataSetChanged();
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showLoadding(false);
                    }
                });
    }

    //获取最近30天按天打卡
    private void getRecordDays(String customerUserId) {
        // Loads the per-day check-ins for the lower list; it ignores the chosen tab.
        netApi.getRecordDays(customerUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> manager.add(d))
                .subscribe(new NetObserverList<ArrayList<ClockInDaysResponse>>() {
                    @Override
                    public void onNextSuccess(ArrayList<ClockInDaysResponse> netResponse) {
                        // An empty or null reply leaves daysList empty, so the adapter shows its
                        // empty view.
                        daysList.clear();
                        if (netResponse != null && netResponse.size() > 0) {
                            daysList.addAll(netResponse);
                        }
                        clockInAdapter.notifyDataSetChanged();
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showLoadding(false);
                    }
                });
    }


    /**
     * Sets up the chart once; the data comes later through setChartData.
     */
    private void initLineChart() {
        //不显示图表描述
        lc_chart.getDescription().setEnabled(false);
        //无数据时显示的文字
        lc_chart.setNoDataText("暂无数据");
        //无数据时显示的文字颜色
        lc_chart.setNoDataTextColor(getResources().getColor(R.color.color_999999));
        //不显示表格颜色
        lc_chart.setDrawGridBackground(false);
        //不可缩放
        lc_chart.setScaleEnabled(false);
        //执行动画
        lc_chart.animateY(1000);
        // The single data set has an empty label, so the legend form is turned off.
        lc_chart.getLegend().setForm(Legend.LegendForm.NONE);
        // 点击事件的监听
        lc_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Kept so onNothingSelected can restore this point.
                selectH = h;
                Log.e("TAG", "onValueSelected||ex->" + e.getX() + "||ey->" + e.getY() + "||data->" + e.getData());
                // Entries are built with x equal to the list index, so (int) e.getX() picks the
                // matching recordCList item; e.g. x = 2 is the third server item.
                tv_time.setText(TimeUtils.formatYMDTimes(recordCList.get((int) e.getX()).getDate(), "yyyy-MM-dd'T'HH:mm:ss"));
                tv_score.setText(FormatData.format(recordCList.get((int) e.getX()).getScore()));
                date = recordCList.get((int) e.getX()).getDate();

            }

            @Override
            public void onNothingSelected() {
                Log.e("TAG", "onNothingSelected");
                // 保持上一次选中的点
                lc_chart.highlightValue(selectH);
            }
        });
    }

    /**
     * 为LineChart填充数据
     *
     * @param listData 需要折线的数据
     */
    public void setChartData(List<RecordDatesResponse.ItemsBean> listData) {
        // Old data and highlight are removed first, so an empty list leaves a blank chart showing
        // the no-data text.
        lc_chart.clear();
        // With no items the date row is hidden and styling is skipped.
        if (listData.size() == 0) {
            lc_chart.invalidate();
            rl_date.setVisibility(View.INVISIBLE);
            return;
        }
        rl_date.setVisibility(View.VISIBLE);
        //x轴
        XAxis xAxis = lc_chart.getXAxis();
        YAxis axisLeft = lc_chart.getAxisLeft();
        YAxis axisRight = lc_chart.getAxisRight();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        axisLeft.setGridColor(getResources().getColor(R.color.white));
        xAxis.setEnabled(false);
        // The x range runs from -0.01 to size - 0.99, leaving a small margin at each end; e.g. 5
        // items give -0.01..4.01 around the entries at 0..4.
        xAxis.setAxisMinimum(-0.01f);
        xAxis.setAxisMaximum((float) listData.size() - 0.99f);
        xAxis.setLabelCount(listData.size(), true);
        // One item gets a single date label in tv_zj; two or more show the first and last dates in
        // tv_start and tv_end.
        if (listData.size() == 1) {
            tv_zj.setVisibility(View.VISIBLE);
            tv_start.setVisibility(View.GONE);
            tv_end.setVisibility(View.GONE);
            tv_zj.setText(TimeUtils.formatYMD3Times(listData.get(0).getDate(), "yyyy-MM-dd'T'HH:mm:ss"));
        } else {
            tv_zj.setVisibility(View.GONE);
            tv_start.setVisibility(View.VISIBLE);
            tv_end.setVisibility(View.VISIBLE);
            tv_start.setText(TimeUtils.formatYMD3Times(listData.get(0).getDate(), "yyyy-MM-dd'T'HH:mm:ss"));
            tv_end.setText(TimeUtils.formatYMD3Times(listData.get(listData.size() - 1).getDate(), "yyyy-MM-dd'T'HH:mm:ss"));
        }
        // Scores are plotted on 0..10 with 0.1 of margin each side, so points at 0 or 10 are not
        // clipped; 5 labels are forced across the range.
        axisLeft.setAxisMaximum(10.1f);
        axisLeft.setAxisMinimum(-0.1f);
        axisLeft.setTextSize(11f);
        axisLeft.setTextColor(getResources().getColor(R.color.color_999999));
        axisLeft.setLabelCount(5, true);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(getResources().getColor(R.color.color_ebebeb));
        //左侧Y轴数据
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only values exactly equal to the axis limits get labels, shown as "0" and "10";
                // all other grid lines have blank labels.
                if (value == -0.1f) {
                    return "0";
                } else if (value == 10.1f) {
                    return "10";
                }
                return "";
            }
        });
        axisLeft.setDrawAxisLine(false);
        axisLeft.setEnabled(true);
        axisLeft.setDrawLabels(true);
        axisRight.setEnabled(false);
        //为线条设置数据
        lc_chart.setData(setLineData(listData));
        // Highlights at x = size - 0.99, the axis maximum, aiming at the newest point; e.g. with 5
        // items x is 4.01, next to the entry at 4.
        lc_chart.highlightValue((float) listData.size() - 0.99f, 0);

        //刷新图表
        lc_chart.invalidate();
    }

    /**
     * 为一条线设置各种属性，example 颜色，类型等
     */
    public LineData setLineData(List<RecordDatesResponse.ItemsBean> listDate) {

        // One entry per item: x is the item's index and y its score, which is what the tap handler
        // relies on.
        List<Entry> values = new ArrayList<>();

        for (int i = 0; i < listDate.size(); i++) {
            values.add(new Entry(i, listDate.get(i).getScore()));
        }

        //创建一个数据集,并给它一个类型
        LineDataSet lineDataSet = new LineDataSet(values, "");

        //设置折线的颜色
        lineDataSet.setColors(new int[]{Color.parseColor("#00cc75")});
        //圆圈的颜色
        lineDataSet.setCircleColor(Color.parseColor("#00cc75"));
        //不填充区域
        lineDataSet.setDrawFilled(false);
        // 坐标点的小圆圈为空心
        lineDataSet.setDrawCircleHole(true);
        // 设置折线宽度
        lineDataSet.setLineWidth(2f);
        // 设置圆圈的半径
        lineDataSet.setCircleRadius(3f);
        // 高亮线的颜色
        lineDataSet.setHighLightColor(Color.parseColor("#00cc75"));
        // 不显示水平指示线
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        // 垂直指示线宽度
        lineDataSet.setHighlightLineWidth(1f);
        // Values above the points are turned off; the chosen score is shown in tv_score instead.
        LineData lineData = new LineData(lineDataSet);
        lineData.setDrawValues(false);
        return lineData;
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Supplies the API and the disposable container that every request uses.
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @OnClick({R.id.iv_back, R.id.rl_user_icon, R.id.rl_jg})
    public void onClickedView(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_jg:
                // Needs both the user id and a chosen date; before the profile and score replies
                // arrive the tap does nothing.
                if (!TextUtils.isEmpty(customerUserId) && !TextUtils.isEmpty(date)) {
                    RouterHelper.jumpHealthyClockInDetail(customerUserId, date);
                }
                break;
            case R.id.rl_user_icon:
                // Passes customerId, the id this screen was opened with, not customerUserId.
                RouterHelper.jumpToUpdateRecoed(this, customerId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (manager != null) {
            // Cancels pending requests so no callback touches views after destroy; the null check
            // covers a manager that was never created.
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }
}
