/*
 * Runs the home tab: it binds its views, wires a five-column grid of point-earning items, a
 * horizontal news strip, a question list, a questionnaire list and an ad banner to shared backing
 * lists, and fills them through HomeModel. A load issues six requests together, and seven
 * ResponseAlbe callbacks registered in setupActivityComponent take the results, treating
 * requestCode 0 as success and refilling a list and its section, or retrying once on failure. The
 * user-info result also drives the header and level badge. A network watchdog swaps in a
 * no-network layout and reloads on reconnect, and a scroll listener fades in the title bar.
 */
package com.studio.sfkr.healthier.view.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aliyun.vodplayerview.utils.NetWatchdog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertResult;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertisResponse;
import com.studio.sfkr.healthier.common.net.support.bean.CurrentUserResponce;
import com.studio.sfkr.healthier.common.net.support.bean.DietitianResponce;
import com.studio.sfkr.healthier.common.net.support.bean.EXparameters;
import com.studio.sfkr.healthier.common.net.support.bean.InfoResponse;
import com.studio.sfkr.healthier.common.net.support.bean.NewResponce;
import com.studio.sfkr.healthier.common.net.support.bean.PointsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.QaListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.ResponseAlbe;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_ApplyStudioDialog;
import com.studio.sfkr.healthier.common.ui.A_CustomAlertDialog;
import com.studio.sfkr.healthier.common.ui.BannerLayout;
import com.studio.sfkr.healthier.common.ui.flowlayout.FlowLayout;
import com.studio.sfkr.healthier.common.ui.flowlayout.TagAdapter;
import com.studio.sfkr.healthier.common.ui.flowlayout.TagFlowLayout;
import com.studio.sfkr.healthier.common.ui.viewpager.LazyLoadFragment;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.common.util.ScreenUtil;
import com.studio.sfkr.healthier.common.util.StatusBarUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.TimeUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.JKApplication;
import com.studio.sfkr.healthier.data.home.HomeModel;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends LazyLoadFragment {
    @BindView(R.id.img_my_icon)
    ImageView img_my_icon;
    @BindView(R.id.img_home_level)
    ImageView img_home_level;
    @BindView(R.id.ll_not_network)
    LinearLayout ll_not_network;
    @BindView(R.id.btnTwoAdapter)
    RecyclerView rv_two;
    @BindView(R.id.tv_home_name)
    TextView tv_home_name;
    @BindView(R.id.tv_top_txt)
    TextView tv_top_txt;
    @BindView(R.id.sc_content)
    NestedScrollView sc_content;

    @BindView(R.id.ll_home_top_level)
    LinearLayout ll_home_top_level;
    @BindView(R.id.ll_home_member)
    LinearLayout ll_home_member;
    @BindView(R.id.ll_home_contribute)
    LinearLayout ll_home_contribute;

    @BindView(R.id.rl_search_center)
    RelativeLayout rl_search_center;
    @BindView(R.id.btnFourAdapter)
    RecyclerView rv_four;
    @BindView(R.id.img_home_promotion)
    ImageView img_home_promotion;
    @BindView(R.id.img_btn_go)
    ImageView img_btn_go;
    @BindView(R.id.view_state_bar)
    View view_state_bar;
    @BindView(R.id.btn_banner)
    BannerLayout bl_Banner;
    @BindView(R.id.ll_rvOne)
    LinearLayout ll_rvOne;
    @BindView(R.id.btnOneAdapter)
    RecyclerView rv_one;
    @BindView(R.id.img_home_promotion_text)
    TextView img_home_promotion_text;

    @BindView(R.id.tv_home_top_level)
    TextView tv_home_top_level;
    @BindView(R.id.tv_home_top_levels)
    TextView tv_home_top_levels;

    @BindView(R.id.tv_home_contribute)
    TextView tv_home_contribute;
    @BindView(R.id.tv_home_next_exp)
    TextView tv_home_next_exp;
    @BindView(R.id.tv_home_next_level)
    TextView tv_home_next_level;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rl_title_bar;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.ll_rvhree)
    LinearLayout ll_rvhree;
    @BindView(R.id.ll_rvtwo)
    LinearLayout ll_rvtwo;
    @BindView(R.id.ll_rvfour)
    LinearLayout ll_rvfour;
    @BindView(R.id.btnThreeAdapter)
    RecyclerView rv_three;
    @BindView(R.id.img_level)
    ImageView img_level;
    @BindView(R.id.limg_user_icon)
    ImageView limgUserIcon;
    @BindView(R.id.rl_message_center)
    RelativeLayout rl_message_center;
    @BindView(R.id.rl_assistant_adv)
    RelativeLayout rl_assistant_adv;
    /**
     * Each adapter wraps one of the lists below; the callbacks change that list and then call
     * notifyDataSetChanged on the matching adapter.
     */
    BtnOneAdapter btnOneAdapter;
    BtnTwoAdapter btnTwoAdapter;
    ActiclesAdapter btnThreeAdapter;
    BtnFourAdapter btnFourAdapter;

    @BindView(R.id.ll_rvtwo_list)
    RelativeLayout ll_rvtwo_list;
    @BindView(R.id.ll_rvthree_list)
    RelativeLayout ll_rvthree_list;
    @BindView(R.id.ll_rvfour_list)
    RelativeLayout ll_rvfour_list;

    @BindView(R.id.tv_message_sum)
    TextView tv_message_sum;

    /**
     * Backing lists shared by the adapters and click listeners. They are filled in place with
     * clear and add, because each adapter was built around these exact list objects and click
     * positions index into them; assigning a new list would leave the adapter showing the old one.
     */
    List<PointsResponce> listOne = new ArrayList<>();
    private List<DietitianResponce> mList = new ArrayList<>();
    private List<NewResponce.ResultBean> mNewList = new ArrayList<>();
    List<QaListResponse.QaResult> listQa = new ArrayList<>();
    private List<AdvertResult> List_ads = new ArrayList<>();
    /**
     * True until the first onResume, so only the first load shows the loading indicator.
     */
    private boolean isfirstLoad = true;
    private HomeModel mModel;
    private CurrentUserResponce bean;
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to opaque.
     */
    private int height = 640;
    private Dialog refreshDialog;

    /**
     * Last vertical offset of sc_content, updated by the scroll listener.
     */
    private int ScrollUnm = 0;
    /**
     * Failed user-info results since the last success or manual retry; a second failure in a row
     * opens the retry dialog.
     */
    private int userInfoCount = 0;
    /**
     * One flag per section: each allows a single automatic re-request after a failure and is set
     * false before that request goes out, so a section that keeps failing does not keep
     * re-requesting.
     */
    private boolean isRequest = true;
    private boolean isRequest1 = true;
    private boolean isRequest2 = true;
    private boolean isRequest3 = true;
    private boolean isRequest4 = true;
    private boolean isRequest5 = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Set by getUserInfo while a batch is in flight so calls from onResume and setUserVisibleHint
     * do not stack requests; the user-info, points and question callbacks clear it.
     */
    private boolean isGetting;

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initRecycle();
        sc_content.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                ScrollUnm = scrollY;
                Log.i("dy", "" + scrollY);
                Log.i("overallXScroll", "" + ScrollUnm);
                // Maps the offset to the title bar: at 20 px or less it is transparent with the
                // title hidden, above height it is opaque, and in between alpha grows linearly.
                // Example: scrollY 320 with height 640 gives 0.5, so alpha is (int)(255 * 0.5) =
                // 127. Only the middle band also tints the status bar.
                if (ScrollUnm <= 20) {
                    rl_title_bar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tvTitle.setVisibility(View.GONE);
                } else if (ScrollUnm > 20 && ScrollUnm <= height) {
                    // Fade the title bar in proportionally to the scroll offset
                    double precent = (double) ScrollUnm / height;
                    int alpha = (int) (255 * precent);
                    StatusBarUtil.setColor(getActivity(), Color.argb(alpha, 255, 255, 255));
                    rl_title_bar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    rl_title_bar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    tvTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        // onStart and onStop call netWatchdog, so it is created here during view setup.
        initNetWatchDog();
    }

    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    private boolean isOpenedDietitian;

    /**
     * Builds the dialogs, adapters and click listeners once per view; the lists they read stay
     * empty until the response callbacks fill them.
     */
    private void initRecycle() {
        // The loading dialog is created and dismissed at once so it starts hidden and can be
        // reused by the refresh button.
        refreshDialog = JK724Utils.getLoaddingDialog(getActivity());
        refreshDialog.dismiss();
        // The title starts hidden; the scroll listener shows it once the page scrolls past 20 px.
        tvTitle.setText("更健康");
        tvTitle.setVisibility(View.GONE);
        // ImmersionBar fits view_state_bar under the status bar and switches to dark status bar
        // icons, which stay readable over the white title bar.
        ImmersionBar.with(this).titleBar(view_state_bar).statusBarDarkFont(true).init();
        // Cached role flag, false when nothing is stored; used for the first requests and item
        // rules until setCurrentUser replaces it with the server value.
        isOpenedDietitian = (Boolean) SPUtil.getParam(getActivity(), "isOpenedDietitian", false);
        btnTwoAdapter = new BtnTwoAdapter(mNewList);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_two.setLayoutManager(linearLayoutManager2);
        rv_two.setAdapter(btnTwoAdapter);
        btnTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mNewList directly, which holds because the adapter's data is
                // that same list.
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/industry-news-details/" + mNewList.get(position).getNewsId());
            }

        });
        // Nested scrolling is turned off on each list so sc_content does all the scrolling and
        // flings are not split with an inner list.
        rv_two.setNestedScrollingEnabled(false);
        btnThreeAdapter = new ActiclesAdapter(mList);
        LinearLayoutManager linearLayoutManagerThree = new LinearLayoutManager(getActivity());
        rv_three.setLayoutManager(linearLayoutManagerThree);
        rv_three.setAdapter(btnThreeAdapter);
        btnThreeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST +
                        "/QA/questions-details/" + mList.get(position).getQuestionId());
            }
        });
        rv_three.setNestedScrollingEnabled(false);
        btnFourAdapter = new BtnFourAdapter(listQa);
        LinearLayoutManager linearLayoutManagerfour = new LinearLayoutManager(getActivity());
        rv_four.setLayoutManager(linearLayoutManagerfour);
        rv_four.setAdapter(btnFourAdapter);
        rv_four.setNestedScrollingEnabled(false);
        btnOneAdapter = new BtnOneAdapter(listOne);
        // Five columns; BtnOneAdapter also sets each cell's width to a fifth of the screen width.
        GridLayoutManager linearLayoutManager1 = new GridLayoutManager(getActivity(), 5);
        rv_one.setLayoutManager(linearLayoutManager1);
        rv_one.setAdapter(btnOneAdapter);
        btnOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Click precedence: an item marked for dietitians only opens the apply-studio
                // dialog for users without that role; otherwise a non-empty page code is routed,
                // and only then the plain link URL is opened. studiodialog is assigned further
                // down in this method, which finishes before any click can arrive.
                if (!isOpenedDietitian && listOne.get(position).isJustForDietitian()) {
                    studiodialog.show();
                } else if(!StringUtils.isEmpty(listOne.get(position).getPageCode())){
                    RouterHelper.jumpUrl(listOne.get(position).getPageCode());
                }else{
                    RouterHelper.openUrl(listOne.get(position).getPageLinkUrl());
                }

            }
        });
        rv_one.setNestedScrollingEnabled(false);
        rl_message_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.jumpToMessageCenter();
            }
        });
        rl_search_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/search");
            }
        });
        studiodialog=new A_ApplyStudioDialog(getActivity());
        // The member and level rows open the benefits page, while the contribution row and both
        // promotion views open the member page.
        ll_home_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.jumpToMyEquities(true);
            }
        });
        ll_home_top_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.jumpToMyEquities(true);
            }
        });
        ll_home_contribute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.jumpToMyMeber();
            }
        });
        img_home_promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.jumpToMyMeber();
            }
        });
        img_home_promotion_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.jumpToMyMeber();
            }
        });
        // Banner paths from the ads are relative; each is appended to a fixed image host before
        // loading.
        bl_Banner.setImageLoader(new BannerLayout.ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                ImageLoaderUtils.getInstance().loadImage(context, imageView, "https://img.sample-cdn.example/" + path, "", true);
            }
        });
        bl_Banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A non-empty ad URL wins and is opened directly; without one, ads whose extra
                // parameters link to a mini program ask for confirmation first, and all others are
                // routed by link code and parameters.
                if (StringUtils.isEmpty(List_ads.get(position).getUrl())) {
                    if (List_ads.get(position).getExParameters()!=null&&List_ads.get(position).getExParameters().getLinkToMinApp()) {
                        EXparameters exParameters = List_ads.get(position).getExParameters();
                        setXcxDialog(exParameters.getOriginalId(),exParameters.getPage(),exParameters.getMinAppType());
                    } else {
                        RouterHelper.jumpUrl(List_ads.get(position).getLinkCode(),List_ads.get(position).getLinkParameters());
                    }
                } else {
                    RouterHelper.openUrl(List_ads.get(position).getUrl());
                }
            }
        });
        // Outline clipping exists from API 21; there the banner is clipped to a rectangle with 8
        // dp rounded corners, while older devices show square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bl_Banner.setOutlineProvider(new ViewOutlineProvider() {

                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenUtil.dipToPx(getActivity(), 8.0F));
                }
            });
            bl_Banner.setClipToOutline(true);
        }
        // Shared retry dialog, opened after repeated user-info failures. It cannot be cancelled
        // and hides its close icon, so the user must pick a button: the left one finishes the host
        // activity, the right one re-issues all six requests.
        customAlertDialog = new A_CustomAlertDialog(getContext());
        customAlertDialog.setTitle(null);
        customAlertDialog.setMessage("网络不稳定，是否重新请求？");
        customAlertDialog.setLeftButton("退出", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.setRightButton("重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mModel != null) {
                    // Resetting the count gives the next user-info failure one silent retry before
                    // this dialog returns: failure one re-requests, failure two shows it.
                    userInfoCount = 0;
                    mModel.getUserInfo();
                    mModel.getAddPointsWayList();
                    mModel.ListFoDietitian(isOpenedDietitian);
                    mModel.getNewsHots();
                    mModel.getHomeQaList();
                    mModel.getMallBannerAds();
                }
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.setIvCloseVis(View.GONE);
        customAlertDialog.setIsCancel(false);
    }

    /**
     * Base profile info is requested here; the other six requests start from onResume and
     * setUserVisibleHint.
     */
    @Override
    protected void initData() {
        super.initData();
        mModel.MyBaseInfo();
    }

    /**
     * Creates the model and registers the response callbacks. Each callback casts response to the
     * result type of one request: current user, point-earning items, base info, questions, news,
     * questionnaires and ads, in that order. Results that arrive after the views are gone are
     * skipped by testing view_state_bar for null.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        mModel = new HomeModel(appComponent.getNetApi());
        mModel.attachView(this);
        mModel.addResponseAble(new ResponseAlbe() {
            @Override
            public void onSuccess(int requestCode, Object response) {
                isGetting = false;
                // requestCode 0 is success; any other code takes the failure path.
                if (requestCode == 0) {
                    userInfoCount = 0;
                    bean = (CurrentUserResponce) response;
                    if (bean != null) {
                        if (view_state_bar != null) {
                            // The user is cached as JSON under currentUserJson so a later failed
                            // request can still show the last known profile.
                            String currentUserJson = JSON.toJSONString(bean);
                            SPUtil.setParam(getActivity(), "currentUserJson", currentUserJson);
                            setCurrentUser(bean);
                        }
                    }


                } else {
                    // Failure path: the cached profile is restored if present, then the first
                    // failure re-requests and a second one in a row shows the retry dialog.
                    // Example: the count goes from 0 to 1 and re-requests; the next failure makes
                    // it 2 and, if the tab is visible, shows the dialog.
                    userInfoCount += 1;
                    if (getActivity() != null) {
                        String currentUserJson = (String) SPUtil.getParam(getActivity(), "currentUserJson", "");
                        if (!TextUtils.isEmpty(currentUserJson)) {
                            bean = JSON.parseObject(currentUserJson, CurrentUserResponce.class);
                            setCurrentUser(bean);
                        }
                    }

                    if (userInfoCount > 1) {
                        // A hidden tab never shows the dialog; its count stays above 1, so the
                        // next failure while visible shows it.
                        if (!isVisible) return;
                        if (!customAlertDialog.isShowing()) {
                            customAlertDialog.show();
                        }
                    } else if (mModel != null) {
                        mModel.getUserInfo();
                    }
                }
                showLoadding(false);
            }
        }, new ResponseAlbe() {
            @Override
            public void onSuccess(int requestCode, Object response) {
                isGetting = false;
                if (requestCode == 0) {
                    if (response != null && view_state_bar != null) {
                        // Only the first eight items are kept: with twelve, listOne ends with
                        // indices 0 to 7. An empty result hides the section but leaves the
                        // previous listOne contents in place.
                        List<PointsResponce> dataList1 = (List<PointsResponce>) response;
                        if (!StringUtils.isEmptyList(dataList1)) {
                            listOne.clear();
                            if (!StringUtils.isEmptyList(dataList1)) {
                                for (int i = 0; i < dataList1.size(); i++) {
                                    if (i < 8) {
                                        PointsResponce responce = dataList1.get(i);
                                        listOne.add(responce);
                                    }
                                }
                            }
                            btnOneAdapter.notifyDataSetChanged();
                            ll_rvOne.setVisibility(View.VISIBLE);
                        } else {
                            ll_rvOne.setVisibility(View.GONE);
                        }
                    } else if (view_state_bar != null) {
                        ll_rvOne.setVisibility(View.GONE);
                    }
                } else {
                    // A failed request hides the grid at once, even if earlier data was shown.
                    if (view_state_bar != null) {
                        ll_rvOne.setVisibility(View.GONE);
                    }
                    if (isRequest) {
                        if (mModel!=null) {
                            isRequest = false;
                            mModel.getAddPointsWayList();
                        }
                    }
                }
                showLoadding(false);
            }
        }, new ResponseAlbe() {
            @Override
            public void onSuccess(int requestCode, Object response) {
                // Base info stores the manager id, full name and occupation and sets the state
                // flag to 1. setCurrentUser writes healthManagerId too, so whichever of the two
                // callbacks runs last decides the stored value.
                if (requestCode == 0) {
                    if (response != null) {
                        if (view_state_bar != null) {
                            InfoResponse dataList2 = (InfoResponse) response;
                            if (dataList2 != null) {
                                // The id is stored as text: an id of 42 is saved as the string
                                // "42".
                                SPUtil.setParam(getActivity(), "healthManagerId", dataList2.getId() + "");
                                UserConstant.name = dataList2.getFullName();
                                JK724Utils.setFullName(dataList2.getFullName());
                                UserConstant.occupation = dataList2.getOccupation();
                                SPUtil.setParam(JKApplication.getApp(), "state", 1);
                            }
                        }
                    }
                } else {
                    // Base info has no section to hide; a failure only triggers its one
                    // re-request.
                    if (isRequest1) {
                        if (mModel!=null) {
                            isRequest1 = false;
                            mModel.MyBaseInfo();
                        }
                    }
                }
                showLoadding(false);
            }
        }, new ResponseAlbe() {
            @Override
            public void onSuccess(int requestCode, Object response) {
                isGetting = false;
                if (requestCode == 0) {
                    if (response != null && view_state_bar != null) {
                        // All questions are kept, unlike the capped grid and news lists; the
                        // header click listener is attached again on each successful load and
                        // opens the question home page.
                        List<DietitianResponce> dataList3 = (List<DietitianResponce>) response;
                        if (!StringUtils.isEmptyList(dataList3)) {
                            mList.clear();
                            if (!StringUtils.isEmptyList(dataList3)) {
                                for (int i = 0; i < dataList3.size(); i++) {
                                    DietitianResponce responce = dataList3.get(i);
                                    mList.add(responce);
                                }
                            }
                            btnThreeAdapter.notifyDataSetChanged();
                            ll_rvhree.setVisibility(View.VISIBLE);
                            ll_rvthree_list.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/QA/home");
                                }
                            });
                        } else {
                            ll_rvhree.setVisibility(View.GONE);
                        }
                    } else if (view_state_bar != null) {
                        ll_rvhree.setVisibility(View.GONE);
                    }
                } else {
                    if (view_state_bar != null) {
                        ll_rvhree.setVisibility(View.GONE);
                    }
                    if (isRequest2) {
                        if (mModel!=null) {
                            isRequest2 = false;
                            mModel.ListFoDietitian(isOpenedDietitian);
                        }
                    }
                }
                showLoadding(false);
            }
        }, new ResponseAlbe() {
            @Override
            public void onSuccess(int requestCode, Object response) {
                if (requestCode == 0) {
                    if (response != null && view_state_bar != null) {
                        NewResponce newResponce = (NewResponce) response;
                        // At most four news items are kept: with six, mNewList holds indices 0 to
                        // 3, and BtnTwoAdapter shows its divider on the one at index 3.
                        List<NewResponce.ResultBean> dataList4 = newResponce.getResult();
                        if (!StringUtils.isEmptyList(dataList4)) {
                            mNewList.clear();
                            if (!StringUtils.isEmptyList(dataList4)) {
                                for (int i = 0; i < dataList4.size(); i++) {
                                    NewResponce.ResultBean responce = dataList4.get(i);
                                    if (i < 4) {
                                        mNewList.add(responce);
                                    }
                                }
                            }
                            btnTwoAdapter.notifyDataSetChanged();
                            ll_rvtwo.setVisibility(View.VISIBLE);
                            ll_rvtwo_list.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RouterHelper.jumpToDynamicIndustry();
                                }
                            });
                        } else {
                            ll_rvtwo.setVisibility(View.GONE);
                        }
                    } else if (view_state_bar != null) {
                        ll_rvtwo.setVisibility(View.GONE);
                    }
                } else {
                    if (view_state_bar != null) {
                        ll_rvtwo.setVisibility(View.GONE);
                    }
                    if (isRequest3) {
                        if (mModel!=null) {
                            isRequest3 = false;
                            mModel.getNewsHots();
                        }
                    }
                }
                showLoadding(false);
            }
        }, new ResponseAlbe() {
            @Override
            public void onSuccess(int requestCode, Object response) {
                if (requestCode == 0) {
                    if (response != null && view_state_bar != null) {
                        QaListResponse qaListResponse = (QaListResponse) response;
                        // Questionnaires are copied in full with addAll; an empty result hides the
                        // section and keeps the old listQa contents.
                        List<QaListResponse.QaResult> dataList6 = qaListResponse.getResult();
                        if (!StringUtils.isEmptyList(dataList6)) {
                            listQa.clear();
                            if (!StringUtils.isEmptyList(dataList6)) {
                                listQa.addAll(dataList6);
                            }
                            btnFourAdapter.notifyDataSetChanged();
                            ll_rvfour.setVisibility(View.VISIBLE);
                            ll_rvfour_list.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/questionnaire/list");
                                }
                            });
                        } else {
                            ll_rvfour.setVisibility(View.GONE);
                        }
                    } else if (view_state_bar != null) {
                        ll_rvfour.setVisibility(View.GONE);
                    }
                } else {
                    if (view_state_bar != null) {
                        ll_rvfour.setVisibility(View.GONE);
                    }
                    if (isRequest4) {
                        if (mModel!=null) {
                            isRequest4 = false;
                            mModel.getHomeQaList();
                        }
                    }
                }
                showLoadding(false);

            }
        }, new ResponseAlbe() {
            @Override
            public void onSuccess(int requestCode, Object response) {
                if (requestCode == 0) {
                    if (response != null) {
                        if (view_state_bar!=null) {
                            AdvertisResponse advertisResponse = (AdvertisResponse) response;
                            AdvertisResponse.AdvertisListResult listResult = advertisResponse.getResult();
                            // List_ads is cleared before refilling, so a missing result or empty
                            // item list hides both the banner and the assistant area instead of
                            // keeping old ads.
                            List_ads.clear();
                            if(listResult!=null) {
                                List<AdvertResult> listItem = listResult.getItems();
                                if (!StringUtils.isEmptyList(listItem)) {
                                    List_ads.addAll(listItem);
                                }
                            }
                            if (StringUtils.isEmptyList(List_ads)) {
                                bl_Banner.setVisibility(View.GONE);
                                rl_assistant_adv.setVisibility(View.GONE);
                            } else {
                                bl_Banner.setViewUrls(List_ads);
                                bl_Banner.setVisibility(View.VISIBLE);
                                rl_assistant_adv.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                } else {
                    // An ad failure leaves the current banner as it is and only re-requests once.
                    if (isRequest5) {
                        if (mModel!=null) {
                            isRequest5 = false;
                            mModel.getMallBannerAds();
                        }
                    }
                }
            }
        });
    }

    /**
     * Applies a user profile to the header: it persists and adopts the role flag, stores the name
     * and manager id, picks the avatar and its fallback drawable by role, then sets the level rows
     * and points. It runs on fresh results and on the cached copy after failures, so it must work
     * from the profile alone.
     */
    private void setCurrentUser(CurrentUserResponce userBean) {
        SPUtil.setParam(getActivity(), "isOpenedDietitian", userBean.isOpenedDietitian());
        isOpenedDietitian = userBean.isOpenedDietitian();
        JK724Utils.setFullName(userBean.getDietitianName() + "");
        SPUtil.setParam(getActivity(), "healthManagerId", userBean.getDietitianId() + "");
        // Only users without the dietitian role get the greeting prefix before the name.
        tv_home_name.setText((isOpenedDietitian ? "" : "Hi  ") + userBean.getDietitianName());
        if (!StringUtils.isEmpty(userBean.getHeadImgUrl())) {
            // A non-empty avatar URL loads as a circle with the role's drawable as placeholder; an
            // empty one sets that drawable directly.
            ImageLoaderUtils.getInstance().loadCircleImage(getActivity(), img_my_icon, userBean.getHeadImgUrl(), isOpenedDietitian ? R.drawable.studio_woman : R.drawable.center_btn_photo, "230");
        } else {
            img_my_icon.setImageResource(isOpenedDietitian ? R.drawable.studio_woman : R.drawable.center_btn_photo);
        }
        // The level rows are reset before the switch so a user whose level changes does not keep
        // rows from an earlier call. Levels 0 and 1 share the first icon, but level 0 then hides
        // it; 4 shows the upgrade row in place of the member row; 5 hides both and shows
        // tv_top_txt; any other level keeps the reset rows and the previous icon.
        ll_home_top_level.setVisibility(View.GONE);
        ll_home_member.setVisibility(View.VISIBLE);
        ll_home_contribute.setVisibility(View.VISIBLE);
        tv_top_txt.setVisibility(View.GONE);
        switch (userBean.getLevel()) {
            case 0:
            case 1:
                img_level.setImageResource(R.mipmap.small_h1);
                break;
            case 2:
                img_level.setImageResource(R.mipmap.small_h2);
                break;
            case 3:
                img_level.setImageResource(R.mipmap.small_h3);
                break;
            case 4:
                tv_home_top_level.setText(userBean.getQuestionnaireCollectQtyForUpgrade() + "可升级到");
                tv_home_top_levels.setText(userBean.getNextLevelName());
                ll_home_top_level.setVisibility(View.VISIBLE);
                ll_home_member.setVisibility(View.GONE);
                img_level.setImageResource(R.mipmap.small_h4);
                break;
            case 5:
                ll_home_top_level.setVisibility(View.GONE);
                ll_home_member.setVisibility(View.GONE);
                tv_top_txt.setVisibility(View.VISIBLE);
                img_level.setImageResource(R.mipmap.small_h4_plus);
                break;
        }
        if (userBean.getLevel() == 0) {
            img_level.setVisibility(View.GONE);
        } else {
            img_level.setVisibility(View.VISIBLE);
        }
        tv_home_contribute.setText("" + userBean.getTotalGetedPoints());
        tv_home_next_exp.setText(userBean.getUpgradeNeedPoints() + "");
        tv_home_next_level.setText(userBean.getNextLevelName());
        // Role decides the promotion label and whether img_btn_go shows; only non-dietitians get
        // the button, which jumps to the studio state route.
        if (isOpenedDietitian) {
            img_btn_go.setVisibility(View.GONE);
            img_home_promotion_text.setText("去做任务");
        } else {
            img_btn_go.setVisibility(View.VISIBLE);
            img_btn_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterHelper.jump("/login/studiostate");
                }
            });
            img_home_promotion_text.setText("会员权益");
        }
    }

    /**
     * Removes the pending dismiss runnable so it cannot run after destruction, and releases the
     * model; later mModel null checks then skip any request.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        if (mModel != null) {
            mModel.onDestory();
            mModel = null;
        }
    }

    /**
     * Issues all six requests unless isGetting marks a batch in flight; the loading indicator
     * shows only when asked, which onResume does only on the first resume.
     */
    private void getUserInfo(boolean showLoadding) {
        if (isGetting) return;
        if (showLoadding) showLoadding(true);
        isGetting = true;
        if (mModel != null) {
            mModel.getUserInfo();
            mModel.getAddPointsWayList();
            mModel.ListFoDietitian(isOpenedDietitian);
            mModel.getNewsHots();
            mModel.getHomeQaList();
            mModel.getMallBannerAds();
        }
    }

    /**
     * Reloads each time the tab becomes visible, then records the hint in isVisible, which gates
     * the retry dialog.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mModel != null) {
                getUserInfo(isfirstLoad);
            }
        }
        if (getUserVisibleHint()) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }

    protected boolean isVisible;

    /**
     * Every resume reloads; isfirstLoad is cleared after the first call so later resumes reload
     * without the loading indicator.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo(isfirstLoad);
        isfirstLoad = false;
    }

    /**
     * Avatar and name open the user's data page, the small user icon switches the main screen to
     * index 4, and refresh reloads everything.
     */
    @OnClick({R.id.img_my_icon, R.id.limg_user_icon, R.id.tv_refresh, R.id.tv_home_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_my_icon:
            case R.id.tv_home_name:
                RouterHelper.jumpToMyData();
                break;
            case R.id.limg_user_icon:
                RouterHelper.jumpToMainIndex(4);
                break;
            // Manual refresh shows the loading dialog, schedules runnable to hide it 300 ms later
            // whether or not results have arrived, resets the failure count and re-issues all six
            // requests, then closes any retry dialog.
            case R.id.tv_refresh:
                if (!refreshDialog.isShowing()) {
                    refreshDialog.show();
                }
                handler.postDelayed(runnable, 300);
                if (mModel != null) {
                    userInfoCount = 0;
                    mModel.getUserInfo();
                    mModel.getAddPointsWayList();
                    mModel.ListFoDietitian(isOpenedDietitian);
                    mModel.getNewsHots();
                    mModel.getHomeQaList();
                    mModel.getMallBannerAds();
                }
                customAlertDialog.dismiss();
                break;


        }
    }

    /**
     * Shows or hides tv_message_sum for callers outside this fragment; vis takes the View
     * visibility constants.
     */
    public void setNumVisibility(int vis) {
        tv_message_sum.setVisibility(vis);
    }

    /**
     * Opens a WeChat mini program by original id and path through the SDK request. Types other
     * than 0 and 1 leave miniprogramType at the request's default.
     */
    public void launchMiniProgram(String originalId, String realPath, int miniAppType) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originalId;
        req.path = realPath;
        // 0 opens the preview build (type 2), 1 the release build (type 0)
        if (miniAppType == 0) {
            req.miniprogramType = 2;
        } else if (miniAppType == 1) {
            req.miniprogramType = 0;
        }

        wxapi.sendReq(req);
    }

    /**
     * Builds a fresh confirmation dialog per banner click; the mini program launches only from the
     * right button, and either button closes the dialog.
     */
    private void setXcxDialog(final String originalId, final String realPath, final int miniAppType) {
        final A_CustomAlertDialog customAlertDialog = new A_CustomAlertDialog(getActivity());
        customAlertDialog.setTitle(null);
        customAlertDialog.setMessage("即将打开“更健康平台”小程序");
        customAlertDialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.setRightButton("允许", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchMiniProgram(originalId, realPath, miniAppType);
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.setIvCloseVis(android.view.View.GONE);
        customAlertDialog.show();
    }

    /**
     * Grid adapter whose holder binds its own views with ButterKnife; convert just hands the item
     * to bindData.
     */
    class BtnOneAdapter extends BaseQuickAdapter<PointsResponce, BtnOneAdapter.ViewHolder> {

        public BtnOneAdapter(List<PointsResponce> data) {
            super(R.layout.item_btn_home, data);
        }

        @Override
        protected void convert(BtnOneAdapter.ViewHolder helper, PointsResponce item) {
            helper.bindData(item);
        }

        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.iv_img)
            ImageView ivImg;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.fl_item)
            FrameLayout flItem;
            @BindView(R.id.tv_sum)
            TextView tv_sum;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindData(PointsResponce item) {
                // Each cell takes a fifth of the screen width less 5 px: at 1080 px wide, (1080 -
                // 5) / 5 = 215. Height wraps content.
                int width = (DisplayUtils.getWidthPixels() - 5) / 5;
                ViewGroup.LayoutParams layoutParams = flItem.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                flItem.setLayoutParams(layoutParams);
                ImageLoaderUtils.getInstance().loadImage(mContext, ivImg, item.getImgUrl(), "");
                tvName.setText(item.getName());
                tv_sum.setText("+" + item.getPoints());
            }
        }
    }

    class BtnTwoAdapter extends BaseQuickAdapter<NewResponce.ResultBean, BaseViewHolder> {

        public BtnTwoAdapter(List<NewResponce.ResultBean> data) {
            super(R.layout.item_btn_dynamic, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewResponce.ResultBean item) {
            ImageView img_ig = helper.getView(R.id.img_home_dynamic_pic);
            TextView tv_title = helper.getView(R.id.tv_home_dynamic_title);
            TextView tv_time = helper.getView(R.id.tv_home_dynamic_time);
            View view = helper.getView(R.id.v_view);
            // A missing cover falls back to the launcher icon; creation times are parsed with the
            // given pattern and reformatted by TimeUtils.
            ImageLoaderUtils.getInstance().loadImage(mContext, img_ig, item.getCoverImageUrl(), R.drawable.ic_launcher, "");
            tv_title.setText(item.getTitle());
            tv_time.setText(TimeUtils.formatYMDSFTimes(item.getCreateTime(), "yyyy-MM-dd'T'HH:mm:ss"));
            // The trailing v_view shows only under the last item: with four items, only position 3
            // matches getData().size() - 1.
            if (helper.getAdapterPosition() == getData().size() - 1) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    class ActiclesAdapter extends BaseQuickAdapter<DietitianResponce, BaseViewHolder> {

        public ActiclesAdapter(List<DietitianResponce> data) {
            super(R.layout.item_unanswer_list2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DietitianResponce item) {
            TextView tv_title = helper.getView(R.id.tv_unanswer_title);
            TextView tv_number = helper.getView(R.id.tv_unanswer_sum);
            TextView btn_unanswer_answer = helper.getView(R.id.btn_unanswer_answer);
            tv_title.setText(item.getQuestionTitle());
            TextView tv_read_sum = helper.getView(R.id.tv_read_sum);
            TextView tv_line = helper.getView(R.id.tv_line);
            TagFlowLayout fl_layout = helper.getView(R.id.fl_layout);
            // The answer button is shown only to dietitians, labelled by whether the question
            // already has answers.
            if (isOpenedDietitian) {
                btn_unanswer_answer.setVisibility(View.VISIBLE);
                if (item.isAnyAnswer()) {
                    btn_unanswer_answer.setText("去回答");
                } else {
                    btn_unanswer_answer.setText("成为首答者");
                }
            } else {
                btn_unanswer_answer.setVisibility(View.GONE);
            }
            // The listener is set on every bind, even when the button is hidden, so a recycled row
            // always opens the answer page of its current item.
            btn_unanswer_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST +
                            "/QA/answers-add-or-edit/" + item.getQuestionId());
                }
            });
            // Answered questions show reads, answers and the separator; unanswered ones with at
            // least one read show reads alone; the rest show none.
            if (item.isAnyAnswer()) {
                tv_number.setVisibility(View.VISIBLE);
                tv_read_sum.setVisibility(View.VISIBLE);
                tv_line.setVisibility(View.VISIBLE);
                tv_read_sum.setText(item.getQuestionPV() + "  阅读");
                tv_number.setText(item.getAnswerQty() + "  回答");
            } else {
                if (item.getQuestionPV() > 0) {
                    tv_number.setVisibility(View.GONE);
                    tv_read_sum.setVisibility(View.VISIBLE);
                    tv_line.setVisibility(View.GONE);
                    tv_read_sum.setText(item.getQuestionPV() + "  阅读");
                } else {
                    tv_number.setVisibility(View.GONE);
                    tv_read_sum.setVisibility(View.GONE);
                    tv_line.setVisibility(View.GONE);
                }
            }
            // Only the first topic is shown, as a single tag on one line; questions without topics
            // hide the tag layout.
            if (item.getTopicNames() != null && item.getTopicNames().size() > 0) {
                List<String> list = new ArrayList<>();
                list.add(item.getTopicNames().get(0));
                fl_layout.setVisibility(View.VISIBLE);
                fl_layout.setMaxLine(1);
                fl_layout.setAdapter(new TagAdapter<String>(list) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Inflating with fl_layout as parent but not attached gives correct layout
                        // params and returns the TextView itself for getView to hand back.
                        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tags, fl_layout, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            } else {
                fl_layout.setVisibility(View.GONE);
            }
        }
    }

    class BtnFourAdapter extends BaseQuickAdapter<QaListResponse.QaResult, BtnFourAdapter.ViewHolder> {

        public BtnFourAdapter(List<QaListResponse.QaResult> data) {
            super(R.layout.item_btn_questionnaire, data);
        }

        @Override
        protected void convert(BtnFourAdapter.ViewHolder helper, QaListResponse.QaResult item) {
            helper.bindData(item);
        }

        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.img_questionnaire)
            ImageView img_questionnaire;
            @BindView(R.id.tv_questionnaire_sum)
            TextView tv_questionnaire_sum;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Each bind replaces the image click listener so it opens the participant page of the
             * item now in this row.
             */
            public void bindData(QaListResponse.QaResult item) {
                ImageLoaderUtils.getInstance().loadImage(mContext, img_questionnaire, item.getImgUrl(), "");
                img_questionnaire.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST
                                + "/questionnaire/participant/" + item.getId());
                    }
                });
                tv_questionnaire_sum.setText(item.getAnswerUserQty() + "人参与");
            }
        }
    }

    /**
     * Handler tied to the looper of the thread creating the fragment; refresh posts runnable here
     * and onDestroy removes it.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (refreshDialog != null && refreshDialog.isShowing()) {
                refreshDialog.dismiss();
            }
        }
    };
    /**
     * Created in initRecycle; shown when a non-dietitian taps a dietitian-only grid item.
     */
    private A_ApplyStudioDialog studiodialog;
    /**
     * The retry dialog, also dismissed by refresh and reconnect.
     */
    A_CustomAlertDialog customAlertDialog;

    private NetWatchdog netWatchdog;

    /**
     * The listener holds the fragment through a WeakReference so the watchdog alone does not keep
     * it reachable.
     */
    public void initNetWatchDog() {
        netWatchdog = new NetWatchdog(getActivity());
        netWatchdog.setNetConnectedListener(new MyNetConnectedListener(this));
    }

    /**
     * Watching runs only between onStart and onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        netWatchdog.startWatch();

    }

    @Override
    public void onStop() {
        super.onStop();
        netWatchdog.stopWatch();
    }

    /**
     * Reconnect shows the content, hides the no-network layout, reloads all six requests and
     * closes the retry dialog; losing the network swaps the two layouts back.
     */
    private static class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {
        private WeakReference<HomeFragment> weakReference;

        MyNetConnectedListener(HomeFragment homeFragment) {
            weakReference = new WeakReference<HomeFragment>(homeFragment);
        }


        @Override
        public void onReNetConnected(boolean isReconnect) {
            // Only a true reconnect reloads; a false flag leaves the layouts as they are.
            if (isReconnect) {
                weakReference.get().ll_not_network.setVisibility(View.GONE);
                weakReference.get().ll_content.setVisibility(View.VISIBLE);
                Log.e("Test", "onReNetConnected......");
                // Requests are re-issued only while the model exists; onDestroy sets it to null.
                if (weakReference.get().mModel != null) {
                    weakReference.get().mModel.getUserInfo();
                    weakReference.get().mModel.getAddPointsWayList();
                    weakReference.get().mModel.ListFoDietitian(weakReference.get().isOpenedDietitian);
                    weakReference.get().mModel.getNewsHots();
                    weakReference.get().mModel.getHomeQaList();
                    weakReference.get().mModel.getMallBannerAds();
                }
                weakReference.get().customAlertDialog.dismiss();
            }
        }

        @Override
        public void onNetUnConnected() {
            Log.e("Test", "onNetUnConnected......");
            weakReference.get().ll_not_network.setVisibility(View.VISIBLE);
            weakReference.get().ll_content.setVisibility(View.GONE);

        }
    }
}
