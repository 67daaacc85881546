/*
 * Hosts three fragments in one container and switches among them with a three-tab TabLayout, using
 * hide and show instead of replace. The tabs are unanswered questions (UnAnswerFragment), answered
 * questions (AnswerFragment) and asking peers (PeerAnswerFragment). On a fresh start all three are
 * added and the unanswered one is shown. After a restore they are found again by tag. Every
 * onResume after the first asks each fragment to reload from its first page, and the back view
 * finishes the activity.
 */
package com.studio.sfkr.healthier.view.issue;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.ui.TabLayoutIndicatorRunable;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;

public class IssueAnswerActivity extends BaseActivity {
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tab_my_draft)
    TabLayout tabMyDraft;
    /**
     * Assigned either by addChildFragment or, after a restore, by tag lookup, in which case they
     * may be null.
     */
    AnswerFragment answerFragment;
    UnAnswerFragment unAnswerFragment;
    PeerAnswerFragment peerAnswerFragment;


    private NetApi netApi;

    private CompositeDisposable manager;

    /**
     * Skips the refresh on the first onResume, which follows creation, when AnswerFragment already
     * loads in its onCreateView.
     */
    private boolean isfirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_answer);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        initView();
        //代码修改数据以后，会重新启动，这时会再添加一遍Fragment
        if (savedInstanceState == null) {
            addChildFragment();
        } else {
            // These tags must match the ones used in addChildFragment, or the lookups return null.
            answerFragment = (AnswerFragment) getFragmentManager().findFragmentByTag("answer");
            unAnswerFragment = (UnAnswerFragment) getFragmentManager().findFragmentByTag("unAnswer");
            peerAnswerFragment = (PeerAnswerFragment) getFragmentManager().findFragmentByTag("peerAnswer");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isfirst) {
            refreshData();
        }
        isfirst = false;
    }

    private void addChildFragment() {
        answerFragment = new AnswerFragment();
        unAnswerFragment = new UnAnswerFragment();
        peerAnswerFragment = new PeerAnswerFragment();
        // The first transaction adds all three fragments, and the second, committed after it,
        // hides all but the unanswered one to match the first tab.
        getFragmentManager().beginTransaction()
                .add(R.id.fl_container, answerFragment, "answer")
                .add(R.id.fl_container, unAnswerFragment, "unAnswer")
                .add(R.id.fl_container, peerAnswerFragment, "peerAnswer")
                .commit();
        getFragmentManager().beginTransaction()
                .hide(answerFragment)
                .hide(peerAnswerFragment)
                .show(unAnswerFragment)
                .commit();
    }


    private void initView() {
        tvRight.setVisibility(View.GONE);
        tvTitle.setText("健康问答");
        // Posted so the indicator adjustment runs after the tab strip has been laid out.
        tabMyDraft.post(new TabLayoutIndicatorRunable(tabMyDraft));
        initTab();
    }


    private void initTab() {
        // This add order fixes tab positions 0, 1 and 2, which the listener below maps to
        // fragments.
        tabMyDraft.addTab(tabMyDraft.newTab().setText("未回答"));
        tabMyDraft.addTab(tabMyDraft.newTab().setText("已回答"));
        tabMyDraft.addTab(tabMyDraft.newTab().setText("向同行提问"));
        tabMyDraft.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // Position 0 shows unanswered, 1 shows answered, and any other position shows the
                // peer fragment; the other two are always hidden.
                if (tab.getPosition() == 0) {
                    ft.hide(answerFragment).hide(peerAnswerFragment).show(unAnswerFragment);
                } else if (tab.getPosition() == 1) {
                    ft.hide(unAnswerFragment).hide(peerAnswerFragment).show(answerFragment);
                } else {
                    ft.hide(unAnswerFragment).hide(answerFragment).show(peerAnswerFragment);
                }
                ft.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back view is routed here, so other ids are ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void refreshData() {
        // Each fragment reloads starting from its first page.
        refreshColumn();
        refreshVideo();
        refreshMyVideo();
    }

    /**
     * After a restore, these fields are looked up by tag and may be null if not found. Each
     * refresh therefore checks them first.
     */
    private void refreshColumn() {
        if (unAnswerFragment != null) {
            unAnswerFragment.getHealthArticles(true);
        }
    }

    private void refreshVideo() {
        if (answerFragment != null) {
            answerFragment.getHealthVideos(true);
        }
    }

    private void refreshMyVideo() {
        if (peerAnswerFragment != null) {
            peerAnswerFragment.MyWenDaList(true);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Stores the API handle and creates the disposable container that onDestroy later
        // disposes.
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset make a repeated teardown harmless.
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }
}
