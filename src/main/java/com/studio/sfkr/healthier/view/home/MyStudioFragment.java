/*
 * Shows the current user's studio home page: a profile header, contribution counters, one large
 * value tile and up to three small ones, two icon grids and one promotional image.
 * setupActivityComponent builds MyModel and registers five response callbacks, one per request.
 * setUserVisibleHint, onResume and the retry dialog fire those requests, and each callback fills
 * its own part of the layout only once the views are bound. Clicks on grid items and the ad follow
 * one path: open a URL, confirm and launch a WeChat mini program, or route by code. initView also
 * makes the title bar fade from clear to white as the content scrolls.
 */
package com.studio.sfkr.healthier.view.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.guide.util.ScreenUtils;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertResult;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertisResponse;
import com.studio.sfkr.healthier.common.net.support.bean.CurrentUserResponce;
import com.studio.sfkr.healthier.common.net.support.bean.EXparameters;
import com.studio.sfkr.healthier.common.net.support.bean.NavigationResponce;
import com.studio.sfkr.healthier.common.net.support.bean.NavigationsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.ResponseAlbe;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_ApplyStudioDialog;
import com.studio.sfkr.healthier.common.ui.A_CustomAlertDialog;
import com.studio.sfkr.healthier.common.ui.viewpager.LazyLoadFragment;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.common.util.StatusBarUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.home.MyModel;
import com.studio.sfkr.healthier.view.home.adapter.MyCenterAdapter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class MyStudioFragment extends LazyLoadFragment {


    @BindView(R.id.img_my_setting)
    ImageView img_my_setting;
    @BindView(R.id.rl_message_center)
    RelativeLayout rl_message_center;
    @BindView(R.id.tv_message_sum)
    TextView tv_message_sum;
    @BindView(R.id.img_my_icon)
    ImageView img_my_icon;
    @BindView(R.id.tv_my_name)
    TextView tv_my_name;
    @BindView(R.id.rl_my_studio)
    RelativeLayout rl_my_studio;
    @BindView(R.id.img_my_level)
    ImageView img_my_level;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rl_title_bar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.img_btn_go)
    ImageView img_btn_go;
    @BindView(R.id.img_join_wx)
    ImageView img_join_wx;
    @BindView(R.id.iv_mpl)
    ImageView iv_mpl;
    @BindView(R.id.sc_content)
    NestedScrollView sc_content;
    @BindView(R.id.ll_no_rz)
    LinearLayout ll_no_rz;
    @BindView(R.id.ll_yrz)
    LinearLayout ll_yrz;
    @BindView(R.id.tv_my_current_contribution)
    TextView tv_my_current_contribution;
    @BindView(R.id.tv_my_accumulative_contribution)
    TextView tv_my_accumulative_contribution;
    @BindView(R.id.ll_my_current_contribution)
    LinearLayout ll_my_current_contribution;
    @BindView(R.id.ll_my_contribution)
    LinearLayout ll_my_contribution;
    @BindView(R.id.v_state_bar)
    View v_state_bar;
    @BindView(R.id.view_state_bar)
    View view_state_bar;

    @BindView(R.id.tv_zan_sum)
    TextView tv_zan_sum;
    @BindView(R.id.tv_read_sum)
    TextView tv_read_sum;
    @BindView(R.id.ll_my_navigation)
    LinearLayout ll_my_navigation;
    @BindView(R.id.rv_one)
    RecyclerView rv_one;
    @BindView(R.id.rv_center)
    RecyclerView rv_center;
    /**
     * tv_xh to tv_xh3 stand in for the four amount texts while amounts are masked; see the
     * iv_look_money case in onViewClicked.
     */
    @BindView(R.id.tv_xh)
    TextView tv_xh;
    @BindView(R.id.tv_xh1)
    TextView tv_xh1;
    @BindView(R.id.tv_xh2)
    TextView tv_xh2;
    @BindView(R.id.tv_xh3)
    TextView tv_xh3;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_layout1)
    LinearLayout ll_layout1;
    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    @BindView(R.id.tv_my_small_hint)
    TextView tv_my_small_hint;
    @BindView(R.id.tv_my_small_sum)
    TextView tv_my_small_sum;
    @BindView(R.id.tv_my_small_hint_1)
    TextView tv_my_small_hint_1;
    @BindView(R.id.tv_my_small_sum_1)
    TextView tv_my_small_sum_1;
    @BindView(R.id.tv_my_small_hint_2)
    TextView tv_my_small_hint_2;
    @BindView(R.id.tv_my_small_sum_2)
    TextView tv_my_small_sum_2;
    @BindView(R.id.btn_item_my_text)
    TextView btn_item_my_text;
    @BindView(R.id.tv_item_my_money)
    TextView tv_item_my_money;
    @BindView(R.id.tv_item_my_money_hint)
    TextView tv_item_my_money_hint;
    @BindView(R.id.iv_look_money)
    ImageView iv_look_money;
    @BindView(R.id.ll_my_navigation_lager)
    RelativeLayout ll_my_navigation_lager;
    @BindView(R.id.ll_my_navigation_small)
    LinearLayout ll_my_navigation_small;
    @BindView(R.id.tv_gzs)
    TextView tv_gzs;
    @BindView(R.id.ll_rvOne)
    LinearLayout ll_rvOne;
    @BindView(R.id.tv_wrz)
    TextView tv_wrz;


    private MyModel mModel;
    private Context mContext;
    /**
     * Scroll distance, in the scroll listener's Y units, over which the title bar goes from
     * transparent to opaque white.
     */
    private int height = 480;
    private A_ApplyStudioDialog studiodialog;
    /**
     * The last user shown, taken either from the network or from the SPUtil cache. The poster
     * share click reads it and does nothing while it is null.
     */
    private CurrentUserResponce bean;
    private boolean isOpenedDietitian;
    /**
     * The previous scroll offset, refreshed on each scroll event and used for the title bar alpha.
     */
    private int ScrollUnm = 0;
    /**
     * Each list is handed to its adapter in initRecycle, so the callbacks refill it in place with
     * clear and addAll and then notify the adapter. Assigning a new list object to the field would
     * leave the adapter showing the old one.
     */
    List<NavigationsResponce.BtnsBean> listOne = new ArrayList<>();
    List<NavigationsResponce.BtnsBean> centerList = new ArrayList<>();

    BtnOneAdapter btnOneAdapter;
    MyCenterAdapter centerAdapter;

    /**
     * Retry dialog, built once in initRecycle and shown after repeated user info failures.
     */
    A_CustomAlertDialog customAlertDialog;
    /**
     * Mirrors the user-visible hint. The user info callback reads it so it does not pop the retry
     * dialog over a hidden page.
     */
    protected boolean isVisible;

    /**
     * Consecutive failed user info responses. It goes back to 0 on a success and when the retry
     * button is pressed.
     */
    private int userInfoCount = 0;
    /**
     * One-shot retry flags: isRequest for the first grid, isRequest1 for the value tiles,
     * isRequest2 for the center grid, isRequest3 for the ad. Nothing sets them back to true, so
     * each of these requests is retried automatically at most once per fragment instance, even
     * across the retry dialog.
     */
    private boolean isRequest = true;
    private boolean isRequest1 = true;
    private boolean isRequest2 = true;
    private boolean isRequest3 = true;


    public static  MyStudioFragment newInstance() {
        return new MyStudioFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // initRecycle must run before the first response arrives, because the callbacks use the
        // adapters and dialogs it creates.
        mContext=getActivity();
        initRecycle();
        sc_content.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The alpha comes from the previous offset, not the new one, in three bands. Up to
                // 20 the bar stays transparent. From 21 to height, alpha grows linearly: 240 of
                // 480 gives a scale of 0.5 and alpha (int)127.5 = 127. Beyond height the bar is
                // fully white. Only the middle band also tints the status bar.
                ScrollUnm = oldScrollY;
                Log.i("dy", oldScrollY + "");
                Log.i("overallXScroll", ScrollUnm + "");
                if (ScrollUnm <= 20) {
                    rl_title_bar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                } else if (ScrollUnm > 20 && ScrollUnm <= height) {
                    //滑动距离小于banner图的高度时，背景透明度渐变
                    double scale = (double) ScrollUnm / height;
                    StatusBarUtil.setColor(getActivity(), Color.argb((int) (scale * 255.0), 255, 255, 255));
                    rl_title_bar.setBackgroundColor((Color.argb((int) (scale * 255.0), 255, 255, 255)));
                } else {
                    //滑动到banner下面设置普通颜色
                    rl_title_bar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            }
        });


    }
    /**
     * Each time the page becomes visible, this requests user info and both navigation data sets;
     * the ad and the center grid are refreshed only from onResume and the retry button.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            mModel.MyBaseInfo();
            mModel.getMyNavigations();
            mModel.getNavigation();

        }
        if (getUserVisibleHint()) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }

    /**
     * Fires all five requests on every resume, so the page refreshes after the user returns from a
     * screen opened from it.
     */
    @Override
    public void onResume() {
        super.onResume();
            mModel.MyBaseInfo();
            mModel.getMyNavigations();
            mModel.getNavigation();
            mModel.getWeChatAds();
            mModel.getCenterNavigations();
    }

    /**
     * Besides the two grids, this sets up the immersive status bar and sizes both status bar
     * spacer views to the status bar height. It also builds the apply dialog and the retry dialog
     * once, so later clicks and callbacks reuse them.
     */
    private void initRecycle() {
        tvTitle.setText("我的");
        tvTitle.setVisibility(View.GONE);
        ImmersionBar.with(this).titleBar(iv_mpl).statusBarDarkFont(true).init();
        view_state_bar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getActivity());
        v_state_bar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getActivity());
        studiodialog=new A_ApplyStudioDialog(getActivity());

        btnOneAdapter=new BtnOneAdapter(listOne);
        // Four columns; rows are added as the server returns more buttons.
        rv_one.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv_one.setAdapter(btnOneAdapter);
        btnOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An item flagged not available opens the apply dialog instead of navigating.
                // Otherwise a non-empty URL is opened. With no URL, exParameters marked
                // linkToMinApp go through the mini program confirmation, and anything else is
                // routed by the item's code.
                if (listOne.get(position).isNotAvailable()){
                    studiodialog.show();
                }else {
                    if (StringUtils.isEmpty(listOne.get(position).getUrl())){
                        if (listOne.get(position).getExParameters() != null && listOne.get(position).getExParameters().getLinkToMinApp()){
                            EXparameters exParameters = listOne.get(position).getExParameters();
                            setXcxDialog(exParameters.getOriginalId(),exParameters.getPage(),exParameters.getMinAppType());
                        }else
                            RouterHelper.jumpUrl(listOne.get(position).getCode());
                    }else
                        RouterHelper.openUrl(listOne.get(position).getUrl());
                }
            }
        });
        // Turned off so the grid moves with the outer NestedScrollView instead of scrolling on its
        // own.
        rv_one.setNestedScrollingEnabled(false);

        centerAdapter=new MyCenterAdapter(centerList);
        rv_center.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv_center.setAdapter(centerAdapter);
        centerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same decision path as the first grid but without the not-available check, so
                // every center item navigates.
                if (StringUtils.isEmpty(centerList.get(position).getUrl())){
                    if (centerList.get(position).getExParameters() != null && centerList.get(position).getExParameters().getLinkToMinApp()){
                        EXparameters exParameters = centerList.get(position).getExParameters();
                        setXcxDialog(exParameters.getOriginalId(),exParameters.getPage(),exParameters.getMinAppType());
                    }else
                        RouterHelper.jumpUrl(centerList.get(position).getCode());
                }else
                    RouterHelper.openUrl(centerList.get(position).getUrl());
            }
        });
        rv_center.setNestedScrollingEnabled(false);


        // The dialog cannot be cancelled and its close icon is hidden. The user must choose exit,
        // which finishes the host activity, or retry.
        customAlertDialog = new A_CustomAlertDialog(getContext());
        customAlertDialog.setTitle(null);
        customAlertDialog.setMessage("网络不稳定，是否重新请求？");
        customAlertDialog.setLeftButton("退出", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null)
                    getActivity().finish();
                customAlertDialog.dismiss();

            }
        });
        customAlertDialog.setRightButton("重试", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mModel != null) {
                    // Resetting the counter gives the retried user info request its own silent
                    // retry before the dialog can come back.
                    userInfoCount = 0;
                    mModel.MyBaseInfo();
                    mModel.getMyNavigations();
                    mModel.getNavigation();
                    mModel.getWeChatAds();
                    mModel.getCenterNavigations();
                }
                customAlertDialog.dismiss();

            }
        });
        customAlertDialog.setIvCloseVis(View.GONE);
        customAlertDialog.setIsCancel(false);

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The five callbacks are matched to requests by position: user info, the first grid, the
        // value tiles, the WeChat ad and the center grid, as the retry call inside each one shows.
        // Each ends by hiding the loading indicator, except for the hidden-page return in the
        // first callback.
        mModel = new MyModel(appComponent.getNetApi());
        mModel.attachView(this);
        mModel.addResponseAble(new ResponseAlbe() {
            @Override
            public void onSuccess(int flag, Object o) {
                // Flag 0 is success. The user is saved as JSON under currentUserJson before
                // rendering, so that later failures can still render the last good copy.
                if (flag == 0) {
                    userInfoCount = 0;
                    bean=(CurrentUserResponce) o;
                    if (bean!=null&&view_state_bar!=null) {
                        String currentUserJson = JSON.toJSONString(bean);
                        SPUtil.setParam(getActivity(), "currentUserJson", currentUserJson);
                        setCurrentUser(bean);
                    }
                } else {
                    // Any non-zero flag counts as a failure. The cached user is shown if one
                    // exists. The first failure re-requests user info silently, and from the
                    // second on the retry dialog appears unless the page is hidden. Example: two
                    // failures in a row give userInfoCount 1, a silent retry, then 2, the dialog.
                    userInfoCount++;
                    if (getActivity() != null) {
                        String currentUserJson = (String) SPUtil.getParam(getActivity(), "currentUserJson", "");
                        if (!TextUtils.isEmpty(currentUserJson)) {
                            bean = JSON.parseObject(currentUserJson, CurrentUserResponce.class);
                            setCurrentUser(bean);
                        }
                    }
                    if (userInfoCount > 1) {
                        if (!isVisible) {
                            return;
                        }
                        if (!customAlertDialog.isShowing())
                            customAlertDialog.show();
                    } else {
                        if (mModel != null)
                            mModel.MyBaseInfo();
                    }
                }
                showLoadding(false);
            }
        },new ResponseAlbe() {
            @Override
            public void onSuccess(int i, Object data) {
                if (i==0){
                    if (data!=null&&view_state_bar!=null){
                        NavigationsResponce responce= (NavigationsResponce) data;
                        List<NavigationsResponce.BtnsBean> list =responce.getResult();
                        // The grid is refilled only for a non-empty result. An empty result hides
                        // its container and leaves the old items in listOne.
                        if (!StringUtils.isEmptyList(list)){
                            listOne.clear();
                            listOne.addAll(list);
                            btnOneAdapter.notifyDataSetChanged();
                            ll_rvOne.setVisibility(View.VISIBLE);
                        }else {
                            ll_rvOne.setVisibility(View.GONE);
                        }
                    }

                }else {
                    // On failure, the first grid is re-requested once; see isRequest.
                    if (isRequest&&mModel!=null){
                        isRequest=false;
                        mModel.getMyNavigations();
                    }
                }
                showLoadding(false);
            }
        }, new ResponseAlbe() {
            @Override
            public void onSuccess(int i, Object data) {
                if (i==0){
                    if (data!=null&&view_state_bar!=null){
                        // The block is shown first. The large tile then uses only the first Lager
                        // entry, and the small tiles use at most the first three Small entries.
                        ll_my_navigation.setVisibility(View.VISIBLE);
                        NavigationResponce responce= (NavigationResponce) data;
                        List<NavigationResponce.Lager> lisResultBean=responce.getLager();
                        List<NavigationResponce.Small>lisSmall=responce.getSmall();
                        //顶部大板块设置
                        if (!StringUtils.isEmptyList(lisResultBean)){
                            ll_my_navigation_lager.setVisibility(View.VISIBLE);
                            tv_item_my_money.setText(lisResultBean.get(0).getValue());
                            tv_item_my_money_hint.setText(lisResultBean.get(0).getTitle());
                            // The click listeners capture the lists from this response, so a tap
                            // opens the URL of the data currently on screen.
                            tv_item_my_money.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RouterHelper.openUrl(lisResultBean.get(0).getUrl());
                                }
                            });
                            // The action button is shown only when the first entry's button has a
                            // non-empty title; otherwise it is hidden.
                            if (!StringUtils.isEmpty(lisResultBean.get(0).getButton().getTitle())){
                                btn_item_my_text.setVisibility(View.VISIBLE);
                                btn_item_my_text.setText(lisResultBean.get(0).getButton().getTitle());
                                btn_item_my_text.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        RouterHelper.openUrl(lisResultBean.get(0).getButton().getUrl());
                                    }
                                });
                            }else
                                btn_item_my_text.setVisibility(View.GONE);
                        }else {
                            ll_my_navigation_lager.setVisibility(View.GONE);
                        }
                        //下面小板块设置
                        if (!StringUtils.isEmptyList(lisSmall)){
                            ll_my_navigation_small.setVisibility(View.VISIBLE);
                            // Empty slots are set INVISIBLE rather than GONE, so the filled tiles
                            // keep their places in the row. One entry fills the first slot, two
                            // fill the first two, and three or more fill all three; any further
                            // entries are ignored.
                            if (lisSmall.size()==1){
                                ll_my_navigation_small.setVisibility(View.VISIBLE);
                                ll_layout.setVisibility(View.VISIBLE);
                                ll_layout1.setVisibility(View.INVISIBLE);
                                ll_layout2.setVisibility(View.INVISIBLE);
                                tv_my_small_sum.setText(lisSmall.get(0).getValue());
                                tv_my_small_hint.setText(lisSmall.get(0).getTitle());
                                ll_layout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        RouterHelper.openUrl(lisSmall.get(0).getUrl());
                                    }
                                });
                            }else if (lisSmall.size()==2){
                                ll_layout.setVisibility(View.VISIBLE);
                                ll_layout1.setVisibility(View.VISIBLE);
                                ll_layout2.setVisibility(View.INVISIBLE);
                                tv_my_small_sum.setText(lisSmall.get(0).getValue());
                                tv_my_small_hint.setText(lisSmall.get(0).getTitle());
                                ll_layout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        RouterHelper.openUrl(lisSmall.get(0).getUrl());
                                    }
                                });
                                tv_my_small_sum_1.setText(lisSmall.get(1).getValue());
                                tv_my_small_hint_1.setText(lisSmall.get(1).getTitle());
                                ll_layout1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        RouterHelper.openUrl(lisSmall.get(1).getUrl());
                                    }
                                });
                            }else {
                                ll_layout.setVisibility(View.VISIBLE);
                                ll_layout1.setVisibility(View.VISIBLE);
                                ll_layout2.setVisibility(View.VISIBLE);
                                tv_my_small_sum.setText(lisSmall.get(0).getValue());
                                tv_my_small_hint.setText(lisSmall.get(0).getTitle());
                                ll_layout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        RouterHelper.openUrl(lisSmall.get(0).getUrl());
                                    }
                                });
                                tv_my_small_sum_1.setText(lisSmall.get(1).getValue());
                                tv_my_small_hint_1.setText(lisSmall.get(1).getTitle());
                                ll_layout1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        RouterHelper.openUrl(lisSmall.get(1).getUrl());
                                    }
                                });
                                tv_my_small_sum_2.setText(lisSmall.get(2).getValue());
                                tv_my_small_hint_2.setText(lisSmall.get(2).getTitle());
                                ll_layout2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        RouterHelper.openUrl(lisSmall.get(2).getUrl());
                                    }
                                });
                            }
                        }else {
                            ll_my_navigation_small.setVisibility(View.GONE);
                        }
                    }
                }else {
                    // On failure, the tiles are re-requested once; see isRequest1.
                    if (isRequest1&&mModel!=null){
                        isRequest1=false;
                        mModel.getNavigation();
                    }
                }
                showLoadding(false);
            }
        }, new ResponseAlbe() {
            @Override
            public void onSuccess(int i, Object o) {

                if (i==0){
                    if (o!=null&&view_state_bar!=null){
                        AdvertisResponse responce= (AdvertisResponse) o;
                        // Only the first advert is used. Its image is loaded into img_join_wx,
                        // which is hidden when the result has no items.
                        List<AdvertResult> adLists=responce.getResult().getItems();
                        if (StringUtils.isEmptyList(adLists)){
                            img_join_wx.setVisibility(View.GONE);
                        }else {
                            ImageLoaderUtils.getInstance().loadImage(mContext,img_join_wx,adLists.get(0).getImg(),"",true);
                            img_join_wx.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A description containing the poster marker turns the click
                                    // into a share. The text after the first marker is appended to
                                    // a fixed image host to form the share URL, and the title and
                                    // image come from the current user. Without any other marker
                                    // match, the advert follows the usual URL, mini program or
                                    // code path, here routed with its link code and parameters.
                                    if (!StringUtils.isEmpty(adLists.get(0).getDescription())&&adLists.get(0).getDescription().contains("海报图:")){
                                        if (bean == null)
                                            return;
                                        Map<String, String> map = new HashMap<>();
                                        map.put("title", bean.getDietitianName()+"的健康工作室");
                                        map.put("desc", "邀请朋友访问我的工作室");
                                        if (!StringUtils.isEmpty(bean.getHeadImgUrl()))
                                            map.put("img", ""+bean.getHeadImgUrl());
                                        map.put("url", "https://img.healthapp.example"+adLists.get(0).getDescription().split("海报图:")[1]);
                                        map.put("isHBT", "1");
                                        RouterHelper.jump("/share/activity-inviter",map);
                                    }else {
                                        if (StringUtils.isEmpty(adLists.get(0).getUrl())){
                                            if (adLists.get(0).getExParameters() != null && adLists.get(0).getExParameters().getLinkToMinApp()){
                                                EXparameters exParameters = adLists.get(0).getExParameters();
                                                setXcxDialog(exParameters.getOriginalId(),exParameters.getPage(),exParameters.getMinAppType());
                                            }else
                                                RouterHelper.jumpUrl(adLists.get(0).getLinkCode(),adLists.get(0).getLinkParameters());
                                        }else
                                            RouterHelper.openUrl(adLists.get(0).getUrl());
                                    }

                                }
                            });
                            img_join_wx.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    // On failure, the ad is re-requested once; see isRequest3.
                    if (isRequest3&&mModel!=null){
                        isRequest3=false;
                        mModel.getWeChatAds();
                    }
                }
                showLoadding(false);
            }
        }, new ResponseAlbe() {
            @Override
            public void onSuccess(int i, Object data) {
                if (i==0){
                    if (data!=null&&view_state_bar!=null){
                        NavigationsResponce responce= (NavigationsResponce) data;
                        List<NavigationsResponce.BtnsBean> list =responce.getResult();
                        // Unlike the first grid, an empty result hides the RecyclerView itself,
                        // and centerList keeps its old items.
                        if (!StringUtils.isEmptyList(list)){
                            centerList.clear();
                            centerList.addAll(list);
                            centerAdapter.notifyDataSetChanged();
                            rv_center.setVisibility(View.VISIBLE);
                        }else {
                            rv_center.setVisibility(View.GONE);
                        }
                    }

                }else {
                    // On failure, the center grid is re-requested once; see isRequest2.
                    if (isRequest2&&mModel!=null){
                        isRequest2=false;
                        mModel.getCenterNavigations();
                    }
                }
                showLoadding(false);
            }
        });
    }


    /**
     * Shows or hides the message count badge on the message center entry.
     */
    public void setNumVisibility(int  visibility) {
        tv_message_sum.setVisibility(visibility);
    }


    /**
     * Renders one user and publishes its values as shared state. The head image URL, name,
     * nickname and level go to UserConstant, and isOpenedDietitian and healthManagerId go to
     * SPUtil. With a head image, the avatar loads as a circle and a blurred copy, at radius 1 and
     * sampling 3, becomes the header background. Without one, default drawables are used, chosen
     * by whether the studio is opened.
     */
    private void setCurrentUser(CurrentUserResponce bean) {
        if (!StringUtils.isEmpty(bean.getHeadImgUrl())){
            ImageLoaderUtils.getInstance().loadCircleImage(getActivity(),img_my_icon,bean.getHeadImgUrl(),R.drawable.studio_woman,"230");
            UserConstant.headImgURL=bean.getHeadImgUrl();
            Glide.with(this).load(ImageLoaderUtils.formatUrl(bean.getHeadImgUrl(), null))
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(1, 3)).error(R.drawable.studio_woman)).into(iv_mpl);
        }else {
            // This reads the flag from this bean; the field is updated from it only below.
            if (bean.isOpenedDietitian()) {
                img_my_icon.setImageResource(R.drawable.studio_woman);
                Glide.with(this).load(R.drawable.studio_woman)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(1, 3))).into(iv_mpl);
            } else {
                Glide.with(this).load(R.drawable.center_btn_photo)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(1, 3))).into(iv_mpl);
            }
        }

        SPUtil.setParam(getActivity(),"isOpenedDietitian",bean.isOpenedDietitian());
        isOpenedDietitian=bean.isOpenedDietitian();
        // A studio that is not opened shows the uncertified block and the go button, which both
        // lead to the studio state page. An opened one shows the certified block and the studio
        // entry.
        if (!isOpenedDietitian){
            tv_gzs.setVisibility(View.GONE);
            ll_no_rz.setVisibility(View.VISIBLE);
            ll_yrz.setVisibility(View.GONE);
            img_btn_go.setVisibility(View.VISIBLE);
        }else {
            tv_gzs.setVisibility(View.VISIBLE);
            ll_no_rz.setVisibility(View.GONE);
            ll_yrz.setVisibility(View.VISIBLE);
            img_btn_go.setVisibility(View.GONE);
        }
        img_my_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterHelper.jumpToMyMeber();
            }
        });

        SPUtil.setParam(mContext, "healthManagerId", "" + bean.getDietitianId());
        UserConstant.name=bean.getDietitianName();
        UserConstant.userLevel=bean.getLevel();
        tv_my_name.setText(bean.getDietitianName());
        UserConstant.nickname=bean.getDietitianName();
        // Levels 0 and 1 share the v1 icons, but level 0 then hides both icons below. A level
        // outside 0 to 5 matches no case and keeps the icons set by an earlier render, and they
        // stay visible.
        switch (bean.getLevel()) {
            case 0:
            case 1:
                img_my_level.setImageResource(R.mipmap.ic_v1);
                iv_vip.setImageResource(R.mipmap.small_h1);
                break;
            case 2:
                img_my_level.setImageResource(R.mipmap.ic_v2);
                iv_vip.setImageResource(R.mipmap.small_h2);
                break;
            case 3:
                img_my_level.setImageResource(R.mipmap.ic_v3);
                iv_vip.setImageResource(R.mipmap.small_h3);
                break;
            case 4:
                img_my_level.setImageResource(R.mipmap.ic_v4);
                iv_vip.setImageResource(R.mipmap.small_h4);
                break;
            case 5:
                img_my_level.setImageResource(R.mipmap.ic_v4_plus);
                iv_vip.setImageResource(R.mipmap.small_h4_plus);
                break;
        }
        if(bean.getLevel()==0){
            iv_vip.setVisibility(View.GONE);
            img_my_level.setVisibility(View.GONE);
        }else {
            iv_vip.setVisibility(View.VISIBLE);
            img_my_level.setVisibility(View.VISIBLE);
        }

        // Numbers are turned into text by string concatenation, because setText with an int would
        // be read as a resource id.
        tv_my_current_contribution.setText(bean.getCurrentPoints() + "");
        tv_my_accumulative_contribution.setText(bean.getTotalGetedPoints() + "");
        tv_zan_sum.setText(bean.getZanQty() + "");
        tv_read_sum.setText(bean.getReadQty() + "");

        // bean here is the parameter, not the field, so these clicks pass the level of the user
        // given to this call.
        ll_my_current_contribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterHelper.jumpToMyAccumulative("" + bean.getLevel());
            }
        });
        ll_my_contribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterHelper.jumpToMyExperience("" + bean.getLevel());
            }
        });
    }

    /**
     * Dispatches the fixed header clicks by view id. ll_no_rz and img_btn_go share one
     * destination.
     */
    @OnClick({R.id.img_my_setting, R.id.rl_message_center, R.id.rl_my_studio, R.id.img_btn_go,R.id.ll_no_rz,R.id.tv_gzs,R.id.iv_look_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_my_setting:
                RouterHelper.jumpToMySetting();
                break;
            case R.id.rl_message_center:
                RouterHelper.jumpToMessageCenter();
                break;
            case R.id.rl_my_studio:
                RouterHelper.jumpToMyData();
                break;
            case R.id.ll_no_rz://未认证时跳转至工作室状态页
            case R.id.img_btn_go:
                RouterHelper.jump("/login/studiostate");
                break;
            case R.id.tv_gzs:
                RouterHelper.jumpToMyStudio();
                break;
            case R.id.iv_look_money:
                // showMoneyFalse starts false, so the first tap masks the amounts. The mask texts
                // appear, the large amount turns INVISIBLE and keeps its space, and the small sums
                // become GONE. The next tap reverses this. Refilling the tiles in the navigation
                // callback sets only their text and does not touch this visibility.
                if (showMoneyFalse){
                    showMoneyFalse=false;
                    iv_look_money.setImageResource(R.mipmap.ic_look_money);
                    tv_xh.setVisibility(View.GONE);
                    tv_xh1.setVisibility(View.GONE);
                    tv_xh2.setVisibility(View.GONE);
                    tv_xh3.setVisibility(View.GONE);
                    tv_item_my_money.setVisibility(View.VISIBLE);
                    tv_my_small_sum.setVisibility(View.VISIBLE);
                    tv_my_small_sum_1.setVisibility(View.VISIBLE);
                    tv_my_small_sum_2.setVisibility(View.VISIBLE);
                }else {
                    showMoneyFalse=true;
                    iv_look_money.setImageResource(R.mipmap.ic_close_m);
                    tv_xh.setVisibility(View.VISIBLE);
                    tv_xh1.setVisibility(View.VISIBLE);
                    tv_xh2.setVisibility(View.VISIBLE);
                    tv_xh3.setVisibility(View.VISIBLE);
                    tv_item_my_money.setVisibility(View.INVISIBLE);
                    tv_my_small_sum.setVisibility(View.GONE);
                    tv_my_small_sum_1.setVisibility(View.GONE);
                    tv_my_small_sum_2.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * True while the amounts are masked; only the iv_look_money click changes it.
     */
    private boolean showMoneyFalse;
    /**
     * Builds a launch request for the given original id and page path and sends it through a
     * WeChat API instance created for this context. Type 0 sets miniprogramType to 2 and type 1
     * sets it to 0; any other type leaves the request's default.
     */
    public void launchMiniProgram(String username, String path, int type) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = username; // 填小程序原始id
        req.path = path;  //拉起小程序页面的可带参路径
        /**
         * 根据类型选择打开的小程序版本
         */
        if (type == 0) {
            req.miniprogramType = 2;
        } else if (type == 1) {
            req.miniprogramType = 0;
        }
        api.sendReq(req);
    }

    /**
     * Asks for confirmation before leaving the app. Each call builds a new dialog, and its allow
     * button launches the mini program with the given arguments and then dismisses the dialog.
     */
    private void setXcxDialog(String username,String path,int type){
        A_CustomAlertDialog xcxDialog=new A_CustomAlertDialog(getActivity());
        xcxDialog.setTitle(null);
        xcxDialog.setMessage("即将打开“示例应用”小程序");
        xcxDialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xcxDialog.dismiss();
            }
        });
        xcxDialog.setRightButton("允许", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchMiniProgram(username,path,type);
                xcxDialog.dismiss();
            }
        });
        xcxDialog.setIvCloseVis(View.GONE);
        xcxDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_new;
    }
    /**
     * Adapter for the first grid; each row inflates item_my_server. It shares listOne with the
     * fragment, so refilling that list and calling notifyDataSetChanged redraws the grid.
     */
    class BtnOneAdapter extends BaseQuickAdapter<NavigationsResponce.BtnsBean, BtnOneAdapter.ViewHolder> {

        public BtnOneAdapter(List<NavigationsResponce.BtnsBean> data) {
            super(R.layout.item_my_server, data);
        }

        @Override
        protected void convert( ViewHolder holder, NavigationsResponce.BtnsBean list) {
            holder.bindData(list);
        }

        /**
         * ButterKnife binds ivImg and tvName through the generated binding, which looks both up by
         * id and throws if either is missing from the row layout.
         */
        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.iv_img)
            ImageView ivImg;
            @BindView(R.id.tv_name)
            TextView tvName;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
            /**
             * Called by convert for each row. It loads the logo with the adapter's context and
             * sets the name text.
             */
            public void bindData(NavigationsResponce.BtnsBean bean) {
                ImageLoaderUtils.getInstance().loadImage(BtnOneAdapter.this.mContext,ivImg,bean.getLogo(),"");
                tvName.setText(bean.getName());
            }
        }
    }
}
