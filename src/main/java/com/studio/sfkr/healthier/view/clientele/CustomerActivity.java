/*
 * Shows one customer's profile screen: a header with avatar, name, topic tags, age, gender and
 * service status, a grid of action buttons, a list of health data cards and a line chart of
 * clock-in scores. onCreate binds views and injects customerId. It then wires listeners, and
 * initRecycle starts the profile and health-data requests; onResume requests the profile again. A
 * successful profile response triggers the button request and, when recording is allowed, the
 * score request that feeds the chart. Each request runs on the io scheduler, delivers on the main
 * thread and registers its Disposable in manager, which onDestroy disposes. Clicks route through
 * RouterHelper, passing customerId along.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.studio.sfkr.healthier.common.net.support.bean.ClienteleResponse;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyDataResponse;
import com.studio.sfkr.healthier.common.net.support.bean.NavigationsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.RecordDatesResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.flowlayout.FlowLayout;
import com.studio.sfkr.healthier.common.ui.flowlayout.TagAdapter;
import com.studio.sfkr.healthier.common.ui.flowlayout.TagFlowLayout;
import com.studio.sfkr.healthier.common.util.FormatData;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.TimeUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.clientele.adapter.CustomerDataAdapter;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for its own clicks on the back icon, the avatar area, the more row and the chart card.
 */
public class CustomerActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_user_icon)
    ConstraintLayout rl_user_icon;
    @BindView(R.id.limg_userIcon)
    ImageView limgUserIcon;
    @BindView(R.id.tv_my_Name)
    TextView tv_my_Name;
    @BindView(R.id.fl_layout)
    TagFlowLayout fl_layout;
    @BindView(R.id.tv_cliente_age)
    TextView tv_cliente_age;
    @BindView(R.id.iv_cliente_sex)
    ImageView iv_cliente_sex;
    @BindView(R.id.rv_one)
    RecyclerView rv_one;
    @BindView(R.id.rv_two)
    RecyclerView rv_two;
    @BindView(R.id.ll_more)
    RelativeLayout ll_more;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.lc_chart)
    LineChart lc_chart;
    @BindView(R.id.cv_chart)
    CardView cv_chart;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.tv_zj)
    TextView tv_zj;
    @BindView(R.id.tv_fw_time)
    TextView tv_fw_time;
    @BindView(R.id.v_bar)
    View v_bar;

    /**
     * Set in setupActivityComponent and nulled in onDestroy; every request method dereferences it,
     * so a request started after onDestroy would fail.
     */
    private NetApi netApi;
    /**
     * Holds each request's Disposable, added through track(); onDestroy disposes it to cancel
     * requests still in flight.
     */
    private CompositeDisposable manager;

    /**
     * Set from the intent's "customerId" extra during injection in onCreate; every request and
     * most navigation targets use it.
     */
    @Autowired(name = "customerId")
    String customerId;
    /**
     * Both come from the profile response; the consulting button needs userId, so until the
     * profile loads that button does nothing.
     */
    String username,userId;
    CustomerDataAdapter dataAdapter;
    /**
     * Same list object the button adapter holds; getMyNavigations refills it in place and notifies
     * the adapter, so it must not be reassigned.
     */
    List<NavigationsResponce.BtnsBean> listOne = new ArrayList<>();


    BtnOneAdapter btnOneAdapter;

    /**
     * Same list object dataAdapter holds; getHealthyData refills it in place, and click handlers
     * index into it by adapter position.
     */
    ArrayList<HealthyDataResponse> dataResponses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        // Views must be bound before any setup below touches them, and injection must run before
        // initRecycle sends customerId in its requests.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("客户信息");
        rl_head.setBackgroundColor(getResources().getColor(R.color.color_F4F4F4));
        // Uses v_bar as the title bar under the status bar and switches the status bar to dark
        // icons.
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true).init();
        rl_user_icon.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ll_more.setOnClickListener(this);
        cv_chart.setOnClickListener(this);
        // initRecycle also fires the first profile and health-data requests; their results arrive
        // later on the main thread, after initLineChart has set up the chart.
        initRecycle();
        initLineChart();
    }

    /**
     * Sets up the four-column button grid and the health data list with their click handlers, then
     * shows the loading indicator and starts the profile and health-data requests.
     */
    private void initRecycle() {

        btnOneAdapter = new BtnOneAdapter(listOne);
        rv_one.setLayoutManager(new GridLayoutManager(this, 4));
        rv_one.setAdapter(btnOneAdapter);
        btnOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A button without a url goes to a native screen chosen by its code. Otherwise
                // every "{customerId}" in its url is replaced and the result opened as a route,
                // e.g. "a/{customerId}/b" with customerId "42" becomes "a/42/b".
                if(StringUtils.isEmpty(listOne.get(position).getUrl())){
                    jumpUrl(listOne.get(position));
                }else{
                    String url = listOne.get(position).getUrl().replace("{customerId}",customerId);
                    RouterHelper.openUrl(url);
                }

            }
        });
        // Lets the grid scroll with the enclosing page rather than on its own.
        rv_one.setNestedScrollingEnabled(false);

        dataAdapter = new CustomerDataAdapter(dataResponses);
        rv_two.setLayoutManager(new LinearLayoutManager(this));
        rv_two.setAdapter(dataAdapter);

        // The adapter shows this view while dataResponses is empty.
        View emptyView = LayoutInflater.from(CustomerActivity.this).inflate(R.layout.empty_customer_info, null);
        dataAdapter.setEmptyView(emptyView);
        dataAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the health data screen for the tapped card's topic only.
                RouterHelper.jumpHealthyData(customerId, dataResponses.get(position).getHealthTopic().getId());
            }
        });

        dataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Child rows ll_1, ll_2 and ll_3 map to indicator indexes 0, 1 and 2 of the tapped
                // card. The card must hold at least that many indicators for the tapped row.
                switch (view.getId()) {
                    case R.id.ll_1:
                        RouterHelper.jumpHealthyData(customerId, dataResponses.get(position).getHealthTopic().getId(),
                                dataResponses.get(position).getIndicatorAndValues().get(0).getHealthIndicator().getId());
                        break;
                    case R.id.ll_2:
                        RouterHelper.jumpHealthyData(customerId, dataResponses.get(position).getHealthTopic().getId(),
                                dataResponses.get(position).getIndicatorAndValues().get(1).getHealthIndicator().getId());
                        break;
                    case R.id.ll_3:
                        RouterHelper.jumpHealthyData(customerId, dataResponses.get(position).getHealthTopic().getId(),
                                dataResponses.get(position).getIndicatorAndValues().get(2).getHealthIndicator().getId());
                        break;
                    default:
                        break;
                }
            }
        });

        // The profile or button callbacks hide the indicator again; the health-data request never
        // touches it.
        showLoadding(true);
        getUserInfo(customerId);
        getHealthyData();
    }

    /**
     * Maps a url-less button's code to a native screen, and an unknown code does nothing. Only the
     * customer-record and visit-record lists open without customerId.
     */
    private void jumpUrl(NavigationsResponce.BtnsBean bean) {
        switch (bean.getCode()) {
            case "clientele-record":
                RouterHelper.jumpToClienteleRecoed();
                break;
            case "medical-history":
                RouterHelper.jumpToMedicalHistory(customerId);
                break;
            case "visit-record":
                RouterHelper.jumpToVisitRecoed();
                break;
            case "visit-customer":// 回访客户
                RouterHelper.jumpToVisitCustomer(customerId);
                break;
            case "client-invite":// 邀请赠送
                RouterHelper.jumpToInviteCustomer(customerId, "");
                break;
            case "client-cusulting":
                // userId is parsed to an int for the route; before the profile loads it is null
                // and the tap is ignored.
                if (!StringUtils.isEmpty(userId))
                    RouterHelper.jump("/cusulting/details","withUserId",Integer.parseInt(userId),"customerId",customerId,"withUserName",username);
                break;
            case "health-data":// 健康数据
                RouterHelper.jumpHealthyData(customerId);
                break;
            case "health-clock-in":// 健康打卡
                RouterHelper.jumpHealthyClockIn(customerId);
                break;
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent component) {
        this.netApi = component.getNetApi();
        this.manager = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels requests still in flight so their callbacks no longer reach this
        // activity's views.
        if (this.manager != null) {
            this.manager.dispose();
            this.manager = null;
        }
        this.netApi = null;
    }

    /**
     * Passed to doOnSubscribe in every request so each subscription's Disposable lands in manager;
     * manager must be non-null when the request subscribes.
     */
    private Consumer<Disposable> track() {
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable d) {
                manager.add(d);
            }
        };
    }

    /**
     * Requests the customer with this id and fills the header. On success it also starts
     * getMyNavigations and, for recordable customers, getClockInRecord; an error only hides the
     * loading indicator. onResume calls it too, so each resume repeats the whole chain.
     */
    public void getUserInfo(String id) {
        netApi.GetCustomer(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(track())
                .subscribe(new NetObserver<ClienteleResponse>() {
                    @Override
                    public void onNextSuccess(ClienteleResponse userInfoBean) {
                        userId = userInfoBean.getUserId();
                        ImageLoaderUtils.getInstance().loadCircleImage(CustomerActivity.this, limgUserIcon, userInfoBean.getHeadImgUrl(), R.drawable.center_btn_photo, "230");
                        // The name falls back from show name to remark name to plain name. If all
                        // three are empty the view keeps its previous text, and username copies
                        // whatever is shown.
                        if (!StringUtils.isEmpty(userInfoBean.getShowName())) {
                            tv_my_Name.setText(userInfoBean.getShowName());
                        } else if (!StringUtils.isEmpty(userInfoBean.getRemarkName())) {
                            tv_my_Name.setText(userInfoBean.getRemarkName());
                        } else if (!StringUtils.isEmpty(userInfoBean.getName())) {
                            tv_my_Name.setText(userInfoBean.getName());
                        }
                        username = tv_my_Name.getText().toString();
                        // Sent once the name is set; the button request itself uses customerId,
                        // not anything from this response.
                        getMyNavigations();
                        if (userInfoBean.getHealthTopicNames() != null && userInfoBean.getHealthTopicNames().size() > 0) {
                            List<String> mVals = new ArrayList();
                            mVals.addAll(userInfoBean.getHealthTopicNames());
                            fl_layout.setVisibility(View.VISIBLE);
                            // Limits the tags to a single line.
                            fl_layout.setMaxLine(1);
                            fl_layout.setAdapter(new TagAdapter<String>(mVals) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    TextView tv = (TextView) LayoutInflater.from(CustomerActivity.this.mContext).inflate(R.layout.item_tags_c, fl_layout, false);
                                    tv.setText(s);
                                    return tv;
                                }
                            });
                        } else {
                            fl_layout.setVisibility(View.GONE);
                        }
                        // The birthday is reformatted by JK724Utils before the age is computed;
                        // age 30 shows as "30岁".
                        if (!StringUtils.isEmpty(userInfoBean.getBirthday())) {
                            String birthday = JK724Utils.formatterBirthdayTime(userInfoBean.getBirthday());
                            int age = JK724Utils.getAgeByBirthDay(birthday);
                            tv_cliente_age.setText(age + "岁");
                            tv_cliente_age.setVisibility(View.VISIBLE);
                        } else {
                            tv_cliente_age.setVisibility(View.GONE);
                        }
                        // Gender "1" shows the boy icon and any other value shows the girl icon;
                        // the value must parse as an int.
                        if (!StringUtils.isEmpty(userInfoBean.getGender())) {
                            iv_cliente_sex.setVisibility(View.VISIBLE);
                            if (Integer.parseInt(userInfoBean.getGender()) == 1) {
                                iv_cliente_sex.setImageResource(R.mipmap.boy_icon);
                            } else {
                                iv_cliente_sex.setImageResource(R.mipmap.girl_icon);
                            }
                        } else {
                            iv_cliente_sex.setVisibility(View.GONE);
                        }

                        // Status "0" with an end time shows that date followed by "服务结束", and "1"
                        // shows "终生服务". Any other value, or "0" without an end time, shows
                        // "服务已结束"; an empty status hides the view.
                        if (!TextUtils.isEmpty(userInfoBean.getServiceStatus())) {
                            tv_fw_time.setVisibility(View.VISIBLE);
                            if ("0".equals(userInfoBean.getServiceStatus()) && !TextUtils.isEmpty(userInfoBean.getExclusiveServiceEndTime())) {
                                tv_fw_time.setText(TimeUtils.formatYMD2Times(userInfoBean.getExclusiveServiceEndTime(), "yyyy-MM-dd'T'HH:mm:ss") + "服务结束");
                            } else if ("1".equals(userInfoBean.getServiceStatus())) {
                                tv_fw_time.setText("终生服务");
                            } else {
                                tv_fw_time.setText("服务已结束");
                            }

                        } else {
                            tv_fw_time.setVisibility(View.GONE);
                        }
                        // Only recordable customers trigger the score request; otherwise the
                        // button grid is hidden here.
                        if (userInfoBean.isCanRecord()) {//是否可以填写客户信息
                            getClockInRecord(userInfoBean.getUserId());
                        } else {
                            rv_one.setVisibility(View.GONE);
                        }

                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showLoadding(false);
                    }
                });
    }

    /**
     * Fetches the customer's action buttons, passing 22 as the first argument. A non-empty result
     * replaces listOne and shows the grid, an empty one hides it, and the loading indicator is
     * hidden on success or error.
     */
    public void getMyNavigations() {
        netApi.getMyNavigations(22, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(track())
                .subscribe(new NetObserver<NavigationsResponce>() {
                    @Override
                    public void onNextSuccess(NavigationsResponce bean) {
                        List<NavigationsResponce.BtnsBean> btnsBeans = bean.getResult();
                        if (!StringUtils.isEmptyList(btnsBeans)) {
                            listOne.clear();

                            // Copies each button into the list the adapter already holds, then
                            // tells the adapter to redraw every row.
                            for (NavigationsResponce.BtnsBean btnsBean : btnsBeans) {
                                listOne.add(btnsBean);
                            }
                            btnOneAdapter.notifyDataSetChanged();
                            rv_one.setVisibility(View.VISIBLE);
                        } else {
                            rv_one.setVisibility(View.GONE);
                        }
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showLoadding(false);
                    }
                });
    }

    /**
     * Fills the health data list. A null or empty result only hides tv_more and keeps any cards
     * already loaded; errors are ignored.
     */
    public void getHealthyData() {
        netApi.getHealthyData(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(track())
                .subscribe(new NetObserverList<ArrayList<HealthyDataResponse>>() {
                    @Override
                    public void onNextSuccess(ArrayList<HealthyDataResponse> healthyDataBeans) {
                        // tv_more is shown only when at least one card arrives, matching the
                        // onClick check on dataResponses.
                        if (healthyDataBeans != null && healthyDataBeans.size() > 0) {
                            tv_more.setVisibility(View.VISIBLE);
                            dataResponses.clear();
                            dataResponses.addAll(healthyDataBeans);
                            dataAdapter.notifyDataSetChanged();
                        } else {
                            tv_more.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {

                    }
                });
    }

    /**
     * Fetches dated scores for the user, with an empty second argument. A non-empty result shows
     * the chart card, draws every item and shows the last item's date and score as the latest
     * record; an empty one hides the card.
     */
    private void getClockInRecord(String userId) {
        netApi.getRecordDatesAndScore(userId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(track())
                .subscribe(new NetObserver<RecordDatesResponse>() {
                    @Override
                    public void onNextSuccess(RecordDatesResponse responce) {
                        if (responce != null && responce.getItems() != null && responce.getItems().size() > 0) {
                            cv_chart.setVisibility(View.VISIBLE);
                            setChartData(responce.getItems());
                            // Takes the items in response order and treats the last one as the
                            // most recent.
                            tv_time.setText(TimeUtils.formatYMD4Times(responce.getItems().get(responce.getItems().size() - 1).getDate(), "yyyy-MM-dd'T'HH:mm:ss"));
                            tv_score.setText(FormatData.format(responce.getItems().get(responce.getItems().size() - 1).getScore()));
                        } else {
                            cv_chart.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {

                    }
                });
    }

    /**
     * Settings applied once: no description, no zoom or touch, no legend shape, and grey
     * placeholder text until setChartData supplies data.
     */
    private void initLineChart() {
        lc_chart.getDescription().setEnabled(false);
        lc_chart.setNoDataText("暂无数据");
        lc_chart.setNoDataTextColor(getResources().getColor(R.color.color_999999));
        lc_chart.setDrawGridBackground(false);
        lc_chart.setScaleEnabled(false);
        lc_chart.animateY(1000);
        lc_chart.setTouchEnabled(false);

        Legend l = lc_chart.getLegend();
        l.setForm(Legend.LegendForm.NONE);

    }

    /**
     * Redraws the chart from scratch: clear drops the old data, then the axes are reset and the
     * new line set. The caller must pass a non-empty list, since the date labels read its first
     * and last items.
     */
    public void setChartData(List<RecordDatesResponse.ItemsBean> itemsBeans) {
        lc_chart.clear();

        XAxis xAxis = lc_chart.getXAxis();
        YAxis yAxisLeft = lc_chart.getAxisLeft();
        YAxis yAxisRight = lc_chart.getAxisRight();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 这里将x轴放置于底部
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setEnabled(false);

        // One item shows its date once in tv_zj; two or more show the first date in tv_start and
        // the last in tv_end.
        if (itemsBeans.size() == 1) {
            tv_zj.setVisibility(View.VISIBLE);
            tv_start.setVisibility(View.GONE);
            tv_end.setVisibility(View.GONE);
            tv_zj.setText(TimeUtils.formatYMD3Times(itemsBeans.get(0).getDate(), "yyyy-MM-dd'T'HH:mm:ss"));
        } else {
            tv_zj.setVisibility(View.GONE);
            tv_start.setVisibility(View.VISIBLE);
            tv_end.setVisibility(View.VISIBLE);
            tv_start.setText(TimeUtils.formatYMD3Times(itemsBeans.get(0).getDate(), "yyyy-MM-dd'T'HH:mm:ss"));
            tv_end.setText(TimeUtils.formatYMD3Times(itemsBeans.get(itemsBeans.size() - 1).getDate(), "yyyy-MM-dd'T'HH:mm:ss"));
        }


        // The fixed range -0.1 to 10.1 keeps scores 0 and 10 off the chart edges. With five forced
        // labels they fall at -0.1, 2.45, 5.0, 7.55 and 10.1.
        yAxisLeft.setAxisMaximum(10.1f);
        yAxisLeft.setAxisMinimum(-0.1f);
        yAxisLeft.setTextSize(11f);
        yAxisLeft.setTextColor(getResources().getColor(R.color.color_999999));
        yAxisLeft.setLabelCount(5, true);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setGridColor(getResources().getColor(R.color.color_ebebeb));
        yAxisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only values exactly equal to the axis bounds get text, -0.1 shown as 0 and 10.1
                // as 10; every other label is blank.
                if (value == -0.1f) {
                    return "0";
                } else if (value == 10.1f) {
                    return "10";
                } else {
                    return "";
                }
            }
        });
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setEnabled(true);
        yAxisLeft.setDrawLabels(true);
        // Turns off the right axis so only the left one shows labels and grid lines.
        yAxisRight.setEnabled(false);
        LineData data = setLineData(itemsBeans);
        lc_chart.setData(data);
        lc_chart.invalidate();
    }

    /**
     * Builds one green line with one point per item: x is the item's index and y its score. Scores
     * 6 and 8 give points (0,6) and (1,8).
     */
    public LineData setLineData(List<RecordDatesResponse.ItemsBean> itemsBeans) {
        List<Entry> values = new ArrayList<>();

        for (int j = 0; j < itemsBeans.size(); j++) {
            values.add(new Entry(j, itemsBeans.get(j).getScore()));
        }
        LineDataSet set1 = new LineDataSet(values, "");
        set1.setColors(new int[]{Color.parseColor("#00cc75")});
        set1.setCircleColor(Color.parseColor("#00cc75"));
        set1.setDrawFilled(false);
        set1.setDrawCircleHole(true);
        set1.setLineWidth(2f);
        set1.setCircleRadius(3f);
        set1.setHighLightColor(Color.parseColor("#d3d3d3"));//设置十字的虚线颜色
        set1.setHighlightLineWidth(1f);//设置十字虚线宽度
        // Dashes are 8 long with gaps of 4, starting at phase 0.
        set1.enableDashedHighlightLine(8f, 4f, 0f);
        LineData lineData = new LineData(set1);
        // Turns off the number labels at the points, so only the line and circles show.
        lineData.setDrawValues(false);
        return lineData;
    }

    /**
     * Also runs right after onCreate, so a fresh launch sends the profile request twice and each
     * response runs the button and score chain.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo(customerId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_user_icon:
                RouterHelper.jumpToUpdateRecoed(this, customerId);
                break;
            case R.id.ll_more:
                // The more row opens the health data screen only after at least one card has
                // loaded.
                if (dataResponses.size() > 0)
                    RouterHelper.jumpHealthyData(customerId);
                break;
            case R.id.cv_chart:
                RouterHelper.jumpHealthyClockIn(customerId);
                break;
        }
    }


    /**
     * Grid adapter over listOne that inflates item_customer_one for each button and fills it
     * through ViewHolder.bindData.
     */
    class BtnOneAdapter extends BaseQuickAdapter<NavigationsResponce.BtnsBean, BtnOneAdapter.ViewHolder> {

        public BtnOneAdapter(List<NavigationsResponce.BtnsBean> data) {
            super(R.layout.item_customer_one, data);
        }

        @Override
        protected void convert(ViewHolder helper, NavigationsResponce.BtnsBean item) {
            helper.bindData(item);
        }

        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.iv_img)
            ImageView ivImg;
            @BindView(R.id.tv_name)
            TextView tvName;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binds ivImg and tvName from the row view passed in.
                ButterKnife.bind(this, itemView);
            }

            public void bindData(NavigationsResponce.BtnsBean item) {
                // Loads the button's logo into the icon, passing an empty string as the last
                // argument, and shows the button's name.
                ImageLoaderUtils.getInstance().loadImage(BtnOneAdapter.this.mContext, ivImg, item.getLogo(), "");
                tvName.setText(item.getName());
            }
        }
    }
}
