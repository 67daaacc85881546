/*
 * Shows the points rules screen: a list of ways to earn points fetched from the server, with one
 * advert banner above it. onCreate binds views, builds the list adapter, turns on the loading
 * state and starts two independent requests, one for the advert and one for the list. Each request
 * turns the loading state off when it returns. Taps on list rows, the advert image and the back
 * arrow go elsewhere through RouterHelper; the advert can instead open a WeChat mini program after
 * a confirm dialog. Every request subscription is collected in one CompositeDisposable, which
 * onDestroy disposes.
 */
package com.studio.sfkr.healthier.view.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertResult;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertisResponse;
import com.studio.sfkr.healthier.common.net.support.bean.EXparameters;
import com.studio.sfkr.healthier.common.net.support.bean.PointsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_ApplyStudioDialog;
import com.studio.sfkr.healthier.common.ui.A_CustomAlertDialog;
import com.studio.sfkr.healthier.common.ui.RoundImageView;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;
import com.studio.sfkr.healthier.view.my.adapter.PointRuleAdapter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PointRuleActivity extends BaseActivity {

    @BindView(R.id.v_bar)
    View v_bar;

    @BindView(R.id.iv_ad_img)
    RoundImageView iv_ad_img;

    @BindView(R.id.rv_point_list)
    RecyclerView rv_point_list;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_ad_info)
    TextView tv_ad_info;

    /**
     * Backing list shared with ruleAdapter. getList refills this same instance and the row click
     * listener reads it by position, so it must be changed in place and never replaced by a new
     * list.
     */
    List<PointsResponce> pointsList = new ArrayList<>();

    private NetApi netApi;
    /**
     * Holds every request subscription so onDestroy can cancel them all at once.
     */
    private CompositeDisposable manager;
    private PointRuleAdapter ruleAdapter;
    private A_ApplyStudioDialog studiodialog;
    /**
     * First advert from the last successful getAd call. It stays null until that call succeeds
     * with at least one item, and onClicked ignores advert taps while it is null.
     */
    AdvertResult advertResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_rule);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)
                .init();

        // initView must run before getList, because the list callback calls notifyDataSetChanged
        // on ruleAdapter, which initView creates.
        initView();

        // Both requests below call showLoadding(false) on success and on error, so the loading
        // state ends as soon as the first of the two returns, even if the other is still pending.
        showLoadding(true);
        getAd();
        getList();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // getAd and getList use netApi and manager, so both fields must be assigned here before
        // onCreate reaches those calls.
        this.netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    private void initView() {
        tvTitle.setText("积分规则");


        // Read once here and captured by the row click listener, so a later change to this stored
        // flag takes effect only after the screen is rebuilt.
        boolean isOpenedDietitian = (boolean) SPUtil.getParam(PointRuleActivity.this, "isOpenedDietitian", false);
        studiodialog = new A_ApplyStudioDialog(PointRuleActivity.this);

        ruleAdapter = new PointRuleAdapter(pointsList, isOpenedDietitian);
        rv_point_list.setLayoutManager(new LinearLayoutManager(this));
        rv_point_list.setAdapter(ruleAdapter);

        ruleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // A row flagged as dietitian-only opens the apply dialog for users without
                    // that role opened; all other taps follow the row's own link.
                    if (!isOpenedDietitian && pointsList.get(position).isJustForDietitian()) {
                        studiodialog.show();
                    } else {
                        //若不为空则跳转某一个指定页
                        if (!StringUtils.isEmpty(pointsList.get(position).getPageCode())) {
                            RouterHelper.jumpUrl(pointsList.get(position).getPageCode());
                        } else {
                            // With no page code, the row falls back to its plain link URL.
                            RouterHelper.openUrl(pointsList.get(position).getPageLinkUrl());
                        }
                    }
            }
        });
    }

    /**
     * Fetches adverts and shows only the first returned item. A null response, a null or empty
     * item list, or an error all hide both the image and the description.
     */
    private void getAd() {
        netApi.getPointsAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<AdvertisResponse>() {

                    @Override
                    public void onNextSuccess(AdvertisResponse response) {
                        if (response!=null) {
                            AdvertisResponse.AdvertisListResult advertisListResult = response.getResult();
                            if (advertisListResult != null && advertisListResult.getItems() != null && advertisListResult.getItems().size() > 0) {
                                advertResult = advertisListResult.getItems().get(0);
                                // The description is optional: when it is empty, only the text
                                // view is hidden and the image still loads.
                                if (!TextUtils.isEmpty(advertResult.getDescription())){
                                    tv_ad_info.setVisibility(View.VISIBLE);
                                    tv_ad_info.setText(advertResult.getDescription());
                                }else {
                                    tv_ad_info.setVisibility(View.GONE);
                                }
                                // The image view is hidden on the failure paths but never made
                                // visible here, so when an advert exists it keeps the visibility
                                // it already has.
                                ImageLoaderUtils.getInstance().loadImage(mContext, iv_ad_img, advertResult.getImageUrl(), "");
                            }else {
                                iv_ad_img.setVisibility(View.GONE);
                                tv_ad_info.setVisibility(View.GONE);
                            }
                        }else {
                            iv_ad_img.setVisibility(View.GONE);
                            tv_ad_info.setVisibility(View.GONE);
                        }
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        iv_ad_img.setVisibility(View.GONE);
                        tv_ad_info.setVisibility(View.GONE);
                        showLoadding(false);
                    }
                });
    }

    /**
     * Replaces the contents of pointsList with the server's list. A null or empty result leaves
     * the list empty and the adapter shows no rows.
     */
    private void getList() {

        netApi.AddPointsWayList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserverList<ArrayList<PointsResponce>>() {

                    @Override
                    public void onNextSuccess(ArrayList<PointsResponce> pointsResponceList) {
                        // Clearing before the size check means a reply with no data empties the
                        // list instead of leaving earlier rows on screen.
                        pointsList.clear();
                        if (pointsResponceList != null && pointsResponceList.size() > 0) {
                            pointsList.addAll(pointsResponceList);
                        }
                        ruleAdapter.notifyDataSetChanged();
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        // On error the list and adapter keep whatever they already held.
                        showLoadding(false);
                    }
                });
    }

    /**
     * Advert taps choose a target in this order. A non-empty url opens directly. Otherwise, a
     * mini-program flag in the extra parameters shows the confirm dialog. Otherwise, the link code
     * and link parameters go to the in-app router.
     */
    @OnClick({R.id.iv_back, R.id.iv_ad_img})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_ad_img://广告
                if (advertResult!=null){
                    if (StringUtils.isEmpty(advertResult.getUrl())){
                        if (advertResult.getExParameters() != null && advertResult.getExParameters().getLinkToMinApp()) {
                            EXparameters eXparameters = advertResult.getExParameters();
                            setXcxDialog(eXparameters.getOriginalId(),eXparameters.getPage(),eXparameters.getMinAppType());
                        } else {
                            RouterHelper.jumpUrl(advertResult.getLinkCode(), advertResult.getLinkParameters());
                        }
                    }else {
                        RouterHelper.openUrl(advertResult.getUrl());
                    }
                }
                break;
        }
    }
    /**
     * Asks for confirmation before leaving for the mini program. Only the right button launches
     * it, and both buttons close the dialog. The parameters are final so the click listeners can
     * capture them.
     */
    private void setXcxDialog(final String userName, final String path, final int programType) {
        A_CustomAlertDialog customAlertDialog = new A_CustomAlertDialog(this);
        customAlertDialog.setTitle(null);
        customAlertDialog.setMessage("即将打开“更健康平台”小程序");
        customAlertDialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.setRightButton("允许", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchMiniProgram(userName, path, programType);
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.setIvCloseVis(View.GONE);
        customAlertDialog.show();
    }

    /**
     * Builds a WeChat launch request from the mini program id and page path, then sends it.
     * programType 0 sets miniprogramType 2 and programType 1 sets 0; any other value leaves the
     * field at the request's default.
     */
    public void launchMiniProgram(String userName, String path, int programType) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;    //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        if (programType == 0) {
            req.miniprogramType = 2;   // 可选打开 开发版(DEVELOPMENT ),体验版(TRIAL), 正式版(RELEASE)
        } else if (programType == 1) {
            req.miniprogramType = 0;   // 可选打开 开发版(DEVELOPMENT ),体验版(TRIAL), 正式版(RELEASE)
        }
        api.sendReq(req);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending requests, so no callback reaches the views after the activity
        // is gone. The null check allows for manager never having been assigned.
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

}
