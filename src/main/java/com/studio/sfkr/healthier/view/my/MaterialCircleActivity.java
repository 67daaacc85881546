/*
 * Shows the material circle screen: a banner advert above a row of category tabs, each tab paging
 * to its own material list fragment. onCreate binds the views and styles the header. initView then
 * builds the tab navigator, reports app bar expansion over EventBus and starts two independent
 * requests, one for the advert and one for the categories; both rely on netApi and manager from
 * setupActivityComponent. The first advert item is kept in advertResult, and onClicked uses it to
 * open a URL, route by link code, or, after a confirmation dialog, launch a WeChat mini program.
 * Subscriptions gather in manager and are disposed in onDestroy.
 */
package com.studio.sfkr.healthier.view.my;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertResult;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertisResponse;
import com.studio.sfkr.healthier.common.net.support.bean.EXparameters;
import com.studio.sfkr.healthier.common.net.support.bean.MExpandedEvent;
import com.studio.sfkr.healthier.common.net.support.bean.MaterialTypeResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_CustomAlertDialog;
import com.studio.sfkr.healthier.common.ui.SPagerTitleView;
import com.studio.sfkr.healthier.common.ui.viewpager.LazyLoadFragment;
import com.studio.sfkr.healthier.common.util.AppBarStateChangeListener;
import com.studio.sfkr.healthier.common.util.BaseFragmentAdapter;
import com.studio.sfkr.healthier.common.util.ScreenUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;
import com.studio.sfkr.healthier.view.my.fragment.MaterialCircleFragment;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;

/**
 * 素材圈
 */
public class MaterialCircleActivity extends BaseActivity {

    /**
     * These fields are filled by the generated view binding during ButterKnife.bind, which also
     * routes clicks on iv_back and iv_ad_img to onClicked.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.cv_card)
    CardView  cv_card;
    @BindView(R.id.iv_ad_img)
    ImageView iv_ad_img;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.mi_indicator)
    MagicIndicator mi_indicator;
    @BindView(R.id.vp_pager)
    ViewPager vp_pager;

    private CommonNavigator commonNavigator;
    /**
     * Shared between the navigator adapter, which reads its size and names, and getCategoryList,
     * which refills it; title index i always matches page i of the pager.
     */
    private List<MaterialTypeResponce.ResultBean> mDataList = new ArrayList<>();
    /**
     * Created only once a non-empty category list arrives; until then the pager has no adapter.
     */
    BaseFragmentAdapter<LazyLoadFragment> mPagerAdapter;
    private NetApi netApi;
    /**
     * Collects every request subscription through doOnSubscribe so onDestroy can cancel them
     * together.
     */
    private CompositeDisposable manager;
    /**
     * First advert returned by getAd; it stays null when no advert came back, and then a tap on
     * the ad image does nothing.
     */
    AdvertResult advertResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_circle);
        ButterKnife.bind(this);
        // v_bar is handed to ImmersionBar as the title bar view, and dark status bar text suits
        // the light header colour set below.
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("素材圈");
        rl_head.setBackgroundColor(getResources().getColor(R.color.color_F4F4F4));
        // Must come after ButterKnife.bind, because initView uses the bound views.
        initView();
    }

    private void initView() {
        commonNavigator = new CommonNavigator(this);
        // The adapter reads mDataList lazily, so titles only appear once getCategoryList fills the
        // list and calls notifyDataSetChanged.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Zero tabs until the categories arrive.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SPagerTitleView simplePagerTitleView = new SPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index).getName());
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#fe7815"));
                simplePagerTitleView.setTextSize(15);
                // Tapping a title moves the pager to the same index; page changes then flow back
                // to the indicator through ViewPagerHelper.bind.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp_pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set below, 16dp wide and 3dp
                // high, instead of the title's own width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(ScreenUtil.dipToPx(MaterialCircleActivity.this, 16));
                indicator.setLineHeight(ScreenUtil.dipToPx(MaterialCircleActivity.this, 3));
                indicator.setColors(Color.parseColor("#fe7815"));
                return indicator;
            }
        });
        // Only a fully expanded bar posts true; a collapsed bar and every in-between offset post
        // false, so listeners see expanded only when the bar rests fully open.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    EventBus.getDefault().post(new MExpandedEvent(true));

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    EventBus.getDefault().post(new MExpandedEvent(false));

                } else {
                    //中间状态
                    EventBus.getDefault().post(new MExpandedEvent(false));

                }
            }
        });

        // The loading indicator is hidden by whichever of the two requests below finishes first,
        // on success or error.
        showLoadding(true);
        getAd();

        getCategoryList();
    }

    /**
     * Fetches material adverts. The card is shown with the first item's image when the list is
     * non-empty, and hidden on a null or empty result or on error. Results are observed on the
     * main thread because the callback changes views.
     */
    private void getAd() {
        netApi.getMaterialAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> manager.add(d))
                .subscribe(new NetObserver<AdvertisResponse>() {
                    @Override
                    public void onNextSuccess(AdvertisResponse responce) {
                        if(responce!=null){
                            AdvertisResponse.AdvertisListResult result = responce.getResult();
                            if(result!=null && result.getItems()!=null && result.getItems().size()>0){
                                cv_card.setVisibility(View.VISIBLE);
                                // Only the first item is used; any further adverts are ignored.
                                advertResult = result.getItems().get(0);
                                ImageLoaderUtils.getInstance().loadImage(mContext,iv_ad_img,advertResult.getImageUrl(),"");
                            }else{
                                cv_card.setVisibility(View.GONE);
                            }
                        }else{
                            cv_card.setVisibility(View.GONE);
                        }
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        cv_card.setVisibility(View.GONE);
                        showLoadding(false);
                    }
                });
    }

    /**
     * Fetches the categories and builds one MaterialCircleFragment page per category, tagged with
     * the category id. On a null, empty or failed response no adapter is set and the screen shows
     * no tabs.
     */
    private void getCategoryList() {
        netApi.getCategoryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> manager.add(d))
                .subscribe(new NetObserver<MaterialTypeResponce>() {
                    @Override
                    public void onNextSuccess(MaterialTypeResponce responce) {
                        // Cleared before the check, so an empty response leaves zero titles.
                        mDataList.clear();
                        if(responce!=null && responce.getResult()!=null && responce.getResult().size()>0){
                            mDataList.addAll(responce.getResult());
                            mPagerAdapter = new BaseFragmentAdapter<LazyLoadFragment>(getSupportFragmentManager());
                            for(MaterialTypeResponce.ResultBean resultBean : mDataList){
                                MaterialCircleFragment materialCircleFragment = new MaterialCircleFragment();
                                materialCircleFragment.setTypeId(resultBean.getId());
                                mPagerAdapter.addFragment(materialCircleFragment);
                            }

                            // The order matters: the pager gets its pages, the navigator recounts
                            // mDataList, then the indicator is attached and bound, so its tab
                            // count matches the page count. For example, 4 categories give 4
                            // fragments and 4 titles, and tapping title 2 shows fragment 2.
                            vp_pager.setAdapter(mPagerAdapter);
                            commonNavigator.notifyDataSetChanged();
                            mi_indicator.setNavigator(commonNavigator);
                            ViewPagerHelper.bind(mi_indicator, vp_pager);
                        }
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showLoadding(false);
                    }
                });
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing cancels every request still in flight, so no callback runs against the
        // destroyed views.
        if(manager != null){
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

    /**
     * Click target for the back button and the ad image. For the ad, a non-empty URL wins.
     * Otherwise, exParameters with linkToMinApp set opens the mini program prompt, and anything
     * else is routed by link code and link parameters.
     */
    public void onClicked(View view) {
        switch (view.getId()) {//返回
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_ad_img://广告
                if(advertResult!=null){
                    if(StringUtils.isEmpty(advertResult.getUrl())){
                        if(advertResult.getExParameters()!=null && advertResult.getExParameters().getLinkToMinApp()){
                            EXparameters exParameters = advertResult.getExParameters();
                            setXcxDialog(exParameters.getOriginalId(),exParameters.getPage(),exParameters.getMinAppType());
                        }else{
                            RouterHelper.jumpUrl(advertResult.getLinkCode(),advertResult.getLinkParameters());
                        }
                    }else{
                        RouterHelper.openUrl(advertResult.getUrl());
                    }
                }
                break;
        }
    }

    /**
     * Asks before leaving the app: the left button only closes the dialog, and the right one
     * launches the mini program and then closes it. The close icon is hidden, leaving the two
     * buttons.
     */
    private void setXcxDialog(String originalId, String page, int minAppType) {
        final A_CustomAlertDialog xcxDialog = new A_CustomAlertDialog(this);
        xcxDialog.setTitle(null);
        xcxDialog.setMessage("即将打开“更健康平台”小程序");
        xcxDialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xcxDialog.dismiss();
            }
        });
        xcxDialog.setRightButton("允许", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchMiniProgram(originalId,page,minAppType);
                xcxDialog.dismiss();
            }
        });
        xcxDialog.setIvCloseVis(View.GONE);
        xcxDialog.show();
    }

    /**
     * userName  originalID
     * path      page
     * miniprogramType  minAppType
     */
    public void launchMiniProgram(String originalID, String page, int minAppType) {
        // minAppType 0 becomes miniprogramType 2 and 1 becomes 0; any other value leaves the
        // request's default type. sendReq passes the request to WeChat through the SDK.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originalID; // 填小程序原始id
        req.path = page;            //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        if (minAppType == 0) {
            req.miniprogramType = 2;// 可选打开 开发版，体验版和正式版
        } else if (minAppType == 1) {
            req.miniprogramType = 0;
        }
        api.sendReq(req);
    }
}
