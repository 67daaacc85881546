/*
 * Shows the user's courses in a two-tab screen, with a paged list under the tabs whose rows can be
 * swiped to reveal a delete action. onCreate binds the views, reads the injected position, builds
 * the tabs and list in initView, then selects the starting tab and loads its first page.
 * getCategoryIdQuery fetches pages of 20 from netApi.getMyCourseList using the shared skipCount
 * and type fields. Each request is numbered through requestId, so only the newest response touches
 * the list. deleteJL removes a learning record on the server and drops the matching rows locally.
 * Every subscription goes into manager, which onDestroy disposes.
 */
package com.studio.sfkr.healthier.view.classroom;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.CourseIngredientResponce;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyClassResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.JkFooterLayout;
import com.studio.sfkr.healthier.common.ui.SlideRecyclerView;
import com.studio.sfkr.healthier.common.ui.UltimateSlideRecyclerView;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.TabEntity;
import com.studio.sfkr.healthier.view.classroom.adapter.MyClassAdapter;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 我的课程
 */
public class MyCourseActivity extends BaseActivity {
    ImageView ivBack;
    ImageView ivRight;
    TextView tvTitle;
    CommonTabLayout stl_tab;
    UltimateSlideRecyclerView ultimateRecyclerView;
    View v_bar;
    /**
     * Holds the Disposable of each list and delete request so onDestroy can cancel all calls still
     * in flight; it is created in setupActivityComponent.
     */
    private CompositeDisposable manager;
    private JkFooterLayout footerLayout;
    private SlideRecyclerView wrapRecyclerView;
    /**
     * Starting tab index, filled from the Intent during RouterHelper.inject; onCreate also copies
     * it into type.
     */
    int position;
    private final String[] mTitles = {
            "最近学习", "已购课程"
    };
    private NetApi netApi;
    /**
     * Offset sent with each list request. A refresh resets it to 0, and each accepted response
     * adds 20, so after the first page it holds 20.
     */
    private int skipCount = 0;
    /**
     * Set on every request and cleared only by the newest request's callbacks; it stops the
     * last-item listener from starting a second page load while one is pending.
     */
    private boolean isLoading;
    /**
     * Incremented per request; a callback whose captured number differs is ignored, so a tab
     * switch during a load cannot mix the two tabs' rows.
     */
    private int requestId;
    /**
     * Index of the selected tab, sent to the server as the list type.
     */
    private int type = 0;
    private List<HealthyClassResponce> classList = new ArrayList<>();
    private MyClassAdapter classAdapter;
    private boolean isDelete = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        initView();
        // Repeats the tab listener's steps for the injected tab, so the first request already uses
        // that type and delete mode is on only when the tab is 0.
        stl_tab.setCurrentTab(position);
        type = position;
        if (classAdapter != null && wrapRecyclerView != null) {
            classAdapter.setDelete(type == 0);
            wrapRecyclerView.closeMenu();
        }
        getCategoryIdQuery(true);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("我的课程");

        // One TabEntity per title; the order of mTitles fixes each tab's index, which becomes
        // type.
        final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String title : mTitles) {
            tabEntities.add(new TabEntity(title));
        }
        stl_tab.setTabData(tabEntities);
        stl_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab switch closes any open swipe menu, enables delete only for tab 0, and
                // reloads from offset 0.
                type = position;
                if (classAdapter != null && wrapRecyclerView != null) {
                    classAdapter.setDelete(position == 0);
                    wrapRecyclerView.closeMenu();
                }
                getCategoryIdQuery(true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        footerLayout = new JkFooterLayout(this);
        ultimateRecyclerView.setSecondFooterLayout(footerLayout);
        wrapRecyclerView = ultimateRecyclerView.getRefreshableView();

        classAdapter = new MyClassAdapter(classList, isDelete);
        wrapRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh stays off until a response leaves the list non-empty.
        ultimateRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        classAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Adapter positions here run one above classList indexes, so tapping position 1
                // opens classList.get(0).
                RouterHelper.jumpToCourseDetail(classList.get(position - 1).getCourseId(),
                        classList.get(position - 1).getId());
            }
        });
        classAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Same one-position offset as item clicks; the row's id names the learning record
                // to delete.
                deleteJL(classList.get(position - 1).getId());
            }
        });
        // Shown by the adapter while classList is empty; its button simply closes this screen.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_my_course, null);
        TextView tv_go_study = emptyView.findViewById(R.id.tv_go_study);
        tv_go_study.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        classAdapter.setEmptyView(emptyView);
        wrapRecyclerView.setAdapter(classAdapter);

        initEvent();
    }

    private void initEvent() {
        //刷新
        ultimateRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<SlideRecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<SlideRecyclerView> refreshView) {
                getCategoryIdQuery(true);
            }
        });
        ultimateRecyclerView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Loads the next page only when the footer still reports more data and no request
                // is pending.
                if (footerLayout.isHasMoreData() && !isLoading) {
                    getCategoryIdQuery(false);
                }
            }
        });
    }

    /**
     * Loads one page for the current type. With isRefresh the offset restarts at 0 and the list is
     * replaced; otherwise the page is appended at skipCount.
     */
    private void getCategoryIdQuery(final boolean isRefresh) {
        if (isRefresh) {
            skipCount = 0;
        }
        // Captured per call so the callbacks can tell whether a newer request has started since.
        final int requestNo = ++requestId;
        isLoading = true;
        netApi.getMyCourseList(skipCount, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<CourseIngredientResponce>() {
                    @Override
                    public void onNextSuccess(CourseIngredientResponce courseIngredientResponce) {
                        // A stale response leaves isLoading alone because the newer request still
                        // owns it.
                        if (requestNo != requestId) {
                            return;
                        }
                        isLoading = false;
                        // An offset of 0 means this page is the first one, so old rows are
                        // replaced rather than appended.
                        if (skipCount == 0) {
                            classList.clear();
                        }
                        if (!StringUtils.isEmptyList(courseIngredientResponce.getItems())) {
                            classList.addAll(courseIngredientResponce.getItems());
                        }
                        // Pull-to-refresh is enabled only while there are rows to refresh.
                        ultimateRecyclerView.setMode(classList.size() == 0 ? PullToRefreshBase.Mode.DISABLED : PullToRefreshBase.Mode.PULL_FROM_START);
                        classAdapter.notifyDataSetChanged();
                        // End-of-data check. A first page of 13 rows gives 20 > 13, so the list
                        // ends. A full page of 20 gives 20 > 20 false, so more may follow. The
                        // offset grows even for an empty page.
                        skipCount += 20;
                        if (skipCount > classList.size()) {
                            classAdapter.loadMoreEnd();
                            footerLayout.setNoData();
                        } else {
                            classAdapter.loadMoreComplete();
                            footerLayout.setHasData();
                        }
                        ultimateRecyclerView.onRefreshComplete();
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        if (requestNo != requestId) {
                            return;
                        }
                        isLoading = false;
                        // On failure skipCount and the list stay unchanged, so the next load
                        // retries the same offset.
                        ultimateRecyclerView.onRefreshComplete();
                    }
                });

    }

    /**
     * Deletes one learning record. Per the existing note, a 204 error code closes the open swipe
     * menu, removes the rows and updates the refresh mode; any other error code, and the success
     * callback, change nothing.
     */
    private void deleteJL(final String id) {
        netApi.deleteLearnRecord(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override
                    public void onNextSuccess(BaseResponse baseResponse) {

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        // the server answers a successful delete with 204, which arrives here
                        if ("204".equals(error.getCode())) {
                            showToast("删除成功");
                            wrapRecyclerView.closeMenu();
                            // An explicit iterator allows removal while looping without
                            // ConcurrentModificationException, and every row with a matching id is
                            // removed, duplicates included.
                            Iterator<HealthyClassResponce> iterator = classList.iterator();
                            while (iterator.hasNext()) {
                                HealthyClassResponce receiveBean = iterator.next();
                                if (id.equals(receiveBean.getId())) {
                                    iterator.remove();
                                }
                            }
                            ultimateRecyclerView.setMode(classList.size() == 0 ? PullToRefreshBase.Mode.DISABLED : PullToRefreshBase.Mode.PULL_FROM_START);
                            classAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Wired to the back button by the view binding.
     */
    public void onClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending requests so their callbacks do not touch views after
        // destruction; nulling the field prevents reuse.
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }
}
