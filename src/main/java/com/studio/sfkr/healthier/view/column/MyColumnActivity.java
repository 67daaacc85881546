/*
 * Runs the user's column screen: a title bar with a draft-box link, a panel with today's solar and
 * lunar date, and two tabs that switch between an articles fragment and a videos fragment stacked
 * in one container. onCreate binds views, fills isVideo from the intent and builds the tabs, then
 * either adds both fragments or, after recreation, finds them again by tag. Each onResume fetches
 * the column statistics to relabel the draft link and both tabs, and every resume after the first
 * also makes both fragments reload. Requests are tracked in a CompositeDisposable that
 * setupActivityComponent creates and onDestroy disposes.
 */
package com.studio.sfkr.healthier.view.column;

import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.ColumnResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.TabLayoutIndicatorRunable;
import com.studio.sfkr.healthier.common.util.Lunar;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;

public class MyColumnActivity extends BaseActivity {
    /**
     * True makes the videos tab start selected and the videos fragment start shown; read by
     * initTab and addChildFragment.
     */
    boolean isVideo;
    TextView tvTitle;
    TextView tvRight;
    TabLayout tabMyDraft;
    ImageView tv_add_column;
    View v_bar;
    RelativeLayout rl_column_add_view;
    LinearLayout ll_column_add;
    LinearLayout ll_column_add_articles;
    LinearLayout ll_column_add_video;
    TextView tv_column_day;
    TextView tv_column_week;
    TextView tv_column_month;
    TextView tv_column_cn;
    RelativeLayout rl_close_btn;
    HealthArticlesFragment articlesFragment;
    HealthVideosFragment videosFragment;
    /**
     * 0 while the articles tab is selected, 1 for videos; written only by the tab listener.
     */
    private int currentPage = 0;
    /**
     * Set by the fragments' count callbacks but only stored; the tab labels come from the
     * statistics response instead.
     */
    private int articlesSum;
    private int videosSum;
    private TabLayout.Tab articlestab;
    private TabLayout.Tab videostab;
    /**
     * Makes the first onResume skip refreshData, so list reloads happen only when the screen is
     * resumed again.
     */
    private boolean isfirst = true;

    private NetApi netApi;
    /**
     * Holds live request subscriptions so onDestroy can cancel them; null before
     * setupActivityComponent and after onDestroy.
     */
    private CompositeDisposable manager;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_column);
        ButterKnife.bind(this);
        // Must come before initView and addChildFragment, since both read isVideo.
        RouterHelper.inject(this);
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)
                .init();
        initView();
        // A null bundle means a fresh start; otherwise the fragment manager has restored both
        // fragments, so they are found by the tags given in addChildFragment instead of being
        // added a second time.
        if (null == bundle) {
            this.addChildFragment();
        } else {
            articlesFragment = (HealthArticlesFragment) getFragmentManager().findFragmentByTag("articles");
            videosFragment = (HealthVideosFragment) getFragmentManager().findFragmentByTag("videos");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        GetMyHealthColumnInfo();//个人专栏首页个人统计数据
        if (!isfirst) refreshData();
        isfirst = false;
    }

    //fragment切换
    private void addChildFragment() {
        articlesFragment = new HealthArticlesFragment();
        videosFragment = new HealthVideosFragment();
        // Both fragments go into the same fl_container and stay added; which one is seen is
        // decided only by hide and show.
        getFragmentManager().beginTransaction().add(R.id.fl_container, this.articlesFragment, "articles").add(R.id.fl_container, this.videosFragment, "videos").commit();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Shows the fragment that matches the tab initTab selected, so the first view and the tab
        // agree.
        if (isVideo) {
            transaction.hide(this.articlesFragment).show(this.videosFragment);
            transaction.commit();
        } else {
            transaction.hide(this.videosFragment).show(this.articlesFragment);
            transaction.commit();
        }
    }

    //初始化
    private void initView() {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("草稿箱");
        tvRight.setTextColor(Color.parseColor("#666666"));
        tvTitle.setText("我的专栏");
        // post runs the runnable later from the view's message queue, after this onCreate work has
        // finished.
        tabMyDraft.post(new TabLayoutIndicatorRunable(tabMyDraft));
        // The add button and the add panel swap visibility; the close button and onStop swap them
        // back.
        tv_add_column.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_add_column.setVisibility(View.GONE);
                rl_column_add_view.setVisibility(View.VISIBLE);
            }
        });
        rl_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_add_column.setVisibility(View.VISIBLE);
                rl_column_add_view.setVisibility(View.GONE);
            }
        });
        initTab();
        inittime();
    }


    //获取时间
    private void inittime() {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);

        // Index 0 is Sunday because Calendar.DAY_OF_WEEK counts Sunday as 1.
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March gives 2 + 1 = 3 and the text reads like "2024/3".
        int moth = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Wednesday gives DAY_OF_WEEK 4, so index 3 selects "星期三"; the clamp below keeps the index
        // from going negative.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek < 0) dayOfWeek = 0;
        Lunar lunar = new Lunar(calendar);

        tv_column_day.setText(day + "");
        tv_column_week.setText(weekDays[dayOfWeek]);
        tv_column_month.setText(year + "/" + moth);
        tv_column_cn.setText("农历" + lunar.toString());
    }

    /**
     * 初始化tab
     */
    private void initTab() {
        articlestab = tabMyDraft.newTab().setText("文章(0)");
        videostab = tabMyDraft.newTab().setText("视频(0)");
        tabMyDraft.addTab(articlestab);
        // The second argument selects the videos tab when isVideo is true. The listener is
        // attached afterwards, so this first selection does not fire it; addChildFragment sets the
        // matching visibility instead.
        tabMyDraft.addTab(videostab, isVideo);
        tabMyDraft.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                // Position 0 is the articles tab; any other position shows videos.
                if (tab.getPosition() == 0) {
                    currentPage = 0;
                    transaction.hide(videosFragment)
                            .show(articlesFragment);
                } else {
                    currentPage = 1;
                    transaction.hide(articlesFragment)
                            .show(videosFragment);
                }
                transaction.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 视频个数
     */
    public void putnumbers(int count) {
        videosSum = count;
    }

    /**
     * 回调数据
     */
    public void putnumber(int sum) {
        articlesSum = sum;
    }

    /**
     * Called by the view binding for the back button, the draft-box link and the two add rows.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                RouterHelper.jump("/column/my-draft");
                break;
            case R.id.ll_column_add_articles:
                RouterHelper.jumpToArticleEdit("");
                break;
            case R.id.ll_column_add_video:
                RouterHelper.jump("/publis/video");
                break;
        }
    }


    /**
     * Reloads both lists; called only from onResume after the first resume.
     */
    private void refreshData() {
        refreshColumn();
        refreshVideo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Collapses the add panel so the screen comes back showing the add button.
        tv_add_column.setVisibility(View.VISIBLE);
        rl_column_add_view.setVisibility(View.GONE);
    }

    /**
     * 刷新专栏
     */
    private void refreshColumn() {
        // Skips the reload when no fragment was created or found by tag.
        if (articlesFragment != null) {
            articlesFragment.getHealthArticles(true);
        }
    }

    /**
     * 刷新视频
     */
    private void refreshVideo() {
        if (videosFragment != null) {
            videosFragment.getHealthVideos(true);
        }
    }

    /**
     * 个人专栏首页个人统计数据
     */
    public void GetMyHealthColumnInfo() {
        // netApi must already be set by setupActivityComponent, since it is used here without a
        // null check.
        netApi.GetMyHealthColumnInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        if (manager != null) {
                            manager.add(disposable);
                        }
                    }
                })
                .subscribe(new NetObserver<ColumnResponse>() {
                    @Override
                    public void onNextSuccess(ColumnResponse response) {

                        // A draft count of 3 shows "草稿箱(3)"; the tab labels are rebuilt from the
                        // same response.
                        tvRight.setText("草稿箱(" + response.getDraftQty() + ")");
                        videostab.setText("视频(" + response.getCollegeVideoQty() + ")");
                        articlestab.setText("文章(" + response.getCollegeArticleQty() + ")");
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                    }
                });
    }


    @Override
    protected void setupActivityComponent(AppComponent componet) {
        netApi = componet.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests, then drops the container so later subscriptions are not added
        // to a disposed one.
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

}
