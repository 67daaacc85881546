/*
 * Runs the app's main screen: five fragment pages in a pager under a custom bottom tab bar, plus
 * start-up work done once in onCreate. onCreate builds the tabs, asks the server for the
 * service-notice flag and for an app update, then shows one of two first-run guides whose listener
 * fetches the home advert dialog. Real tab clicks re-query the unread count and the service-notice
 * flag. A broadcast receiver, a sticky EventBus subscription and onNewIntent let other screens
 * show the badge, open a course or switch tabs. Every request runs on the io scheduler and answers
 * on the main thread, and each error callback is empty, so a failed request leaves the UI as it
 * was.
 */
package com.studio.sfkr.healthier.view.main;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.guide.NewbieGuide;
import com.studio.sfkr.healthier.common.guide.core.Controller;
import com.studio.sfkr.healthier.common.guide.listener.OnGuideChangedListener;
import com.studio.sfkr.healthier.common.guide.listener.OnLayoutInflatedListener;
import com.studio.sfkr.healthier.common.guide.listener.OnPageChangedListener;
import com.studio.sfkr.healthier.common.guide.model.GuidePage;
import com.studio.sfkr.healthier.common.guide.util.ScreenUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertResult;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertisResponse;
import com.studio.sfkr.healthier.common.net.support.bean.AppVersionResponce;
import com.studio.sfkr.healthier.common.net.support.bean.MainTabBean;
import com.studio.sfkr.healthier.common.net.support.bean.QtyResponse;
import com.studio.sfkr.healthier.common.net.support.bean.StringResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_CustomAlertDialog;
import com.studio.sfkr.healthier.common.ui.A_WelfareDialog;
import com.studio.sfkr.healthier.common.ui.CommonPagerTitleView;
import com.studio.sfkr.healthier.common.ui.viewpager.LazyLoadFragment;
import com.studio.sfkr.healthier.common.ui.viewpager.NoScrollViewPager;
import com.studio.sfkr.healthier.common.util.BaseFragmentAdapter;
import com.studio.sfkr.healthier.common.util.DeviceUtil;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.common.util.StatusBarUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;
import com.studio.sfkr.healthier.view.common.message.JumpAppMessage;
import com.studio.sfkr.healthier.view.home.HomeFragment;
import com.studio.sfkr.healthier.view.home.MallFragment;
import com.studio.sfkr.healthier.view.home.MyStudioFragment;
import com.studio.sfkr.healthier.view.home.Server2Fragment;
import com.studio.sfkr.healthier.view.home.StudyFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {
    MagicIndicator mi_indicator;
    NoScrollViewPager mViewPager;
    /**
     * Tab titles and icons in page order. Entry i must describe the fragment added i-th to
     * mPAdapter, because the navigator looks up titles and icons by the same index the pager uses.
     */
    List<MainTabBean> tabBeans = new ArrayList<>();
    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 means
     * the first press after launch always shows the hint, since the current time minus 0 is far
     * above 2000.
     */
    private long exitTime = 0;
    /**
     * Assigned in setupActivityComponent. Every request method here dereferences it, so it must be
     * set before onCreate reaches checkUpdata.
     */
    private NetApi netApi;
    private int tate;
    /**
     * Service-notice badge. Every write to it is behind a null check, so while it is null both the
     * receiver's shopCount action and BottomNavigationInfo's result are silently ignored.
     */
    TextView wgt_badge;
    private CompositeDisposable manager;
    private CommonNavigator commonNavigator;
    /**
     * Read from SPUtil in onCreate with a default of false. True selects the five-page setDGuide;
     * false selects the four-page setGuide.
     */
    boolean isOpenedDietitian;
    private HomeFragment homeFragment;
    private StudyFragment studyFragment;
    private Server2Fragment serverFragment;
    private MallFragment mallFragment;
    private MyStudioFragment myFragment;

    /**
     * Holds the advert dialog built from the most recent getHomeAds response that carried at least
     * one item; each such response replaces it.
     */
    private A_WelfareDialog welfaredialog;
    /**
     * Confirmation dialog built in onCreate. Its right button opens the mini program; it is
     * dismissed and released in onDestroy.
     */
    A_CustomAlertDialog customAlertDialog;
    /**
     * Page source for mViewPager. Its page order is the tab order that tabBeans must mirror.
     */
    private BaseFragmentAdapter<LazyLoadFragment> mPAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Registering the subscriber means a sticky JumpAppMessage posted before this screen
        // existed is delivered to onEventMessage straight away.
        EventBus.getDefault().register(this);
        // Status-bar styling is applied only from API 23 on, and older devices keep the default
        // bar. The colour passed last has alpha 0, so the bar is fully transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTransparentForImageViewInFragment(MainActivity.this, null);
            StatusBarUtil.setLightMode(MainActivity.this);
            StatusBarUtil.setColor(MainActivity.this, Color.argb(0, 255, 255, 255));
        }
        // The receiver matches broadcasts whose intent action is the literal string MainActivity.
        // The behaviour is then chosen by an extra, not by the action.
        IntentFilter filter = new IntentFilter("MainActivity");
        this.mMainReceiver = new MainReceiver();
        registerReceiver(mMainReceiver, filter);
        // Tabs are built before the two requests start. Both requests deliver on the main thread
        // through the message queue, so their callbacks run only after onCreate has returned.
        initNavigetionBar();
        BottomNavigationInfo();
        checkUpdata();
        // The stored value is cast straight to boolean, so it must have been saved as a Boolean. A
        // missing key gives false, which picks the regular guide.
        isOpenedDietitian = (boolean) SPUtil.getParam(this, "isOpenedDietitian", false);
        if(isOpenedDietitian){
            setDGuide();
        }else {
            setGuide();
        }
        // The left button only dismisses the dialog. The right button launches the mini program in
        // mode 1 and then dismisses it.
        customAlertDialog=new A_CustomAlertDialog(this);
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
                // Mode 1 takes the non-preview branch in launchMiniProgram. The path points at the
                // index page with toName=mall as its query.
                launchMiniProgram("YOUR_MINI_PROGRAM_ID","/pages/index/index?toName=mall",1);
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.setIvCloseVis(View.GONE);
        customAlertDialog.setIsCancel(true);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    private void refreshData() {

    }

    /**
     * Each fragment and its tab bean are added in the same step so the two lists stay aligned:
     * index 0 home (任务), 1 study, 2 service, 3 mall, 4 my.
     */
    private void initNavigetionBar() {
        mPAdapter=new BaseFragmentAdapter(this);
        homeFragment = homeFragment.newInstance();
        mPAdapter.addFragment(homeFragment);
        tabBeans.add(new MainTabBean("任务", R.drawable.tab_bar_dynamic, R.drawable.tab_bar_dynamic_not));
        studyFragment = studyFragment.newInstance();
        mPAdapter.addFragment(studyFragment);
        tabBeans.add(new MainTabBean("学习", R.drawable.tab_bar_study, R.drawable.tab_bar_study_not));
        serverFragment = serverFragment.newInstance();
        mPAdapter.addFragment(serverFragment);
        tabBeans.add(new MainTabBean("服务", R.drawable.tab_bar_service, R.drawable.tab_bar_service_not));
        mallFragment = MallFragment.newInstance();
        mPAdapter.addFragment(mallFragment);
        tabBeans.add(new MainTabBean("商城", R.drawable.tab_bar_store, R.drawable.tab_bar_store_not));
        myFragment = MyStudioFragment.newInstance();
        mPAdapter.addFragment(myFragment);
        tabBeans.add(new MainTabBean("我的", R.drawable.tab_bar_my, R.drawable.tab_bar_my_not));
        mViewPager.setAdapter(mPAdapter);
        // The limit equals the page count, 5. Every page therefore stays within the offscreen
        // range of any current page, so all five fragments are kept alive with their state.
        mViewPager.setOffscreenPageLimit(mPAdapter.getCount());


        //ViewPager滑动切换
        commonNavigator = new CommonNavigator(this);
        // Adjust mode divides the bar width evenly among the five titles instead of laying them
        // out as a scrolling strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_main_navigation, null);
                final ImageView titleImg = inflate.findViewById(R.id.tabicon);
                final TextView titleText = inflate.findViewById(R.id.tabtext);
                titleImg.setImageResource(tabBeans.get(index).getDeselectImg());
                titleText.setText(tabBeans.get(index).getTitle());
                commonPagerTitleView.setContentView(inflate);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalPositions) {
                        titleText.setText(tabBeans.get(index).getTitle());
                        titleText.setTextColor(getResources().getColor(R.color.color_ff4800));
                        titleImg.setImageResource(tabBeans.get(index).getSelectImg());
                    }

                    @Override
                    public void onDeselected(int index, int totalPositions) {
                        titleText.setText(tabBeans.get(index).getTitle());
                        titleText.setTextColor(getResources().getColor(R.color.color_666666));
                        titleImg.setImageResource(tabBeans.get(index).getDeselectImg());
                    }

                    @Override
                    public void onEnter(int index, int totalPositions, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalPositions, float leavePercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commonPagerTitleView.getSelectPosition() == index) {
                            return;
                        }
                        // The indicator is told about the new page first. Then the navigator
                        // adapter's notifyDataSetChanged rebuilds the title views, and only then
                        // does the pager move.
                        mi_indicator.onPageSelected(index);
                        notifyDataSetChanged();
                        mViewPager.setCurrentItem(index);
                        // Every real tab switch re-fetches both the unread count and the
                        // service-notice flag.
                        GetNotReadNum();
                        BottomNavigationInfo();
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null gives the navigator no indicator shape, so the current tab is
                // shown only through its title view's colour and icon.
                return null;
            }
        });
        mi_indicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so a page
        // change made by the pager, not only a tab click, also updates the tab colours.
        ViewPagerHelper.bind(mi_indicator, mViewPager);
    }

    /**
     * Only an intent whose jumpToIndex extra equals change switches tabs; any other value, or
     * none, is ignored. A missing index extra falls back to 0, the home tab. The index is passed
     * on unchecked, so it should be 0 to 4.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String jumpToIndex = intent.getStringExtra("jumpToIndex");
        if ("change".equals(jumpToIndex)) {
            //切换主页项目
            changeItem(intent.getIntExtra("index", 0));
        }
    }

    /**
     * Runs the same three-step switch as a tab click, but without the same-tab check and without
     * the badge requests.
     */
    private void changeItem(int index) {
        mi_indicator.onPageSelected(index);
        commonNavigator.notifyDataSetChanged();
        mViewPager.setCurrentItem(index);
    }



    /**
     * Registered in onCreate and unregistered in onDestroy. It dispatches on the action string
     * extra, and an unknown or missing value does nothing.
     */
    public class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 从intent中获取到值
            String action = intent.getStringExtra("action");
            // shopCount can only make the badge visible. Hiding it happens only in
            // BottomNavigationInfo.
            if ("shopCount".equals(action)) {
                int carCountn = (int) SPUtil.getParam(mContext, "carcount", 0);
                if (wgt_badge != null) {
                    wgt_badge.setVisibility(View.VISIBLE);
                }
            } else if ("LoginSuccess".equals(action) || "outLogin".equals(action)) {
                // Login and logout are handled the same way: both call refreshData.
                refreshData();
            }else if ("refreshCar".equals(action)){
            }
        }
    }

    /**
     * Needs a non-null response and all four fragment fields this method writes; otherwise nothing
     * changes. The four unread markers are hidden first and then shown together, and the mall
     * fragment is never updated.
     */
    public void GetNotReadNum() {
        netApi.GetNotReadNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<StringResponse>() {
                    @Override
                    public void onNextSuccess(StringResponse responce) {
                        if (responce != null&&myFragment!= null && homeFragment!= null && studyFragment!= null && serverFragment!= null) {
                            homeFragment.setNumVisibility(View.GONE);
                            studyFragment.setNumVisibility(View.GONE);
                            serverFragment.setNumVisibility(View.GONE);
                            myFragment.setNumVisibility(View.GONE);
                            // Worked cases: a result of "3" hides the markers and then shows all
                            // four; "0" returns right after the hide, so they stay hidden; an
                            // empty result skips the block, so they also stay hidden.
                            if (!StringUtils.isEmpty(responce.getResult())) {
                                if(responce.getResult().equals("0"))return;
                                homeFragment.setNumVisibility(View.VISIBLE);
                                studyFragment.setNumVisibility(View.VISIBLE);
                                serverFragment.setNumVisibility(View.VISIBLE);
                                myFragment.setNumVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                    }
                });
    }

    /**
     * Sends the installed version name. Nothing is shown unless the response has forceToUpgrade
     * set, and then the version's isIsMust flag chooses between a one-button and a two-button
     * dialog.
     */
    private void checkUpdata() {
        // Created before the request so that both click handlers share one horizontal, determinate
        // progress dialog, which is handed to UIHelper.downFile together with the download URL.
        ProgressDialog m_progressDlg = new ProgressDialog(this);
        m_progressDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        m_progressDlg.setIndeterminate(false);
        netApi.getCheckUpdata(DeviceUtil.getVersionName(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<AppVersionResponce>() {
                    @Override
                    public void onNextSuccess(AppVersionResponce responce) {
                        // The result and its app version are dereferenced without null checks, so
                        // a successful response must carry both.
                        final AppVersionResponce.ResultBean result = responce.getResult();
                        final AppVersionResponce.ResultBean.AppVersionBean versionBean = result.getAppVersion();
                        if(result.isForceToUpgrade()){
                            if (versionBean.isIsMust()) {
                                //强制更新
                                updateSimpleAlertDialog("发现新版本", versionBean.getRemark(), false, "立即升级", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The progress dialog is made non-cancellable, both by
                                        // back and by touches outside it, before the download
                                        // starts.
                                        m_progressDlg.setTitle("正在下载");
                                        m_progressDlg.setMessage("请稍候...");
                                        m_progressDlg.setCancelable(false);
                                        m_progressDlg.setCanceledOnTouchOutside(false);
                                        UIHelper.downFile(MainActivity.this, versionBean.getUrl(), m_progressDlg);
                                        dismissDialog();
                                    }
                                });
                            } else {
                                //非强制更新
                                updateSimpleAlertDialog("发现新版本", versionBean.getRemark(), true, "暂不升级", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dismissDialog();
                                    }
                                }, "去升级", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        m_progressDlg.setTitle("正在下载");
                                        m_progressDlg.setMessage("请稍候...");
                                        m_progressDlg.setCancelable(false);
                                        m_progressDlg.setCanceledOnTouchOutside(false);
                                        UIHelper.downFile(MainActivity.this, versionBean.getUrl(), m_progressDlg);
                                        dismissDialog();
                                    }
                                });
                            }
                        }

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                    }
                });
    }

    /**
     * Called from the guide listeners. Only the first advert of a non-empty list is shown, as a
     * new A_WelfareDialog built from its image URL and item. A null result or an empty list shows
     * nothing.
     */
    public void getHomeAds() {
        netApi.getHomeAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<AdvertisResponse>() {
                    @Override
                    public void onNextSuccess(AdvertisResponse response) {
                        AdvertisResponse.AdvertisListResult result = response.getResult();
                        if (result != null) {
                            List<AdvertResult> items = result.getItems();
                            if (!StringUtils.isEmptyList(items)) {
                                welfaredialog = new A_WelfareDialog(MainActivity.this, items.get(0).getImageUrl(), items.get(0));
                                welfaredialog.show();
                            }
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                    }
                });
    }

    /**
     * Unlike the receiver, this both shows and hides the badge, following isAnyServiceNotice. A
     * null result or a null badge leaves the badge as it was.
     */
    public void BottomNavigationInfo() {
        netApi.BottomNavigationInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<QtyResponse>() {
                    @Override
                    public void onNextSuccess(QtyResponse response) {
                        QtyResponse.Qty result = response.getResult();
                        if (result != null) {
                            if (wgt_badge != null) {
                                if (result.isAnyServiceNotice()) {
                                    wgt_badge.setVisibility(View.VISIBLE);
                                } else {
                                    wgt_badge.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                    }
                });
    }

    /**
     * Sticky delivery means a message posted before register still reaches this method. Removing
     * it at once keeps it from being delivered again to a later registration. Only the name
     * course-details opens a course, using courseId and id.
     */
    @Subscribe(sticky = true)
    public void onEventMessage(JumpAppMessage message) {
        if (message != null) {
            EventBus.getDefault().removeStickyEvent(message);
            if ("course-details".equals(message.getName())) {
                RouterHelper.jumpToCourseDetail(message.getCourseId(), message.getId());
            }
        }

    }

    /**
     * Back must be pressed twice within 2000 ms. With exitTime 10000, a press at 11500 (difference
     * 1500) moves the task to the background, while a press at 12500 (difference 2500) shows the
     * hint again and resets exitTime to 12500. moveTaskToBack hides the task instead of finishing
     * the activity. Back key-downs are always consumed; every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.show("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                moveTaskToBack(true);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        showLoadding(false);
    }

    /**
     * Undoes the registrations made in onCreate. unregisterReceiver relies on mMainReceiver having
     * been registered there. The alert dialog is dismissed and its reference cleared so it does
     * not outlive the window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mMainReceiver);
        EventBus.getDefault().unregister(this);
        if(customAlertDialog!=null){
            customAlertDialog.dismiss();
            customAlertDialog =null;
        }
    }

    /**
     * Created and registered in onCreate, unregistered in onDestroy.
     */
    private MainReceiver mMainReceiver;


    /**
     * Four-page first-run guide labelled page. Pages one to three size their v_bar spacer to the
     * status bar height and give iv_pass a click that calls remove on the controller. Page four
     * sets no inflate listener, so it gets neither. getHomeAds is requested both on onIsShow(true)
     * and on onRemoved while isShowing() still reports true, so one guide run can reach it from
     * both callbacks.
     */
    private void setGuide() {
        NewbieGuide.with(this)//传入activity
                .setLabel("page")//设置引导层标示区分不同引导层
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        Log.e("MAIN_TAG", "NewbieGuide onShowed: ");
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        Log.e("MAIN_TAG", "NewbieGuide  onRemoved: ");
                        // The advert is requested at removal only when controller.isShowing()
                        // still reports true at that moment.
                        if (controller.isShowing()) {

                            getHomeAds();


                        }
                    }

                    @Override
                    public void onIsShow(boolean isShow) {
                        // A false value skips the advert request here.
                        if (isShow) {
                            getHomeAds();
                        }

                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int page) {
                        Log.w("MAIN_TAG", "引导页切换：" + page);

                    }
                })
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_home_01)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                View v_bar = view.findViewById(R.id.v_bar);
                                ViewGroup.LayoutParams layoutParams = v_bar.getLayoutParams();
                                // The height is written into the existing LayoutParams before the
                                // guide view is laid out, so the spacer matches the status bar
                                // that onCreate made transparent.
                                layoutParams.height = ScreenUtils.getStatusBarHeight(MainActivity.this);
                                ImageView iv_pass = view.findViewById(R.id.iv_pass);
                                iv_pass.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                            }
                        }))
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_home_02)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                View v_bar = view.findViewById(R.id.v_bar);
                                ViewGroup.LayoutParams layoutParams = v_bar.getLayoutParams();
                                layoutParams.height = ScreenUtils.getStatusBarHeight(MainActivity.this);
                                ImageView iv_pass = view.findViewById(R.id.iv_pass);
                                iv_pass.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                            }
                        }))
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_home_03)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                View v_bar = view.findViewById(R.id.v_bar);
                                ViewGroup.LayoutParams layoutParams = v_bar.getLayoutParams();
                                layoutParams.height = ScreenUtils.getStatusBarHeight(MainActivity.this);
                                ImageView iv_pass = view.findViewById(R.id.iv_pass);
                                iv_pass.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                            }
                        }))
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_home_04)
                )
                .show();//显示引导层
    }

    /**
     * Same flow and listeners as setGuide, but labelled dPage and with five pages. The first four
     * size v_bar and wire iv_pass to remove; the fifth sets no inflate listener.
     */
    private void setDGuide() {
        NewbieGuide.with(this)//传入activity
                .setLabel("dPage")//设置引导层标示区分不同引导层
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        Log.e("MAIN_TAG", "NewbieGuide onShowed: ");
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        Log.e("MAIN_TAG", "NewbieGuide  onRemoved: ");
                        // As in setGuide, the advert is requested on removal only while the
                        // controller still reports that it is showing.
                        if (controller.isShowing()) {

                            getHomeAds();


                        }
                    }

                    @Override
                    public void onIsShow(boolean isShow) {
                        if (isShow) {
                            getHomeAds();
                        }

                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int page) {
                        Log.w("MAIN_TAG", "引导页切换：" + page);

                    }
                })
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_home_d_01)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                View v_bar = view.findViewById(R.id.v_bar);
                                ViewGroup.LayoutParams layoutParams = v_bar.getLayoutParams();
                                // Each page repeats this sizing because every guide layout carries
                                // its own v_bar spacer.
                                layoutParams.height = ScreenUtils.getStatusBarHeight(MainActivity.this);
                                ImageView iv_pass = view.findViewById(R.id.iv_pass);
                                iv_pass.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                            }
                        }))
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_home_d_02)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                View v_bar = view.findViewById(R.id.v_bar);
                                ViewGroup.LayoutParams layoutParams = v_bar.getLayoutParams();
                                layoutParams.height = ScreenUtils.getStatusBarHeight(MainActivity.this);
                                ImageView iv_pass = view.findViewById(R.id.iv_pass);
                                iv_pass.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                            }
                        }))
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_home_d_03)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                View v_bar = view.findViewById(R.id.v_bar);
                                ViewGroup.LayoutParams layoutParams = v_bar.getLayoutParams();
                                layoutParams.height = ScreenUtils.getStatusBarHeight(MainActivity.this);
                                ImageView iv_pass = view.findViewById(R.id.iv_pass);
                                iv_pass.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                            }
                        }))
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_home_d_04)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                View v_bar = view.findViewById(R.id.v_bar);
                                ViewGroup.LayoutParams layoutParams = v_bar.getLayoutParams();
                                layoutParams.height = ScreenUtils.getStatusBarHeight(MainActivity.this);
                                ImageView iv_pass = view.findViewById(R.id.iv_pass);
                                iv_pass.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                            }
                        }))
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_home_d_05)
                )
                .show();//显示引导层
    }

    /**
     * Builds a fresh WeChat API handle on each call and sends the request only when WeChat is
     * installed; otherwise it shows a toast. userName and path are copied straight into the
     * request.
     */
    public void launchMiniProgram(String userName, String path, int miniProgramMode) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        if (api.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;
            req.path = path;
            // Mode 0 requests the preview build and mode 1 sets miniprogramType to 0. Any other
            // mode leaves the field at the request's default.
            if (miniProgramMode == 0){
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
            }else if (miniProgramMode == 1){
                req.miniprogramType = 0;    //正式版：1
            }

            api.sendReq(req);
        } else {
            ToastUtils.show("未安装微信或微信版本不支持");
        }

    }

}
