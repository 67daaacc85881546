/*
 * Shows the paged list of comments for one topic, with pull-to-refresh, load-more at the end of
 * the list, and deletion. onCreate binds the views and injects topicId from the launching intent.
 * initRecycle then sets up the list and fires the first load. loaddate fetches one page at offset
 * skipCount. Its reply fills CommentsAdapter and uses the page size to decide whether the footer
 * still offers more. A delete is posted first, and then the list reloads from the first page.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.GoodsCommentQueryResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.JkFooterLayout;
import com.studio.sfkr.healthier.common.ui.MyGridLayoutManager;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.ToastUtil;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.adapter.base.CommentsAdapter;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class LeaveMessageActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.ultimateRecyclerView)
    UltimateRecyclerView ultimateRecyclerView;
    @BindView(R.id.ll_default)
    LinearLayout ll_default;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_bar)
    View v_bar;
    /**
     * Filled by RouterHelper.inject in onCreate. loaddate sends it as the topic to query, so
     * injection has to happen before initRecycle.
     */
    @Autowired
    String topicId;


    private JkFooterLayout footerLayout;
    private WrapRecyclerView wrapRecyclerView;
    /**
     * Offset of the next page to fetch. A value of 0 means the next reply replaces the list, and
     * each full page adds 20.
     */
    private int skipCount = 0;
    /**
     * Set while a request is out. It blocks load-more calls but not refreshes.
     */
    private boolean isLoading = false;
    private CommentsAdapter commentsAdapter;
    private NetApi netApi;
    private CompositeDisposable manager;
    private boolean isJk724User = false;

    private void initRecycle() {
        //UltimateRecyclerView加载更多底部布局
        footerLayout = new JkFooterLayout(mContext);
        ultimateRecyclerView.setSecondFooterLayout(footerLayout);
        wrapRecyclerView=ultimateRecyclerView.getRefreshableView();
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 1);
        wrapRecyclerView.setLayoutManager(layoutManager);
        commentsAdapter=new CommentsAdapter(this);
        wrapRecyclerView.setAdapter(commentsAdapter);
        loaddate(true);
        initEvent();

    }

    private void initEvent() {
        //下拉刷新
        ultimateRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WrapRecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WrapRecyclerView> refreshView) {
                loaddate(true);
            }
        });

        //上拉加载更多
        ultimateRecyclerView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Load-more only asks for a page while the footer was last set to has-data by a
                // full page.
                if (footerLayout.isHasMoreData()) {
                    loaddate(false);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_message);
        ButterKnife.bind(this);
        // Views are bound first, then topicId is injected. Both must be in place before
        // initRecycle, which reads the views and starts a request with topicId.
        RouterHelper.inject(this);
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)
                .init();
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("客户留言");
        ivBack.setOnClickListener(this);
        initRecycle();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // loaddate and SubmitDeleteComment call through netApi, so it must be set before any
        // request starts.
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }


    /**
     * react true refreshes: skipCount goes back to 0 and the reply replaces the list; false
     * appends the next page. Nothing is sent while UserConstant.isquery is set. A load-more is
     * dropped while a request is out, but a refresh is still sent then. Example: after two full
     * pages skipCount is 40; loaddate(true) asks for offset 0, and the reply clears the 40 rows
     * before adding the new ones.
     */
    public void loaddate(boolean react) {
        if (UserConstant.isquery) {
            return;
        }
        if (!react && isLoading) {
            return;
        }
        isLoading = true;
        if (react) {
            skipCount = 0;
        }
        Observable<GoodsCommentQueryResponse> observable = netApi.GetCommon(topicId,skipCount);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<GoodsCommentQueryResponse>() {
                    @Override
                    public void onNextSuccess(GoodsCommentQueryResponse response) {
                        isLoading = false;
                        GoodsCommentQueryResponse.GoodsCommentResult result = response.getResult();
                        // skipCount is read here when the reply arrives, not when the request was
                        // sent.
                        if (skipCount == 0) {
                            commentsAdapter.getData().clear();
                        }
                        // An empty page shows ll_default only when no rows are listed. Rows already
                        // listed are kept.
                        if (StringUtils.isEmptyList(result.getItems())) {
                            ll_default.setVisibility(commentsAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            commentsAdapter.getData().addAll(result.getItems());
                            ll_default.setVisibility(View.GONE);
                        }
                        commentsAdapter.notifyDataSetChanged();
                        // Keeps paging while a full 20-item page is returned. A shorter page
                        // switches the footer to no more data.
                        if (!StringUtils.isEmptyList(result.getItems()) && result.getItems().size() >= 20) {
                            // For example, 20 items at skipCount 0 move it to 20 and keep more
                            // enabled. A later page of 7 leaves it at 20 and ends paging.
                            skipCount = skipCount + 20;
                            commentsAdapter.loadMoreComplete();
                            footerLayout.setHasData();
                        } else {
                            commentsAdapter.loadMoreEnd();
                            footerLayout.setNoData();
                        }
                        ultimateRecyclerView.onRefreshComplete();
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        // On error only the loading flag and the refresh indicator are reset.
                        // skipCount stays, so the next load-more asks for the same page again.
                        isLoading = false;
                        ultimateRecyclerView.onRefreshComplete();
                    }
                });
    }


    public void deletecomment(String id) {
        SubmitDeleteComment(id);
    }


    private void SubmitDeleteComment(String id) {
        // The loading dialog is shown before the call and hidden in both reply paths.
        showLoadding(true);
        netApi.SubmitDeleteComment(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override
                    public void onNextSuccess(BaseResponse response) {
                        showLoadding(false);
                        if (response.isSuccess()) {
                            ToastUtil.showToast(mContext, "删除成功");
                            // A successful delete reloads from offset 0, so the removed row
                            // disappears and paging starts over.
                            loaddate(true);
                        } else {
                            // A failed delete leaves the list unchanged and shows the server's
                            // error message.
                            ToastUtil.showToast(mContext, response.getError().getMessage());
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showLoadding(false);
                    }
                });
    }


    @Override
    public void onLoadMoreRequested() {

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Only iv_back is registered with this listener, in onCreate; its click closes the screen.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
