/*
 * Shows one customer's activity feed: a profile header (avatar, name, age, gender, service status)
 * above a list of events, each of which can open a linked screen. Creation binds views, injects
 * customerId from the intent, shows the loading indicator and starts two requests, getUserInfo for
 * the header and getCustomerNews for the list. The list is fetched again on each resume and after
 * "mark all read". Both requests read netApi and register with the manager set in
 * setupActivityComponent, so they need it to have run first. The profile request also fills userId
 * and username, which the consulting link needs.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.ClienteleResponse;
import com.studio.sfkr.healthier.common.net.support.bean.CustomerActionResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.TimeUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.clientele.adapter.CustomerActionAdapter;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerActionActivity extends BaseActivity {

    /**
     * Filled by RouterHelper.inject in onCreate from the intent's "customerId" string extra. Every
     * request and every navigation target in this class uses it.
     */
    @Autowired
    String customerId;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.limg_user_icon)
    ImageView limgUserIcon;
    @BindView(R.id.tv_cliente_name)
    TextView tv_my_Name;
    @BindView(R.id.tv_cliente_age)
    TextView tv_cliente_age;
    @BindView(R.id.iv_cliente_sex)
    ImageView iv_cliente_sex;
    @BindView(R.id.tv_fw_time)
    TextView tv_fw_time;
    @BindView(R.id.rv_action_list)
    RecyclerView rv_action_list;
    private CompositeDisposable manager;
    /**
     * Runs at subscription time so that each request's Disposable joins manager, letting onDestroy
     * cancel requests still in flight. manager must already be non-null when a request starts.
     */
    private final Consumer<Disposable> addToManager = new Consumer<Disposable>() {
        @Override
        public void accept(Disposable d) throws Exception {
            manager.add(d);
        }
    };


    private NetApi netApi;
    /**
     * username and userId are set only inside getUserInfo's success callback with a non-null
     * response. Until then they hold no value, and the consulting link in jumpUrl is skipped while
     * userId is empty.
     */
    String username;
    String userId;

    /**
     * The adapter is built over this exact list, so refreshes clear and refill it in place and
     * then notify the adapter, rather than assigning a new list.
     */
    List<CustomerActionResponse> actionList = new ArrayList<>();
    CustomerActionAdapter actionAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_action);
        ButterKnife.bind(this);
        // Must run before getUserInfo and getCustomerNews below, because both read customerId.
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        initView();
        // Both requests hide the indicator in their success and error callbacks, so whichever
        // finishes first hides it.
        showLoadding(true);
        getUserInfo(customerId);
        getCustomerNews();
    }

    private void initView() {
        tv_right.setText("全部已读");
        tv_right.setTextColor(getResources().getColor(R.color.color_333333));
        tv_right.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("动态");

        actionAdapter = new CustomerActionAdapter(actionList);
        rv_action_list.setLayoutManager(new LinearLayoutManager(this));
        rv_action_list.setAdapter(actionAdapter);
        actionAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                // Routing order: a non-empty linkUrl is opened directly. Otherwise a non-empty
                // linkCode goes through jumpUrl. Otherwise the customer-portrait code
                // "client-home" is used. For example, an item with no linkUrl and linkCode
                // "health-data" opens the health data screen for customerId.
                if (StringUtils.isEmpty(actionList.get(position).getLinkUrl())) {
                    if (!TextUtils.isEmpty(actionList.get(position).getLinkCode())) {
                        jumpUrl(actionList.get(position).getLinkCode());
                    } else
                        jumpUrl("client-home");
                } else {
                    RouterHelper.openUrl(actionList.get(position).getLinkUrl());
                }
            }

        });
    }

    /**
     * Fills the header from the customer record. Nothing in the header changes when the response
     * is null, but the loading indicator is still hidden.
     */
    public void getUserInfo(String customerId) {

        netApi.GetCustomer(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager)
                .subscribe(new NetObserver<ClienteleResponse>() {
                    @Override
                    public void onNextSuccess(ClienteleResponse response) {
                        if (response != null) {
                            userId = response.getUserId();
                            ImageLoaderUtils.getInstance().loadCircleImage(CustomerActionActivity.this, limgUserIcon,
                                    response.getHeadImgUrl(), R.drawable.center_btn_photo, "230");
                            // Name precedence is showName, then remarkName, then name, and the
                            // same value also feeds the title as "<name>的动态". If all three are
                            // empty, neither view is set here, and the title keeps "动态" from
                            // initView.
                            if (!StringUtils.isEmpty(response.getShowName())) {
                                tv_my_Name.setText(response.getShowName());
                                tvTitle.setText(response.getShowName() + "的动态");
                            } else if (!StringUtils.isEmpty(response.getRemarkName())) {
                                tv_my_Name.setText(response.getRemarkName());
                                tvTitle.setText(response.getRemarkName() + "的动态");
                            } else if (!StringUtils.isEmpty(response.getName())) {
                                tv_my_Name.setText(response.getName());
                                tvTitle.setText(response.getName() + "的动态");
                            }
                            // Read back from the view, so username is whatever name the view ended
                            // up showing.
                            username = tv_my_Name.getText().toString();
                            if (!StringUtils.isEmpty(response.getBirthday())) {
                                // The birthday is reformatted before the age is computed from it.
                                // With no birthday, the age view is hidden instead.
                                String birthday = JK724Utils.formatterBirthdayTime(response.getBirthday());
                                int age = JK724Utils.getAgeByBirthDay(birthday);
                                tv_cliente_age.setText(age + "岁");
                            } else
                                tv_cliente_age.setVisibility(View.GONE);
                            if (!StringUtils.isEmpty(response.getGender())) {
                                // Gender must be a decimal integer string, since Integer.parseInt
                                // throws on anything else. "1" gives the boy icon and every other
                                // number gives the girl icon.
                                if (Integer.parseInt(response.getGender()) == 1)
                                    iv_cliente_sex.setImageResource(R.mipmap.boy_icon);
                                else
                                    iv_cliente_sex.setImageResource(R.mipmap.girl_icon);
                            } else
                                iv_cliente_sex.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(response.getServiceStatus())) {
                                tv_fw_time.setVisibility(View.VISIBLE);
                                // Status "0" with an end time shows the end date plus "服务结束",
                                // parsed with the pattern yyyy-MM-dd'T'HH:mm:ss. Status "1" shows
                                // lifetime service. Any other status, including "0" without an end
                                // time, shows "服务已结束".
                                if ("0".equals(response.getServiceStatus()) && !TextUtils.isEmpty(response.getExclusiveServiceEndTime()))
                                    tv_fw_time.setText(TimeUtils.formatYMD2Times(response.getExclusiveServiceEndTime(), "yyyy-MM-dd'T'HH:mm:ss") + "服务结束");
                                else if ("1".equals(response.getServiceStatus()))
                                    tv_fw_time.setText("终生服务");
                                else
                                    tv_fw_time.setText("服务已结束");

                            } else
                                tv_fw_time.setVisibility(View.GONE);
                        }
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {
                        showLoadding(false);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // rv_action_list is non-null once ButterKnife has bound views in onCreate. The feed
        // therefore reloads on every resume, including the first resume right after onCreate.
        if(rv_action_list != null){
            getCustomerNews();
        }
    }

    /**
     * Replaces the list only when the result has at least one item. A null or empty result leaves
     * the previously shown events in place.
     */
    private void getCustomerNews() {
        netApi.getCustomerNews(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager)
                .subscribe(new NetObserverList<ArrayList<CustomerActionResponse>>() {
                    @Override
                    public void onNextSuccess(ArrayList<CustomerActionResponse> list) {
                        showLoadding(false);
                        if (list != null && list.size() > 0) {
                            actionList.clear();
                            actionList.addAll(list);
                            actionAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        showLoadding(false);
                    }
                });
    }
    /**
     * Sends the mark-all-read request for this customer. onNextSuccess does nothing, so the feed
     * refresh happens only in the error callback. Any error code other than "204" leaves the list
     * unchanged.
     */
    private void getClearAllRed() {
        netApi.getClearAllRead(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager)
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override
                    public void onNextSuccess(BaseResponse netResponse) {
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        // the server answers a successful clear with code 204
                        if ("204".equals(error.getCode()))
                            getCustomerNews();
                    }
                });
    }
    /**
     * Bound by the ButterKnife binding for three views. rl_user_icon has no field here and is
     * wired only for clicks.
     */
    @OnClick({R.id.iv_back,R.id.tv_right,R.id.rl_user_icon})
    public void onClicked(View view){
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                getClearAllRed();
                break;
            case R.id.rl_user_icon:
                // Tapping the avatar area opens the screen reached through jumpToUpdateRecoed for
                // this customer.
                RouterHelper.jumpToUpdateRecoed(this, customerId);
                break;
        }
    }
    /**
     * Supplies netApi and a fresh CompositeDisposable. Every request and addToManager rely on both
     * being set.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    protected void onDestroy() {
        // Broadcasts the "refresh_list" string to any EventBus subscriber before teardown.
        EventBus.getDefault().post("refresh_list");
        super.onDestroy();
        // Disposing cancels pending requests so that their callbacks no longer run against
        // released views. The null check guards against setupActivityComponent never having run.
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

    /**
     * Maps a link code to a screen. A code not listed here matches no case and does nothing.
     */
    private void jumpUrl(String type){
        switch (type) {
            case "visit-customer":          //去随访
                RouterHelper.jumpToVisitCustomer(customerId);
                break;
            case "client-invite":           //邀请客户开通服务
                // The second argument is passed as an empty string.
                RouterHelper.jumpToInviteCustomer(customerId, "");
                break;
            case "client-cusulting":        //咨询
                // userId must be a decimal integer string, because it is parsed with
                // Integer.parseInt for the "withUserId" extra.
                if(!StringUtils.isEmpty(userId)){
                    RouterHelper.jump("/cusulting/details", "withUserId", Integer.parseInt(userId), "customerId", customerId, "withUserName", username);
                }

                break;
            case "visit-record":            //随访记录
                RouterHelper.jumpToVisitRecoed();
                break;
            case "clientele-record":        //服务记录
                RouterHelper.jumpToClienteleRecoed();
                break;
            case "health-clock-in":         //健康打卡
                RouterHelper.jumpHealthyClockIn(customerId);
                break;
            case "health-data":             //健康数据
                RouterHelper.jumpHealthyData(customerId);
                break;
            case "medical-history":         //病历档案
                RouterHelper.jumpToMedicalHistory(customerId);
                break;
            case "client-home":         //客户画像
                RouterHelper.jumpToClienteRecoed(customerId);
                break;

        }
    }

}
