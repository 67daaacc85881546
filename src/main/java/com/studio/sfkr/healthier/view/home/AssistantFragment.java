/*
 * Shows the assistant tab: a rounded banner, a three-column tool grid and a two-column plan grid,
 * each filled from its own advert request, under a title bar that fades in as the content scrolls.
 * initData uses the model that setupActivityComponent creates and attaches, firing three requests
 * whose results come back through the three callbacks registered there. Each callback refills one
 * list in place and refreshes its view. Taps on any banner or grid item are routed the same way:
 * open a direct URL, offer to launch a mini program after a confirm dialog, or jump by an in-app
 * link code.
 */
package com.studio.sfkr.healthier.view.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertResult;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertisResponse;
import com.studio.sfkr.healthier.common.net.support.bean.EXparameters;
import com.studio.sfkr.healthier.common.net.support.bean.base.ResponseAlbe;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_CustomAlertDialog;
import com.studio.sfkr.healthier.common.ui.BannerLayout;
import com.studio.sfkr.healthier.common.ui.viewpager.LazyLoadFragment;
import com.studio.sfkr.healthier.common.util.ScreenUtil;
import com.studio.sfkr.healthier.common.util.StatusBarUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.home.AssistantModel;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;
import com.studio.sfkr.healthier.view.home.adapter.AssistantManagePlanAdapter;
import com.studio.sfkr.healthier.view.home.adapter.AssistantManageToolAdapter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class AssistantFragment extends LazyLoadFragment implements View.OnClickListener {
    View view_state_bar;
    RelativeLayout rl_title_bar;
    NestedScrollView sc_content;
    TextView tvTitle;
    RelativeLayout rl_assistant_adv;
    BannerLayout bl_Banner;
    RecyclerView rv_manage_plan;
    RecyclerView rv_manage_tool;
    /**
     * Items for the tool grid; this list object is handed to toolAdapter and later cleared and
     * refilled in place rather than replaced.
     */
    List<AdvertResult> advlist = new ArrayList<>();
    /**
     * Items for the plan grid, handed to planAdapter and refilled in place by the second response
     * callback.
     */
    private List<AdvertResult> List_ads = new ArrayList<>();
    /**
     * Items for the banner; the banner click listener indexes into this list, so it must stay in
     * step with what setViewUrls last received.
     */
    private List<AdvertResult> bannerList = new ArrayList<>();
    AssistantManageToolAdapter toolAdapter;
    AssistantManagePlanAdapter planAdapter;
    private AssistantModel mModel;
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to fully white.
     */
    private int height = 640;
    /**
     * Last vertical scroll offset seen by the scroll listener, used to pick the title bar state.
     */
    private int ScrollUnm = 0;

    public static AssistantFragment newInstance() {
        return new AssistantFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assistant;
    }

    /**
     * Registers the scroll listener that drives the title bar fade; the bar state is only
     * recalculated when the content actually scrolls.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvTitle.setText("助手");
        sc_content.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The previous offset (oldScrollY), not the new one, is what decides the state. At
                // 20 or less the bar is transparent and the title hidden; above height it is
                // opaque white; in between the alpha grows with the offset.
                ScrollUnm = oldScrollY;

                Log.i("dy", "" + oldScrollY);
                Log.i("overallXScroll", "" + ScrollUnm);
                //sticky置顶效果 --- 标题栏渐变
                if (ScrollUnm <= 20) {
                    rl_title_bar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tvTitle.setVisibility(View.GONE);
                } else if (ScrollUnm > 20 && ScrollUnm <= height) {
                    // For example, an offset of 320 gives a scale of 320 / 640 = 0.5, so the alpha
                    // becomes (int) (255 * 0.5) = 127; the status bar is tinted only in this
                    // middle range.
                    double scale = (ScrollUnm * 1.0 / height);
                    /**  (int) (255 * scale) =alpha, 都随着scale逐渐增加*/
                    StatusBarUtil.setColor(getActivity(), Color.argb((int) (255 * scale), 255, 255, 255));
                    rl_title_bar.setBackgroundColor(Color.argb((int) (255 * scale), 255, 255, 255));
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    rl_title_bar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    tvTitle.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("助手");
        tvTitle.setVisibility(View.GONE);
        // Fits view_state_bar under the status bar and switches to dark status-bar icons so they
        // stay readable once the bar turns white.
        ImmersionBar.with(this)
                .titleBar(view_state_bar)
                .statusBarDarkFont(true)
                .init();
        // Starts the three advert requests; their results arrive through the tool, plan and banner
        // callbacks registered in setupActivityComponent.
        mModel.getHelperAds();
        mModel.getHelperHomeAds();
        mModel.getHelperBanners();
        toolAdapter = new AssistantManageToolAdapter(advlist);
        rv_manage_tool.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_manage_tool.setAdapter(toolAdapter);
        toolAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A non-empty URL wins; otherwise a mini program is offered only when extra
                // parameters exist and ask for it, and every other item falls back to its link
                // code and parameters.
                if (StringUtils.isEmpty(advlist.get(position).getUrl())) {
                    if(advlist.get(position).getExParameters()!=null&&advlist.get(position).getExParameters().getLinkToMinApp()){
                        EXparameters exParameters = advlist.get(position).getExParameters();
                        setXcxDialog(exParameters.getOriginalId(),exParameters.getPage(),exParameters.getMinAppType());
                    }else {
                        RouterHelper.jumpUrl(advlist.get(position).getLinkCode(), advlist.get(position).getLinkParameters());
                    }
                } else {
                    RouterHelper.openUrl(advlist.get(position).getUrl());
                }
            }
        });
        bl_Banner.setImageLoader(new BannerLayout.ImageLoader() {
            @Override
            public void displayImage(Context context, String url, ImageView imageView) {
                // Each banner entry is treated as a path relative to a fixed image host, so items
                // must carry relative paths.
                ImageLoaderUtils.getInstance().loadImage(context, imageView, "https://img.cdn-host.example/" + url, "", true);
            }
        });
        bl_Banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (StringUtils.isEmpty(bannerList.get(position).getUrl())) {
                    if(bannerList.get(position).getExParameters()!=null&&bannerList.get(position).getExParameters().getLinkToMinApp()){
                        EXparameters exParameters = bannerList.get(position).getExParameters();
                        setXcxDialog(exParameters.getOriginalId(),exParameters.getPage(),exParameters.getMinAppType());
                    }else {
                        RouterHelper.jumpUrl(bannerList.get(position).getLinkCode(), bannerList.get(position).getLinkParameters());
                    }
                } else {
                    RouterHelper.openUrl(bannerList.get(position).getUrl());
                }
            }
        });
        // Outline clipping needs API 21; on older versions the banner keeps square corners.
        if (Build.VERSION.SDK_INT >= 21) {
            bl_Banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Rounds the banner corners with an 8 dp radius, converted to pixels for the
                    // current screen.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenUtil.dipToPx(getActivity(), 8.0F));
                }
            });
            bl_Banner.setClipToOutline(true);
        }
        planAdapter = new AssistantManagePlanAdapter(List_ads);
        rv_manage_plan.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv_manage_plan.setAdapter(planAdapter);
        planAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (StringUtils.isEmpty(List_ads.get(position).getUrl())) {
                    if(List_ads.get(position).getExParameters()!=null&&List_ads.get(position).getExParameters().getLinkToMinApp()){
                        EXparameters exParameters = List_ads.get(position).getExParameters();
                        setXcxDialog(exParameters.getOriginalId(),exParameters.getPage(),exParameters.getMinAppType());
                    }else {
                        RouterHelper.jumpUrl(List_ads.get(position).getLinkCode(), List_ads.get(position).getLinkParameters());
                    }

                } else {
                    RouterHelper.openUrl(List_ads.get(position).getUrl());
                }
            }
        });
    }

    /**
     * Builds the model from the app's network API and registers one success callback per advert
     * list: tool grid, plan grid, then banner.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        mModel = new AssistantModel(appComponent.getNetApi());
        mModel.attachView(this);
        mModel.addResponseAble(new ResponseAlbe() {
            @Override
            public void onSuccess(int index, Object response) {
                // Ignores results with a non-zero index or no body, and results arriving after
                // unbind has cleared view_state_bar, so a torn-down view is never touched.
                if (index != 0 || response == null || view_state_bar == null) {
                    return;
                }
                AdvertisResponse advertisResponse = (AdvertisResponse) response;
                AdvertisResponse.AdvertisListResult result =  advertisResponse.getResult();
                // Clearing before adding means a response with no items empties the grid instead
                // of leaving stale entries.
                advlist.clear();
                if (!StringUtils.isEmptyList(result.getItems())) {
                    advlist.addAll(result.getItems());
                }
                toolAdapter.notifyDataSetChanged();

            }
        }, new ResponseAlbe() {
            @Override
            public void onSuccess(int index, Object response) {
                if (index != 0 || response == null || view_state_bar == null) {
                    return;
                }
                AdvertisResponse advertisResponse = (AdvertisResponse) response;
                AdvertisResponse.AdvertisListResult result =  advertisResponse.getResult();
                // Same refill pattern as the tool callback, targeting the plan list and adapter.
                List_ads.clear();
                if (!StringUtils.isEmptyList(result.getItems())) {
                    List_ads.addAll(result.getItems());
                }
                planAdapter.notifyDataSetChanged();
            }
        },new ResponseAlbe() {
            @Override
            public void onSuccess(int index, Object response) {
                if (index != 0 || response == null || view_state_bar == null) {
                    return;
                }
                AdvertisResponse advertisResponse = (AdvertisResponse) response;
                AdvertisResponse.AdvertisListResult result =  advertisResponse.getResult();
                bannerList.clear();
                List<AdvertResult> items = null;
                // Unlike the other two callbacks, a missing result is tolerated here and simply
                // leaves the banner list empty.
                if (result != null) {
                    items = (result).getItems();
                    if (!StringUtils.isEmptyList(items)) {
                        bannerList.addAll(items);
                    }
                }
                // With no banner items, both the banner and its container are hidden so no blank
                // space remains; otherwise the banner gets the new list and both are shown.
                if (StringUtils.isEmptyList(bannerList)) {
                    bl_Banner.setVisibility(View.GONE);
                    rl_assistant_adv.setVisibility(View.GONE);

                } else {
                    bl_Banner.setViewUrls(bannerList);
                    bl_Banner.setVisibility(View.VISIBLE);
                    rl_assistant_adv.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK hides the loading indicator.
        if (resultCode != Activity.RESULT_OK) {
            showLoadding(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Invoked through the view binding's debounced listener when the iv_right view is tapped.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            default:
                break;

        }
    }
    /**
     * Opens a mini program through the WeChat SDK, identified by its original id and an optional
     * page path.
     */
    public void launchMiniProgram(String username, String path, int type) {
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");   //第2个参数为从开放平台获得的AppId
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = username;  // 填小程序原始id
        req.path = path;                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // 小程序版本：2 为体验版，0 为正式版
        if (type == 0) {
            req.miniprogramType = 2;
        } else if (type == 1) {
            req.miniprogramType = 0;
        }
        api.sendReq(req);
    }
    /**
     * Asks the user before leaving the app; the mini program launches only after the right button
     * is pressed, and the close icon is hidden so the two buttons are the only choices.
     */
    private void setXcxDialog(String username,String path,int type){
        final A_CustomAlertDialog mBaseDialog = new A_CustomAlertDialog(getActivity());
        mBaseDialog.setTitle(null);
        mBaseDialog.setMessage("即将打开“更健康平台”小程序");
        mBaseDialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaseDialog.dismiss();
            }
        });

        mBaseDialog.setRightButton("允许", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the launch request first, then dismisses the dialog.
                launchMiniProgram(username,path, type);
                mBaseDialog.dismiss();
            }
        });
        mBaseDialog.setIvCloseVis(View.GONE);
        mBaseDialog.show();
    }
}
