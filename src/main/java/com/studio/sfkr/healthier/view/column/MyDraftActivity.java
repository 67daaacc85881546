/*
 * Shows the user's drafts under two tabs, articles and videos, that switch between two fragments
 * in one container by hide and show. The fragments report their counts through putnumber and
 * putnumbers, which relabel the tabs. A click on the right title text toggles the edit mode of the
 * visible fragment's adapter, switching the label between "编辑" and "完成" and showing or hiding that
 * fragment's bottom panel. Every resume after the first reloads both fragment lists.
 */
package com.studio.sfkr.healthier.view.column;

import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.ui.TabLayoutIndicatorRunable;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

public class MyDraftActivity extends BaseActivity {
    TextView tvTitle;
    TextView tvRight;
    TabLayout tabMyDraft;
    View v_bar;
    DraftArticlesFragment articlesFragment;
    DraftVideosFragment videosFragment;
    /**
     * 0 while the articles tab is selected, 1 for videos; decides which fragment the right text
     * acts on.
     */
    private int currentPage = 0;
    private int articlesSum;
    private int videosSum;
    private TabLayout.Tab articlestab;
    private TabLayout.Tab videostab;
    private boolean isfirst = true;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_draft);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)
                .init();
        initView();
        // A null bundle means a fresh start; otherwise the restored fragments are found by the
        // tags set in addChildFragment.
        if (null == bundle) {
            this.addChildFragment();
        } else {
            articlesFragment = (DraftArticlesFragment) getFragmentManager().findFragmentByTag("articles");
            videosFragment = (DraftVideosFragment) getFragmentManager().findFragmentByTag("videos");
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume is skipped, so reloads happen only when returning to the screen.
        if (!isfirst) refreshData();
        isfirst = false;
    }

    //fragment切换
    private void addChildFragment() {
        articlesFragment=new DraftArticlesFragment();
        videosFragment=new DraftVideosFragment();

        getFragmentManager().beginTransaction().add(R.id.fl_container, this.articlesFragment, "articles").add(R.id.fl_container, this.videosFragment, "videos").commit();
        // Starts on articles, which matches the first tab that TabLayout selects when it is added.
        getFragmentManager().beginTransaction().hide(this.videosFragment).show(this.articlesFragment).commit();
    }

    //初始化
    private void initView() {
        // Starts hidden; the tab listener and the count callbacks also set it to GONE.
        tvRight.setVisibility(View.GONE);
        tvRight.setText("编辑");
        tvRight.setTextColor(Color.parseColor("#666666"));
        tvTitle.setText("我的草稿");
        tabMyDraft.post(new TabLayoutIndicatorRunable(tabMyDraft));
        initTab();
    }

    /**
     * 初始化tab
     */
    private void initTab() {
        articlestab = tabMyDraft.newTab().setText("文章(0)");
        videostab = tabMyDraft.newTab().setText("视频(0)");
        tabMyDraft.addTab(articlestab);
        tabMyDraft.addTab(videostab);
        tabMyDraft.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                if (tab.getPosition() == 0) {
                    currentPage = 0;
                    transaction.hide(videosFragment)
                            .show(articlesFragment);
                    // Takes the label from the newly shown fragment's adapter, so each tab keeps
                    // its own edit state.
                    tvRight.setText(articlesFragment.adapter.isEdit() ? "完成" : "编辑");
                    tvRight.setVisibility(View.GONE);

                } else {
                    currentPage = 1;
                    transaction.hide(articlesFragment)
                            .show(videosFragment);
                    tvRight.setText(videosFragment.adapter.isEdit() ? "完成" : "编辑");
                    tvRight.setVisibility(View.GONE);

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
        // A count of 4 relabels the tab to "视频(4)".
        videosSum = count;
        videostab.setText("视频(" + videosSum + ")");
        if (currentPage == 1) {
            tvRight.setVisibility(View.GONE);
        }

    }

    /**
     * 回调数据
     */
    public void putnumber(int sum) {
        articlesSum = sum;
        articlestab.setText("文章(" + articlesSum + ")");
        if (currentPage == 0) {
            tvRight.setVisibility(View.GONE);
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // currentPage decides which fragment's adapter is toggled.
                if (currentPage == 0) {
                    // Flips the edit flag; true means the label reads "完成" and the bottom panel is
                    // shown.
                    boolean edit = !articlesFragment.adapter.isEdit();
                    articlesFragment.adapter.setEdit(edit);
                    tvRight.setText(edit ? "完成" : "编辑");
                    articlesFragment.rlButtom.setVisibility(edit ? View.VISIBLE : View.GONE);
                    articlesFragment.setUserVisibleHint(false);
                    // Redraws every row so the new edit state shows at once.
                    articlesFragment.adapter.notifyDataSetChanged();
                } else {
                    boolean edit = !videosFragment.adapter.isEdit();
                    videosFragment.adapter.setEdit(edit);
                    tvRight.setText(edit ? "完成" : "编辑");
                    videosFragment.rlButtom.setVisibility(edit ? View.VISIBLE : View.GONE);
                    videosFragment.adapter.notifyDataSetChanged();
                }
                break;
        }
    }


    private void refreshData() {
        refreshColumn();
        refreshVideo();
    }

    /**
     * 刷新专栏
     */
    private void refreshColumn() {
        // Skips the reload when no fragment was created or found by tag.
        if (articlesFragment!=null){
        articlesFragment.getHealthArticles(true);
        }
    }

    /**
     * 刷新视频
     */
    private void refreshVideo() {
        if (videosFragment!=null){
        videosFragment.getHealthVideos(true);
        }
    }

    /**
     * Nothing to set up: this activity makes no network calls of its own.
     */
    @Override
    protected void setupActivityComponent(AppComponent component) {

    }
}
