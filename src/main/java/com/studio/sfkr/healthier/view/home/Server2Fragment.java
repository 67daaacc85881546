/*
 * Builds a home screen with two switchable panels, ll_serve and ll_action, holding navigation
 * buttons, studio statistics, health plans, AI assessments and a customer list. Server2Model is
 * created in setupActivityComponent and given six result callbacks. loadData and the panel header
 * clicks send requests, and their results come back through those callbacks, which refill the
 * shared lists and show or hide cards. The stored "isOpenedDietitian" flag decides which
 * studio-only requests are sent and which panels appear. EventBus strings schedule delayed
 * refreshes, and onDestroy unregisters the fragment and releases the model.
 */
package com.studio.sfkr.healthier.view.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.bean.EXparameters;
import com.studio.sfkr.healthier.common.net.support.bean.HealthPlanResponse;
import com.studio.sfkr.healthier.common.net.support.bean.NavigationsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.ServerCustomerResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ServerDataResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ServerRedDtoResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.ResponseAlbe;
import com.studio.sfkr.healthier.common.net.support.bean.base.ServerAiResponse;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_ApplyStudioDialog;
import com.studio.sfkr.healthier.common.ui.A_CustomAlertDialog;
import com.studio.sfkr.healthier.common.ui.viewpager.LazyLoadFragment;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.Util;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.JKApplication;
import com.studio.sfkr.healthier.data.home.Server2Model;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;
import com.studio.sfkr.healthier.view.home.adapter.ServerAiAdapter;
import com.studio.sfkr.healthier.view.home.adapter.ServerCustomerAdapter;
import com.studio.sfkr.healthier.view.home.adapter.ServerHealthPlanAdapter;
import com.studio.sfkr.healthier.view.home.adapter.ServerTabAdapter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class Server2Fragment extends LazyLoadFragment {


    /**
     * Besides marking the status-bar area, this view works as the liveness check in every model
     * callback: a null value means the views are not bound, so the callback skips its UI updates.
     */
    @BindView(R.id.view_state_bar)
    View view_state_bar;

    @BindView(R.id.tv_server)
    TextView tv_server;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.tv_action)
    TextView tv_action;
    @BindView(R.id.v_line2)
    View v_line2;
    @BindView(R.id.ll_serve)
    NestedScrollView ll_serve;
    @BindView(R.id.ll_action)
    NestedScrollView ll_action;

    @BindView(R.id.rv_tab_list)
    RecyclerView rv_tab_list;
    @BindView(R.id.cv_card)
    CardView cv_card;

    @BindView(R.id.ll_share)
    LinearLayout ll_share;

    @BindView(R.id.tv_server_num)
    TextView tv_server_num;//客户总数
    @BindView(R.id.tv_add_num_day)
    TextView tv_add_num_day;//	较昨日
    @BindView(R.id.tv_fw_num)
    TextView tv_fw_num;//	顾客服务访问量本月
    @BindView(R.id.tv_add_customer_m)
    TextView tv_add_customer_m;//	较上月
    @BindView(R.id.tv_wj_num)
    TextView tv_wj_num;//客服户健康问卷提交数
    @BindView(R.id.tv_zx_num)
    TextView tv_zx_num;//	在线咨询数
    @BindView(R.id.tv_plan_num)
    TextView tv_plan_num;//	健康方案数
    @BindView(R.id.tv_dk_num)
    TextView tv_dk_num;//	累计打卡

    @BindView(R.id.cv_plan)
    CardView cv_plan;

    @BindView(R.id.rv_health_list)
    RecyclerView rv_health_list;
    /**
     * Each adapter is built over the list field below it, and callbacks clear and refill that same
     * list instance in place, so notifyDataSetChanged shows the new rows without replacing the
     * adapter's data.
     */
    private ServerHealthPlanAdapter planAdapter;
    List<HealthPlanResponse> planList = new ArrayList<>();

    @BindView(R.id.rv_ai_list)
    RecyclerView rv_ai_list;
    private ServerAiAdapter aiAdapter;
    List<ServerAiResponse> aiList = new ArrayList<>();

    @BindView(R.id.iv_no_gzs)
    ImageView iv_no_gzs;
    @BindView(R.id.cv_data)
    CardView cv_data;
    @BindView(R.id.ll_gzs)
    LinearLayout ll_gzs;

    @BindView(R.id.cv_empty)
    CardView cv_empty;
    @BindView(R.id.tv_customer_text)
    TextView tv_customer_text;
    @BindView(R.id.rv_customer_list)
    RecyclerView rv_customer_list;
    private ServerCustomerAdapter customerAdapter;
    List<ServerCustomerResponse> customerList = new ArrayList<>();
    @BindView(R.id.ll_add_customer)
    LinearLayout ll_add_customer;

    @BindView(R.id.rl_message_center)
    RelativeLayout rl_message_center;
    @BindView(R.id.tv_message_sum)
    TextView tv_message_sum;

    @BindView(R.id.rl_search_center)
    RelativeLayout rl_search_center;
    @BindView(R.id.iv_red)
    ImageView iv_red;

    private A_ApplyStudioDialog studiodialog;
    /**
     * Navigation buttons filled by the first model callback and shown in a 4-column grid; click
     * handlers read items by position from this list.
     */
    List<NavigationsResponce.BtnsBean> listOne = new ArrayList<>();
    private ServerTabAdapter tabAdapter;

    /**
     * Cached copy of the "isOpenedDietitian" preference, re-read in loadData and on each header
     * switch; the plan click handler reads it to choose between opening a page and showing the
     * studio dialog.
     */
    private boolean isOpenedDietitian;
    /**
     * One-shot retry guards, one per data callback except the red dot. Each is set to false on its
     * first retry and never reset in this class, so each request is re-sent at most once over the
     * fragment's lifetime.
     */
    private boolean isRequest = true;
    private boolean isRequest2 = true;
    private boolean isRequest3 = true;
    private boolean isRequest4 = true;
    private boolean isRequest5 = true;

    private Handler mHandler;
    private Server2Model mModel;

    /**
     * True while the ll_serve panel is selected; a click on the header that is already selected
     * returns without reloading anything.
     */
    boolean isServer = true;//是否是服务

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_server2;
    }

    public static Server2Fragment newInstance() {
        return new Server2Fragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //状态栏高度
        ImmersionBar.with(this).titleBar(view_state_bar).statusBarDarkFont(true).init();

        //tabAdapter
        tabAdapter = new ServerTabAdapter(listOne);
        rv_tab_list.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv_tab_list.setAdapter(tabAdapter);

        // Decision order per button: an unavailable button only opens the studio dialog. Otherwise
        // a non-empty url is opened directly. With no url, extra parameters that ask for a mini
        // program lead to a confirmation dialog, and every other case routes by the button's code.
        tabAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (listOne.get(position).isNotAvailable()) {
                studiodialog.show();
                return;
            }
            // The read mark is sent before navigation for every available button, whichever route
            // follows, and it is skipped for unavailable ones.
            mModel.setNoticeAlreadyRead(listOne.get(position).getCode());
            if (StringUtils.isEmpty(listOne.get(position).getUrl())) {
                if (listOne.get(position).getExParameters() != null) {
                    if (listOne.get(position).getExParameters().getLinkToMinApp()) {
                        EXparameters onj = listOne.get(position).getExParameters();
                        setXcxDialog(onj.getOriginalId(), onj.getPage(), onj.getMinAppType());
                    } else {
                        RouterHelper.jumpUrl(listOne.get(position).getCode());
                    }

                } else {
                    RouterHelper.jumpUrl(listOne.get(position).getCode());
                }
            } else {
                RouterHelper.openUrl(listOne.get(position).getUrl());
            }
        });
        //planAdapter
        planAdapter = new ServerHealthPlanAdapter(planList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_health_list.setLayoutManager(linearLayoutManager);
        rv_health_list.setAdapter(planAdapter);
        // Plans open an instruction page only after the studio is opened. For example, a health
        // topic type of 3 gives SFKR_WEB_URL_HOST + "/service/instruction/3"; otherwise the studio
        // dialog is shown.
        planAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (isOpenedDietitian) {
                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/service/instruction/" + planList.get(position).getHealthTopicType());
                } else {
                    studiodialog.show();
                }
            }
        });

        //aiAdapter
        aiAdapter = new ServerAiAdapter(aiList);
        rv_ai_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_ai_list.setAdapter(aiAdapter);
        aiAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A customised link takes priority; without one, the item falls back to the same
                // instruction-page URL scheme that the plan list uses.
                if (!TextUtils.isEmpty(aiList.get(position).getCustomizedAILinkUrl())) {
                    RouterHelper.openUrl(aiList.get(position).getCustomizedAILinkUrl());
                } else {
                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/service/instruction/" + aiList.get(position).getHealthTopicType());
                }
            }
        });

        //customerAdapter
        customerAdapter = new ServerCustomerAdapter(customerList);
        rv_customer_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_customer_list.setAdapter(customerAdapter);
        customerAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Customer rows navigate by customer id only; nothing else from the row is passed
                // on.
                RouterHelper.jumpToCustomerAction(customerList.get(position).getCustomerId());
            }
        });

        // Created last in initView, but the click listeners above only touch it when an item is
        // tapped, which happens after this line has run.
        studiodialog = new A_ApplyStudioDialog(getActivity());
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The model talks to the network API from the app component and reports results through
        // the callbacks registered below. Their order is navigations, statistics, health plans, AI
        // list, customers and red dot, as the retry call inside each one shows.
        mModel = new Server2Model(appComponent.getNetApi());
        mModel.attachView(this);
        // Only this callback checks the result code. Any code other than 0 hides the card and
        // allows one retry; code 0 with null data hides the card with no retry.
        mModel.addResponseAble((code, data) -> {//具有栏目权限列表
            if (code == 0) {
                if (data != null && view_state_bar != null) {
                    List<NavigationsResponce.BtnsBean> list = ((NavigationsResponce) data).getResult();
                    // An empty result hides the grid card but leaves the previous buttons in
                    // listOne untouched.
                    if (!StringUtils.isEmptyList(list)) {
                        listOne.clear();
                        for (NavigationsResponce.BtnsBean bean : list) {
                            listOne.add(bean);
                        }
                        tabAdapter.notifyDataSetChanged();
                        cv_card.setVisibility(View.VISIBLE);
                    } else {
                        cv_card.setVisibility(View.GONE);
                    }
                } else if (view_state_bar != null) {
                    cv_card.setVisibility(View.GONE);
                }
            } else {
                if (view_state_bar != null) {
                    cv_card.setVisibility(View.GONE);
                }
                if (isRequest && mModel != null) {
                    isRequest = false;
                    mModel.getMyNavigations();
                }
            }
            // Every callback ends by hiding the loading indicator, whether it succeeded, failed or
            // had no bound views.
            showLoadding(false);
        }, (code, data) -> {//统计数据
            if (data != null && view_state_bar != null) {
                ServerDataResponse response = (ServerDataResponse) data;
                // Appending an empty string turns each numeric value into text before it is set.
                tv_server_num.setText(response.getCustomerQty() + "");
                // The sign is added only for values of zero or more: 5 gives "较昨日+5", 0 gives
                // "较昨日+0", and -2 keeps its own minus and gives "较昨日-2".
                tv_add_num_day.setText("较昨日" + (response.getCustomerQtyMoreThanYesterday() >= 0 ? "+" : "") + (response.getCustomerQtyMoreThanYesterday()));
                tv_fw_num.setText(response.getCustomerVisitorsInThisMonth() + "");
                // Same sign rule written with the opposite test: a change of 0 shows "较上月+0", and
                // -4 shows "较上月-4".
                tv_add_customer_m.setText("较上月" + (response.getCustomerVisitorsMoreThanLastMonth() < 0 ? "" : "+") + (response.getCustomerVisitorsMoreThanLastMonth()));
                tv_wj_num.setText(response.getCustomerSubmitQuestionnaireQty() + "");
                tv_zx_num.setText(response.getCustomerConsultingQty() + "");
                tv_plan_num.setText(response.getCustomerHealthPlanQty() + "");
                tv_dk_num.setText(response.getCustomerDayRecordQty() + "");
            } else {
                // When the statistics are missing, cv_data is hidden and one retry is allowed.
                if (view_state_bar != null) {
                    cv_data.setVisibility(View.GONE);
                }
                if (isRequest2 && mModel != null) {
                    isRequest2 = false;
                    mModel.getStatisticalData();
                }
            }
            showLoadding(false);
        }, (code, data) -> {//健康方案
            if (data != null && view_state_bar != null) {
                // The model is expected to hand back an ArrayList of plans here. An empty list
                // hides the plan card, while null data hides it and allows one retry.
                ArrayList<HealthPlanResponse> list = (ArrayList<HealthPlanResponse>) data;
                if (list.size() > 0) {
                    cv_plan.setVisibility(View.VISIBLE);
                    planList.clear();
                    planList.addAll(list);
                    planAdapter.notifyDataSetChanged();
                } else {
                    cv_plan.setVisibility(View.GONE);
                }
            } else {
                if (view_state_bar != null) {
                    cv_plan.setVisibility(View.GONE);
                }
                if (isRequest3 && mModel != null) {
                    isRequest3 = false;
                    mModel.getHealthList();
                }
            }
            showLoadding(false);
        }, (code, data) -> {//AI评估
            if (data != null && view_state_bar != null) {
                ArrayList<ServerAiResponse> list = (ArrayList<ServerAiResponse>) data;
                // An empty AI result leaves the previous items in place, and no card visibility is
                // changed in either branch of this callback.
                if (list.size() > 0) {
                    aiList.clear();
                    aiList.addAll(list);
                    aiAdapter.notifyDataSetChanged();
                }
            } else {
                if (isRequest4 && mModel != null) {
                    isRequest4 = false;
                    mModel.getAiList();
                }
            }
            showLoadding(false);
        }, (code, data) -> {//客户列表
            if (data != null && view_state_bar != null) {
                ArrayList<ServerCustomerResponse> list = (ArrayList<ServerCustomerResponse>) data;
                // A non-empty list shows the heading and list and hides the empty card; an empty
                // or missing list does the reverse, and missing data also allows one retry.
                if (list.size() > 0) {
                    cv_empty.setVisibility(View.GONE);
                    tv_customer_text.setVisibility(View.VISIBLE);
                    rv_customer_list.setVisibility(View.VISIBLE);
                    customerList.clear();
                    customerList.addAll(list);
                    customerAdapter.notifyDataSetChanged();
                } else {
                    cv_empty.setVisibility(View.VISIBLE);
                    tv_customer_text.setVisibility(View.GONE);
                    rv_customer_list.setVisibility(View.GONE);
                }
            } else {
                if (view_state_bar != null) {
                    cv_empty.setVisibility(View.VISIBLE);
                    tv_customer_text.setVisibility(View.GONE);
                    rv_customer_list.setVisibility(View.GONE);
                }
                if (isRequest5 && mModel != null) {
                    isRequest5 = false;
                    mModel.getCustomerList();
                }
            }
            showLoadding(false);
        }, (code, data) -> {//小红点
            // The red-dot callback is the only one without a retry; a null response simply hides
            // the dot.
            if (data != null && view_state_bar != null) {
                ServerRedDtoResponse response = (ServerRedDtoResponse) data;
                iv_red.setVisibility(response.isShowRedDto() ? View.VISIBLE : View.GONE);
            } else if (view_state_bar != null) {
                iv_red.setVisibility(View.GONE);
            }
            showLoadding(false);
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Registered here and unregistered in onDestroy. The handler is created before loadData so
        // a string event arriving after this point can post its delayed refresh.
        EventBus.getDefault().register(this);
        mHandler = new Handler();
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the model is built or the views are bound, so the refresh
        // runs only once both exist.
        if (isVisibleToUser && mModel != null && view_state_bar != null) {
            loadData();
        }
    }


    /**
     * Navigations, health plans and AI items are always requested. Red dot, statistics and
     * customers are requested only when the stored flag is true, and the same flag chooses between
     * the no-studio image and the data panels.
     */
    private void loadData() {
        mModel.getMyNavigations();
        mModel.getHealthList();
        mModel.getAiList();
        // SPUtil returns false when the preference was never stored, so a fresh install takes the
        // no-studio branch.
        isOpenedDietitian = (boolean) SPUtil.getParam(getActivity(), "isOpenedDietitian", false);
        if (!isOpenedDietitian) {
            iv_no_gzs.setVisibility(View.VISIBLE);
            cv_data.setVisibility(View.GONE);
            ll_gzs.setVisibility(View.GONE);
        } else {
            mModel.getNewsRedDot();
            mModel.getStatisticalData();
            mModel.getCustomerList();
            cv_data.setVisibility(View.VISIBLE);
            iv_no_gzs.setVisibility(View.GONE);
            ll_gzs.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_server, R.id.rl_action
            , R.id.iv_no_gzs, R.id.ll_add_customer, R.id.ll_share
            , R.id.rl_message_center, R.id.rl_search_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_server:
                if (isServer) {
                    return;
                }
                // The flag is re-read on each switch, so a value stored since the last load
                // decides whether the red dot and statistics are refreshed.
                isOpenedDietitian = (boolean) SPUtil.getParam(getActivity(), "isOpenedDietitian", false);
                if (isOpenedDietitian) {
                    mModel.getNewsRedDot();
                    mModel.getStatisticalData();
                }
                isServer = true;
                // The argument order is: selected text, other text, selected underline, other
                // underline. The rl_action case passes them swapped.
                setSelect(tv_server, tv_action, v_line, v_line2);
                ll_serve.setVisibility(View.VISIBLE);
                ll_action.setVisibility(View.GONE);
                break;
            case R.id.rl_action:
                if (!isServer) {
                    return;
                }
                // Switching to ll_action repeats loadData's studio check but requests only the red
                // dot and customers, not statistics.
                isOpenedDietitian = (boolean) SPUtil.getParam(getActivity(), "isOpenedDietitian", false);
                if (!isOpenedDietitian) {
                    iv_no_gzs.setVisibility(View.VISIBLE);
                    cv_data.setVisibility(View.GONE);
                    ll_gzs.setVisibility(View.GONE);
                } else {
                    mModel.getNewsRedDot();
                    mModel.getCustomerList();
                    cv_data.setVisibility(View.VISIBLE);
                    iv_no_gzs.setVisibility(View.GONE);
                    ll_gzs.setVisibility(View.VISIBLE);
                }
                isServer = false;
                setSelect(tv_action, tv_server, v_line2, v_line);
                ll_serve.setVisibility(View.GONE);
                ll_action.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_no_gzs:
                // Shown only in the no-studio state; it routes to the studio-state page.
                RouterHelper.jump("/login/studiostate");
                break;
            case R.id.ll_add_customer:
                RouterHelper.jumpToAddRecoed(getActivity(), "");
                break;
            case R.id.ll_share:

                // Shares a mini-program card into a chat. The page path carries the user's
                // referral code and a fixed JSON query.
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.baidu.com";
                miniProgramObj.miniprogramType = com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
                // For example, a referral code "ABC" gives
                // "pages/index/index?toName=login&icd=ABC&toQuery={\"cc\":\"betterhealth\",\"sc\":\"share-invitation\"}".
                miniProgramObj.path = "pages/index/index?toName=login&icd=" +
                        JK724Utils.getReferralCode() + "&toQuery={\"cc\":\"betterhealth\",\"sc\":\"share-invitation\"}";

                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = JK724Utils.getFullName() + "邀请你加入更健康，自我保健-从膳食营养健康开始";
                msg.description = "";
                Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.share_invite_pic);
                // The source drawable is scaled to 375 by 300 pixels with filtering. The full-size
                // bitmap is recycled right after, since only the scaled copy is converted to
                // thumbnail bytes.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 375, 300, true);
                bitmap.recycle();
                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                SendMessageToWX.Req req2 = new SendMessageToWX.Req();
                req2.message = msg;
                // WXSceneSession sends the card to a chat conversation rather than to the
                // timeline.
                req2.scene = SendMessageToWX.Req.WXSceneSession;
                // This path uses the application-wide API instance, while launchMiniProgram
                // creates its own for each call.
                JKApplication.wxapi.sendReq(req2);
                break;
            case R.id.rl_message_center:
                RouterHelper.jumpToMessageCenter();
                break;
            case R.id.rl_search_center:
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/search");
                break;
            default:
        }

    }

    /**
     * Marks tv as selected (24sp, bold, darker colour) and tv2 as unselected (16sp, normal,
     * lighter colour). The unselected underline is INVISIBLE rather than GONE, so it keeps its
     * space and the header does not shift.
     */
    private void setSelect(TextView tv, TextView tv2, View v, View v2) {
        tv.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv2.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        v.setVisibility(View.VISIBLE);
        v2.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops any pending 300 ms refresh posted by onEventMessage, so it cannot run after the
        // model below is released.
        mHandler.removeCallbacksAndMessages(null);
        if (mModel != null) {
            mModel.onDestory();
            // Setting the model to null makes the null checks in setUserVisibleHint and the retry
            // branches skip any further requests.
            mModel = null;
        }
    }

    /**
     * sum is passed straight to setVisibility, so callers must give a View visibility constant
     * such as View.VISIBLE or View.GONE, not a message count.
     */
    public void setNumVisibility(int sum) {
        tv_message_sum.setVisibility(sum);
    }

    /**
     * 打开关联小程序
     *
     * @param userName 小程序ID
     * @param path     拉起小程序页面的可带参路径，不填默认拉起小程序首页
     * @param type     拉起小程序的类型 0-预览版 1-正式版
     */
    public void launchMiniProgram(String userName, String path, int type) {
        // A new API object is created for each launch with the app id given here.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //拉起的小程序的username
        req.userName = userName;
        //拉起小程序页面的可带参路径,不填默认拉起小程序首页
        req.path = path;
        //拉起小程序的类型
        if (type == 0) {
            // Maps the caller's type onto the SDK field: 0 becomes 2 and 1 becomes 0. Any other
            // value leaves the request's default in place.
            req.miniprogramType = 2;
        } else if (type == 1) {
            req.miniprogramType = 0;
        }
        api.sendReq(req);

    }

    /**
     * Asks for confirmation before leaving the app. The dialog has no title and its close icon is
     * hidden, so it closes only through its two buttons.
     */
    private void setXcxDialog(String username, String path, int type) {
        A_CustomAlertDialog dialog = new A_CustomAlertDialog(getActivity());
        dialog.setTitle(null);
        dialog.setMessage("即将打开“更健康平台”小程序");
        dialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setRightButton("允许", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mini program is launched before the dialog is dismissed.
                launchMiniProgram(username, path, type);
                dialog.dismiss();
            }
        });
        dialog.setIvCloseVis(View.GONE);
        dialog.show();
    }

    /**
     * Runs on the main thread. Only "add_customer_success" and "refresh_list" are acted on; empty
     * or other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if ("add_customer_success".equals(msg) || "refresh_list".equals(msg)) {
                // The customer list and red dot are reloaded after a 300 ms delay through
                // mHandler, whose pending callbacks onDestroy removes.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mModel.getCustomerList();
                        mModel.getNewsRedDot();
                    }
                }, 300);

            }
        }

    }
}
