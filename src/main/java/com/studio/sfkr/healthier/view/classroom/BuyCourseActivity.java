/*
 * Runs the course purchase screen: it previews what the selected lessons cost, lists the payment
 * channels, creates an order and, when money is owed, starts the WeChat or Alipay payment.
 * initView reads the lesson ids from the intent and fires the preview and channel requests in
 * parallel. The preview sets payMoney, and the channel list sets payWay and clientUniqueName. A
 * tap on the pay button chains createOrder, getPayInfo and then wxpay or alipay. Each successful
 * path posts a PayResultEvent and finishes the activity. Every request uses netApi, which
 * setupActivityComponent takes from the app component.
 */
package com.studio.sfkr.healthier.view.classroom;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.OrderCreateResponse;
import com.studio.sfkr.healthier.common.net.support.bean.OrderPreviewResponse;
import com.studio.sfkr.healthier.common.net.support.bean.PayChannelResponse;
import com.studio.sfkr.healthier.common.net.support.bean.PayParamsResponse;
import com.studio.sfkr.healthier.common.net.support.bean.PayResultEvent;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.RoundImageView;
import com.studio.sfkr.healthier.common.util.FormatData;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.JKApplication;
import com.studio.sfkr.healthier.pay.EasyPay;
import com.studio.sfkr.healthier.pay.alipay.AliPay;
import com.studio.sfkr.healthier.pay.alipay.AlipayInfoImpli;
import com.studio.sfkr.healthier.pay.callback.IPayCallback;
import com.studio.sfkr.healthier.pay.wechatpay.WXPay;
import com.studio.sfkr.healthier.pay.wechatpay.WXPayInfoImpli;
import com.studio.sfkr.healthier.view.classroom.adapter.PayChannelAdapter;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:购买课程页面
 */
public class BuyCourseActivity extends BaseActivity {


    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    //课程名称
    @BindView(R.id.riv_img)
    RoundImageView riv_img;
    @BindView(R.id.tv_course_title)
    TextView tv_course_title;
    @BindView(R.id.tv_show_price)
    TextView tv_show_price;
    @BindView(R.id.tv_num)
    TextView tv_num;

    //我可用的积分和余额
    @BindView(R.id.tv_ky_points)
    TextView tv_ky_points;
    @BindView(R.id.tv_ky_money)
    TextView tv_ky_money;
    @BindView(R.id.tv_points_text)
    TextView tv_points_text;
    @BindView(R.id.tv_points)
    TextView tv_points;
    @BindView(R.id.tv_money_text)
    TextView tv_money_text;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.ll_pay_way)
    LinearLayout ll_pay_way;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.rv_pay_way_list)
    RecyclerView rv_pay_way_list;

    @BindView(R.id.ll_kyjf)
    LinearLayout ll_kyjf;
    @BindView(R.id.v_line1)
    View v_line1;
    @BindView(R.id.ll_kyye)
    LinearLayout ll_kyye;
    @BindView(R.id.v_line2)
    View v_line2;
    @BindView(R.id.v_line3)
    View v_line3;
    @BindView(R.id.ll_yfje)
    LinearLayout ll_yfje;

    /**
     * -1 means no preview has succeeded yet, so onClicked ignores the pay button. 0 means the
     * order is covered by points and balance and needs no payment. Any positive value is the
     * amount owed through a channel.
     */
    private double payMoney = -1;//支付金额
    private ArrayList<String> courseLessonIds;//课程ID
    private PayChannelAdapter channelAdapter;
    private List<PayChannelResponse.ResultBean> payWayList = new ArrayList<>();
    /**
     * Decides whether getPayInfo hands the pay parameters to wxpay or alipay. It is derived only
     * from the selected channel's display name.
     */
    private int payWay = -1;//-1-未选择，0-微信支付，1-支付宝支付

    private NetApi netApi;
    /**
     * Disposed and cleared in onDestroy.
     */
    private CompositeDisposable manager;//取消订阅器
    /**
     * Key of the selected channel, sent with the order number to getPayParams. While it is null or
     * empty, getPayInfo aborts with a failure toast.
     */
    private String clientUniqueName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_course);
        // Views must be bound before ImmersionBar uses v_bar and before initView touches any
        // field.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        initView();
    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("购买课程");
        // Passed unchanged to both the preview and the create-order requests. A missing extra
        // leaves it null.
        courseLessonIds = getIntent().getStringArrayListExtra("courseLessonIds");
        channelAdapter = new PayChannelAdapter(payWayList);
        rv_pay_way_list.setLayoutManager(new LinearLayoutManager(this));
        rv_pay_way_list.setAdapter(channelAdapter);
        channelAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adatper, View view, int position) {
                // Tapping the row that is already selected changes nothing. Otherwise every flag
                // is cleared first, so exactly one row ends up selected.
                if (payWayList.get(position).isSelect()) {
                    return;
                } else {
                    for (PayChannelResponse.ResultBean itemBean : payWayList) {
                        itemBean.setSelect(false);
                    }
                }
                payWayList.get(position).setSelect(true);
                clientUniqueName = payWayList.get(position).getClientUniqueName();
                // Exact match on the display name. A channel with any other name sets payWay to
                // -1, and getPayInfo then stops with a failure toast instead of paying.
                if ("微信支付".equals(payWayList.get(position).getDisplayName())) {//微信支付
                    payWay = 0;
                } else if ("支付宝支付".equals(payWayList.get(position).getDisplayName())) {//支付宝支付
                    payWay = 1;
                } else {
                    payWay = -1;
                }
                // Redraws every row so the old selection mark disappears along with the new one
                // appearing.
                channelAdapter.notifyDataSetChanged();
            }
        });
        //获取我可用的积分和余额
        orderPreview();
        //获取支付通道
        getPayChannel();
    }

    private void orderPreview() {
        // Hidden again in both callbacks, including when the result is null.
        showLoadding(true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseLessonIds", courseLessonIds);
        netApi.getOrderPreview(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<OrderPreviewResponse>() {

                    @Override
                    public void onNextSuccess(OrderPreviewResponse result) {
                        if (result != null) {
                            //当前课程
                            if (result.getCourse() != null) {
                                ImageLoaderUtils.getInstance().loadImage(mContext, riv_img, result.getCourse().getImgUrl(), "750_500");
                                tv_course_title.setText(result.getCourse().getTitle());
                                // Four cases for the price label. 100 points and 9.9 yuan shows
                                // the points plus the yuan. 0 points and 0 yuan shows the free
                                // label. 100 points and 0 yuan shows only points. Anything else
                                // shows only yuan.
                                if (result.getCourse().getPoints() > 0 && result.getCourse().getPriceInYuan() > 0) {
                                    tv_show_price.setText(result.getCourse().getPoints() + "积分+" + FormatData.format(result.getCourse().getPriceInYuan()+"元"));
                                } else if (result.getCourse().getPoints() == 0 && result.getCourse().getPriceInYuan() == 0) {
                                    tv_show_price.setText("免费");
                                } else if (result.getCourse().getPoints() > 0) {
                                    tv_show_price.setText(result.getCourse().getPoints() + "积分");
                                } else {
                                    tv_show_price.setText(FormatData.format(result.getCourse().getPriceInYuan()+"元"));
                                }
                                tv_num.setText("x" + result.getCourse().getQty());
                            }
                            //需要使用的积分
                            if (result.getNeedPoints() == 0) {
                                ll_kyjf.setVisibility(View.GONE);
                                v_line1.setVisibility(View.GONE);
                                tv_points_text.setVisibility(View.GONE);
                                tv_points.setVisibility(View.GONE);
                            }
                            //需要使用的余额
                            if (result.getNeedAmount() == 0) {
                                ll_kyye.setVisibility(View.GONE);
                                v_line2.setVisibility(View.GONE);
                                tv_money_text.setVisibility(View.GONE);
                                tv_money.setVisibility(View.GONE);
                                ll_yfje.setVisibility(View.GONE);
                                v_line3.setVisibility(View.GONE);
                            }
                            //我可用的积分和余额
                            tv_ky_points.setText(result.getTotalPoints() + "");
                            tv_ky_money.setText("¥" + FormatData.format(result.getTotalValueAmountInYuan()));
                            //需要使用的积分数量
                            if (result.getTotalPoints() > result.getNeedPoints()) {
                                //我的积分大于需要的积分
                                tv_points.setText("-" + result.getNeedPoints());
                            } else {
                                //使用我所有的积分
                                tv_points.setText("-" + result.getTotalPoints());
                            }
                            tv_money.setText("-¥" + FormatData.format(result.getUseValueAmountInYuan()));
                            tv_pay_money.setText("¥" + FormatData.format(result.getNeedPayAmountInYuan()));
                            // This sets payMoney, which onClicked reads. It also makes the channel
                            // list appear only when money is actually owed.
                            if (result.getNeedPayAmountInYuan() > 0) {
                                payMoney = result.getNeedPayAmountInYuan();
                                tv_pay.setText("去支付");
                                ll_pay_way.setVisibility(View.VISIBLE);
                            } else {
                                payMoney = 0;
                                ll_pay_way.setVisibility(View.GONE);
                                tv_pay.setText("确认");
                            }
                        }
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showLoadding(false);
                    }
                });
    }

    private void getPayChannel() {
        netApi.getPayChannel().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<PayChannelResponse>() {

                    @Override
                    public void onNextSuccess(PayChannelResponse result) {
                        // The list is replaced only when the response has at least one channel. On
                        // error or an empty response, payWay stays -1 and clientUniqueName stays
                        // unset.
                        if (result != null && result.getResult() != null && result.getResult().size() > 0) {
                            payWayList.clear();
                            payWayList.addAll(result.getResult());
                            // Preselects the first channel and derives payWay with the same name
                            // rules as the row click handler. The user can then pay without
                            // tapping a channel.
                            payWayList.get(0).setSelect(true);
                            clientUniqueName = payWayList.get(0).getClientUniqueName();
                            if ("微信支付".equals(payWayList.get(0).getDisplayName())) {
                                payWay = 0;
                            } else if ("支付宝支付".equals(payWayList.get(0).getDisplayName())) {//支付宝支付
                                payWay = 1;
                            } else {
                                payWay = -1;
                            }
                            channelAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {

                    }
                });
    }

    /**
     * 创建订单
     *
     * @param isMoneyPay 是否需要支付：true-支付金额大于0；false-不需要支付
     */
    private void createOrder(final boolean isMoneyPay) {
        // On the money path the loading indicator is left on here and is turned off later by
        // getPayInfo, wxpay or alipay.
        showLoadding(true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseLessonIds", courseLessonIds);
        netApi.getOrderCreate(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<OrderCreateResponse>() {

                    @Override
                    public void onNextSuccess(OrderCreateResponse result) {
                        if (result != null) {
                            // A free order completes right here: it toasts, posts the success
                            // event so listeners can refresh, and closes the screen.
                            if (!isMoneyPay) {//需要支付的金额0
                                showLoadding(false);
                                ToastUtils.show("购买成功");
                                EventBus.getDefault().post(new PayResultEvent(true));
                                finish();
                            } else {//需要支付金额大于0
                                // Only the order number from the response is carried on to fetch
                                // the payment parameters.
                                getPayInfo(result.getOrderNumber());
                            }
                        } else {
                            ToastUtils.show("积分不足，购买失败");
                            showLoadding(false);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showLoadding(false);
                        // A toast is shown only when the error carries no message.
                        if (errorResult == null || TextUtils.isEmpty(errorResult.getMessage())) {
                            ToastUtils.show("积分不足，购买失败");
                        }
                    }
                });
    }

    /**
     * 获取支付信息
     */
    private void getPayInfo(String orderNumber) {
        // Both the order number and a selected channel key are required before asking for pay
        // parameters.
        if (TextUtils.isEmpty(orderNumber) || TextUtils.isEmpty(clientUniqueName)) {
            showLoadding(false);
            ToastUtils.show("调起支付失败");
            return;
        }
        netApi.getPayParams(orderNumber, clientUniqueName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<PayParamsResponse>() {

                    @Override
                    public void onNextSuccess(PayParamsResponse result) {
                        // The same result string is used in two ways: wxpay parses it as JSON, and
                        // alipay passes it through as the order info.
                        if (result != null && !TextUtils.isEmpty(result.getResult())) {
                            if (payWay == 0) {//微信支付
                                wxpay(result.getResult());
                            } else if (payWay == 1) {//支付宝支付
                                alipay(result.getResult());
                            } else {//未开通支付通道
                                showLoadding(false);
                                ToastUtils.show("积分不足，购买失败");
                            }
                        } else {
                            ToastUtils.show("积分不足，购买失败");
                            showLoadding(false);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showLoadding(false);
                        if (errorResult == null || TextUtils.isEmpty(errorResult.getMessage())) {
                            ToastUtils.show("积分不足，购买失败");
                        }
                    }
                });
    }


    /**
     * 调起微信支付
     */
    private void wxpay(String result) {
        WXPay iPay = WXPay.getInstance();
        // Parses the JSON into WXPayInfoImpli with the application's shared Gson. A null parse
        // result skips payment and only toasts.
        WXPayInfoImpli mWxPayInfoImpli = JKApplication.getApp().getGson().fromJson(result, WXPayInfoImpli.class);
        if (mWxPayInfoImpli != null) {
            // The success callback posts the event and finishes. Failure and cancel only toast, so
            // the user stays on the screen and can tap pay again.
            EasyPay.pay(iPay, BuyCourseActivity.this, mWxPayInfoImpli, new IPayCallback() {
                @Override
                public void success() {
                    ToastUtils.show("支付成功");
                    EventBus.getDefault().post(new PayResultEvent(true));
                    finish();
                }

                @Override
                public void failed(int code, String data) {
                    ToastUtils.show("积分不足，购买失败");
                }

                @Override
                public void cancel() {
                    ToastUtils.show("支付取消");
                }
            });
        } else {
            ToastUtils.show("积分不足，购买失败");
        }
        // Loading is hidden as soon as the payment is launched, without waiting for any callback.
        showLoadding(false);
    }

    /**
     * 调起支付宝支付
     */
    private void alipay(String result) {
        AliPay iPay = new AliPay();
        AlipayInfoImpli mAlipayInfoImpli = new AlipayInfoImpli();
        // The raw string from getPayParams is used as the Alipay order info without parsing.
        mAlipayInfoImpli.setOrderInfo(result);
        EasyPay.pay(iPay, BuyCourseActivity.this, mAlipayInfoImpli, new IPayCallback() {
            @Override
            public void success() {
                ToastUtils.show("支付成功");
                EventBus.getDefault().post(new PayResultEvent(true));
                finish();
            }

            @Override
            public void failed(int code, String data) {
                ToastUtils.show("积分不足，购买失败");
            }

            @Override
            public void cancel() {
                ToastUtils.show("支付取消");
            }
        });
        // As in wxpay, loading is hidden right after launching, not when a callback arrives.
        showLoadding(false);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The requests in initView need netApi, so it must be assigned here before they run.
        this.netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @OnClick({R.id.iv_back, R.id.tv_pay})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_pay://去支付
                // With payMoney still at -1, because the preview has not succeeded, neither branch
                // runs and the tap does nothing.
                if (payMoney == 0) {//需要支付的金额为0
                    createOrder(false);
                } else if (payMoney > 0) {//需要支付大于0
                    createOrder(true);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check keeps a second call from failing, since manager is cleared right after
        // disposal.
        if (manager != null) {//取消订阅
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }
}
