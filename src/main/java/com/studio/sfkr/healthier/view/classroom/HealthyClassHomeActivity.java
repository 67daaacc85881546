/*
 * Builds the healthy-class home screen. After the views are bound, it sets up a banner, a
 * four-column category grid, a horizontal lecturer strip and a vertical course list, then fires
 * four independent network requests that fill them. Each request runs on the io scheduler,
 * delivers on the main thread and registers its Disposable in the shared CompositeDisposable.
 * onDestroy disposes that container and nulls it, so any later subscription is disposed at once.
 * Taps on banner items, list rows and header views become RouterHelper navigation, and a banner
 * can instead open a WeChat mini program after the user confirms a dialog.
 */
package com.studio.sfkr.healthier.view.classroom;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertResult;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertisResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ClassTeacherResponce;
import com.studio.sfkr.healthier.common.net.support.bean.EXparameters;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyClassResponce;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyClassTypeResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_CustomAlertDialog;
import com.studio.sfkr.healthier.common.ui.BannerLayout;
import com.studio.sfkr.healthier.common.util.ScreenUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.classroom.adapter.ClassAdapter;
import com.studio.sfkr.healthier.view.classroom.adapter.ClassTeacherAdapter;
import com.studio.sfkr.healthier.view.classroom.adapter.ClassTypeAdapter;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;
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

public class HealthyClassHomeActivity extends BaseActivity {

    /**
     * View fields are assigned by the binding class when ButterKnife.bind runs; they are null
     * before that and again after unbind.
     */
    ImageView ivBack;
    ImageView ivRight;
    TextView tvTitle;
    TextView tv_right;
    BannerLayout bl_Banner;
    RecyclerView rv_type;
    RecyclerView rv_teacher;
    RecyclerView rv_class_list;
    RelativeLayout rl_banner;
    View v_bar;

    /**
     * Banner data in display order. Click positions from the banner index into this list, so it
     * must match what setViewUrls last received.
     */
    private List<AdvertResult> List_ads = new ArrayList<>();

    /**
     * The backing lists are only changed in place (clear then addAll), never reassigned, because
     * the adapters built in initView are given these list objects.
     */
    private ArrayList<HealthyClassTypeResponse> typeList = new ArrayList<>();
    private ClassTypeAdapter typeAdapter;

    private ArrayList<ClassTeacherResponce> teacherList = new ArrayList<>();
    private ClassTeacherAdapter teacherAdapter;

    private ArrayList<HealthyClassResponce> classList = new ArrayList<>();
    private ClassAdapter classAdapter;

    private NetApi netApi;
    /**
     * Holds every request subscription; it is created in setupActivityComponent and disposed and
     * set to null in onDestroy.
     */
    private CompositeDisposable manager;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_healthy_class_home);
        // Binding must come before initView and the requests, which all dereference the bound view
        // fields.
        ButterKnife.bind(this);//绑定黄油刀
        // Lets ImmersionBar fit v_bar to the status bar and switch the status-bar text to dark.
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)
                .init();

        initView();
        // The four loads run concurrently, and each updates only its own section, so their
        // completion order doesn't matter. All of them need netApi, which setupActivityComponent
        // sets.
        getBanner();
        getTypeList();
        getTeacherList();
        getClassList();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
        // A fresh container for this activity; addToManager adds each subscription into it.
        manager = new CompositeDisposable();
    }

    public void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("健康课堂");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("我的课程");
        tv_right.setTextColor(getResources().getColor(R.color.ysf_grey_666666));

        // Banner images are loaded through ImageLoaderUtils for each URL the banner asks for.
        bl_Banner.setImageLoader(new BannerLayout.ImageLoader() {
            @Override
            public void displayImage(Context context, String imgUrl, ImageView imageView) {
                ImageLoaderUtils.getInstance().loadImage(context, imageView, imgUrl, "");
            }
        });
        bl_Banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A non-empty ad URL wins and is opened directly. Otherwise, an ad whose
                // exParameters is present with linkToMinApp true asks for confirmation before
                // launching the mini program. Anything else is routed by its link code and
                // parameters.
                if (StringUtils.isEmpty(List_ads.get(position).getUrl())) {
                    if (List_ads.get(position).getExParameters() != null && List_ads.get(position).getExParameters().getLinkToMinApp()) {
                        EXparameters exParameters = List_ads.get(position).getExParameters();

                        setXcxDialog(exParameters.getOriginalId(), exParameters.getPage(), exParameters.getMinAppType());
                    } else {
                        RouterHelper.jumpUrl(List_ads.get(position).getLinkCode(), List_ads.get(position).getLinkParameters());
                    }
                } else {
                    RouterHelper.openUrl(List_ads.get(position).getUrl());
                }
            }

        });
        // Rounded clipping uses ViewOutlineProvider and setClipToOutline, which exist only from
        // API 21; older devices show square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bl_Banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The radius is 8dp converted to pixels for the screen density, and the
                    // outline is taken from the view's current width and height.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenUtil.dipToPx(HealthyClassHomeActivity.this, 8.0f));
                }
            });
            bl_Banner.setClipToOutline(true);
        }
        typeAdapter = new ClassTypeAdapter(typeList);
        // Categories are laid out four per row.
        rv_type.setLayoutManager(new GridLayoutManager(this, 4));
        rv_type.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the all-courses screen for the tapped category, passing its name and id.
                RouterHelper.jumpToAllCourse(typeList.get(position).getName(), typeList.get(position).getId());
            }
        });
        teacherAdapter = new ClassTeacherAdapter(teacherList);
        // This local LinearLayoutManager shadows the CompositeDisposable field also named manager,
        // but only inside initView.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_teacher.setLayoutManager(manager);
        rv_teacher.setAdapter(teacherAdapter);
        teacherAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A non-empty dietitianId opens the manager home page with navIndex=3; otherwise
                // the lecturer details page is opened by lecturerId.
                if (!TextUtils.isEmpty(teacherList.get(position).getDietitianId())){
                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST
                            + "/manager-home/"+teacherList.get(position).getDietitianId()+"?navIndex=3");
                } else {
                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST
                            + "/course/lecturer-details/"+teacherList.get(position).getLecturerId());
                }
            }
        });
        classAdapter = new ClassAdapter(classList);
        rv_class_list.setLayoutManager(new LinearLayoutManager(this));
        rv_class_list.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Course rows open details with both the course id and the row's own id.
                RouterHelper.jumpToCourseDetail(classList.get(position).getCourseId(), classList.get(position).getId());
            }
        });
    }


    public void getBanner() {
        netApi.getHealthyClassAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager())
                .subscribe(new NetObserver<AdvertisResponse>() {

                    @Override
                    public void onNextSuccess(AdvertisResponse response) {
                        AdvertisResponse.AdvertisListResult result = response.getResult();
                        // List_ads is cleared before the result is checked. A successful response
                        // with no items, or a null result, therefore empties the banner and hides
                        // both the banner and its container.
                        List_ads.clear();
                        if (result != null) {
                            List<AdvertResult> list = result.getItems();

                            if (!StringUtils.isEmptyList(list)) {
                                List_ads.addAll(list);
                            }
                        }

                        if (StringUtils.isEmptyList(List_ads)) {

                            bl_Banner.setVisibility(View.GONE);
                            rl_banner.setVisibility(View.GONE);

                        } else {

                            // setViewUrls gets the same list that click positions index into.
                            bl_Banner.setViewUrls(List_ads);
                            bl_Banner.setVisibility(View.VISIBLE);
                            rl_banner.setVisibility(View.VISIBLE);
                        }
                    }

                    // Failures are swallowed, and the banner keeps whatever it showed before.
                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {
                    }
                });

    }

    /**
     * Passed to doOnSubscribe so that each subscription is tracked from the moment it starts. If
     * the activity has already been destroyed and manager is null, the new Disposable is disposed
     * at once so no result reaches dead views.
     */
    private Consumer<Disposable> addToManager() {
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                if (manager != null) {
                    manager.add(disposable);
                } else {
                    disposable.dispose();
                }
            }
        };
    }

    public void getTypeList() {
        netApi.getHealthyClassType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager())
                .subscribe(new NetObserverList<ArrayList<HealthyClassTypeResponse>>() {

                    @Override
                    public void onNextSuccess(ArrayList<HealthyClassTypeResponse> result) {
                        // Only a non-empty result replaces the categories. A null or empty result
                        // keeps the previous list, and errors are ignored the same way.
                        if (result != null && result.size() > 0) {
                            typeList.clear();
                            typeList.addAll(result);

                            typeAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {
                    }
                });

    }

    public void getTeacherList() {
        netApi.getClassTeacherList(5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager())
                .subscribe(new NetObserverList<ArrayList<ClassTeacherResponce>>() {

                    @Override
                    public void onNextSuccess(ArrayList<ClassTeacherResponce> result) {
                        // Same rule as the categories: lecturers are replaced only by a non-empty
                        // response.
                        if (result != null && result.size() > 0) {
                            teacherList.clear();
                            teacherList.addAll(result);

                            teacherAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {
                    }
                });

    }

    public void getClassList() {
        netApi.getClassList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager())
                .subscribe(new NetObserverList<ArrayList<HealthyClassResponce>>() {
                    @Override
                    public void onNextSuccess(ArrayList<HealthyClassResponce> result) {
                        // Same rule again: an empty or null response leaves the course list as it
                        // was.
                        if (result != null && result.size() > 0) {
                            classList.clear();
                            classList.addAll(result);

                            classAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {
                    }
                });

    }


    /**
     * Click target for the four views wired in the binding class; ids not listed here do nothing.
     */
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right://我的课程
                RouterHelper.jumpToMyCourse(0);
                break;
            case R.id.ll_study_dietitian_more://课程讲师
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/course/lecturer-list");
                break;
            case R.id.ed_course_search://搜索课程
                RouterHelper.jumpToCourseSearch();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing cancels in-flight requests, so their callbacks don't touch views after
        // destruction. Nulling the field makes addToManager dispose any later subscription
        // immediately.
        if (this.manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }


    /**
     * 根据参数调起小程序
     *
     * @param userName 小程序原始id
     * @param path 小程序页面路径
     * @param miniProgramType 0:体验版   1:正式版
     */
    public void launchMiniProgram(String userName, String path, int miniProgramType) {
        // A new IWXAPI is created on every launch.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID"); //微信appID
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径
        // Translates the caller's code into the SDK field: 0 sends 2 and 1 sends 0. Any other
        // value leaves miniprogramType as the Req was constructed.
        if (miniProgramType == 0) {
            req.miniprogramType = 2;// 体验版
        } else if (miniProgramType == 1) {
            req.miniprogramType = 0;// 正式版
        }

        // The boolean returned by sendReq is ignored, so a failed hand-off gives no feedback.
        api.sendReq(req);
    }

    /**
     * Confirmation step before leaving for the mini program. Allow launches and then dismisses,
     * and Cancel only dismisses; the three values are captured by the button listeners.
     */
    private void setXcxDialog(final String username, final String path, final int type) {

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
                launchMiniProgram(username, path, type);
                xcxDialog.dismiss();
            }
        });

        // The close icon is hidden, which leaves the two buttons as the dialog's own controls for
        // closing.
        xcxDialog.setIvCloseVis(View.GONE);
        xcxDialog.show();
    }
}
