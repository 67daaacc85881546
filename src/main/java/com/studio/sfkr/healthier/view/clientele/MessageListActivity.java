/*
 * Shows the messages of one category, identified by the code extra, in pages of 20 fetched from
 * NetApi.GetMessageAll. onCreate injects title and code and binds the views, then initRecycle
 * builds the list and loads the first page. initEvent adds pull-to-refresh, which reloads from
 * offset 0, and a last-item listener that fetches the next page while the footer reports more
 * data. Every load shares skipCount and isLoading, which track the next offset and block
 * overlapping page requests. Tapping a message navigates by its extras action or opens its URL,
 * and the right title button, after confirmation, deletes the whole category and closes the
 * screen.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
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
import com.studio.sfkr.healthier.common.net.support.bean.MessageListResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_CustomAlertDialog;
import com.studio.sfkr.healthier.common.ui.JkFooterLayout;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.ToastUtil;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.adapter.base.MessageListAdapter;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @Desc:消息列表
 */
public class MessageListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Category name passed in through the router and shown as the screen title;
     * RouterHelper.inject sets it in onCreate, so it is null before then.
     */
    @Autowired
    String title;
    /**
     * Category code sent with every list request and with the clear request.
     */
    @Autowired
    String code;
    @BindView(R.id.ultimateRecyclerView)
    UltimateRecyclerView ultimateRecyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_bar)
    View v_bar;
    private WrapRecyclerView wrapRecyclerView;
    private MessageListAdapter commentsAdapter;
    private CompositeDisposable manager;
    private JkFooterLayout footerLayout;
    private NetApi netApi;
    /**
     * Items of the most recent page only; each successful load overwrites it.
     */
    private List<MessageListResponce.ItemsBean> result;
    /**
     * Offset of the next page to request; it is reset to 0 for a first load and advanced by 20
     * after each full page.
     */
    private int skipCount = 0;
    /**
     * True while a list request is in flight; it blocks follow-up page loads but not first loads.
     */
    private boolean isLoading = false;
    /**
     * Confirmation dialog for clearing the category; each tap of the right button creates a new
     * one.
     */
    private A_CustomAlertDialog deletDialog;


    /**
     * Sets up the list and its adapter, then loads the first page, so netApi must already be set
     * by setupActivityComponent.
     */
    private void initRecycle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        footerLayout = new JkFooterLayout(mContext);
        ultimateRecyclerView.setSecondFooterLayout(footerLayout);
        wrapRecyclerView = ultimateRecyclerView.getRefreshableView();
        wrapRecyclerView.setLayoutManager(layoutManager);
        commentsAdapter = new MessageListAdapter(this);
        wrapRecyclerView.setAdapter(commentsAdapter);
        commentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // the adapter holds every loaded page, result only the latest one
                MessageListResponce.ItemsBean item = (MessageListResponce.ItemsBean) adapter.getData().get(position);
                // getExtras() must return an object here. A non-null action takes priority and is
                // routed by jumpUrl; otherwise a non-empty url is opened, and an item with neither
                // does nothing.
                if (item.getExtras().getAction() != null) {
                    jumpUrl(item.getExtras());
                } else {
                    if (!StringUtils.isEmpty(item.getUrl()))
                        RouterHelper.openUrl(item.getUrl());
                }
            }
        });

        loaddate(true);
    }

    /**
     * Maps an extras action string to a screen; an action not listed here does nothing. The two
     * detail actions read the id from actionParams, and the others take no parameters.
     */
    private void jumpUrl(MessageListResponce.Extras extras) {
        switch (extras.getAction()) {
            case "article-details":
                RouterHelper.jumpToArticleDetails(extras.getActionParams().getId());
                break;
            case "video-details":
                RouterHelper.jumpToVideoDetails(extras.getActionParams().getId(), false);
                break;
            case "my-memberprivilege":
                RouterHelper.jumpToMyMeber();
                break;
            case "clientele-record":
                RouterHelper.jumpToClienteleRecoed();
                break;
            case "visit-record":
                RouterHelper.jumpToVisitRecoed();
                break;
            case "invite-record":
                RouterHelper.jumpToInviteRecoed();
                break;
            case "my-column":
                // my-column and my-column-video differ only in the boolean passed to
                // jumpToMyColumn.
                RouterHelper.jumpToMyColumn(false);
                break;
            case "my-column-video":
                RouterHelper.jumpToMyColumn(true);
                break;
            case "issue-answer":
                RouterHelper.jumpToIssue();
                break;
            case "leave-message":
                // The id is read through SPUtil under healthManagerId with "" as the default, so
                // nothing opens when no id was saved.
                String healthManagerId = (String) SPUtil.getParam(this, "healthManagerId", "");
                if (!StringUtils.isEmpty(healthManagerId))
                    RouterHelper.jumpToLeaveMessage(healthManagerId);

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the message center layout.
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        // Must run before tvTitle.setText(title) below, since it fills title and code.
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        ivBack.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.color_333333));
        tvTitle.setText(title);
        tvRight.setText("清空");
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        initRecycle();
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
        //加载更多
        ultimateRecyclerView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // loaddate sets the footer state, so further pages are requested only after a full
                // page of 20 has come back.
                if (footerLayout.isHasMoreData()) {
                    loaddate(false);
                }
            }
        });
    }

    @Override
    protected void setupActivityComponent(@NonNull AppComponent appComponent) {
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

    private Consumer<Disposable> track() {
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable d) {
                manager.add(d);
            }
        };
    }

    public void loaddate(boolean isfirst) {
        // While UserConstant.isquery is true, every list load, first or not, is skipped.
        if (UserConstant.isquery)
            return;
        // Page loads are skipped while a request is in flight, but a first load always proceeds,
        // so a refresh can be sent while a page load is still pending.
        if (!isfirst && isLoading)
            return;
        isLoading = true;
        if (isfirst)
            skipCount = 0;
        netApi.GetMessageAll(code, skipCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(track())
                .subscribe(new NetObserver<MessageListResponce>() {
                    @Override
                    public void onNextSuccess(MessageListResponce responce) {
                        isLoading = false;
                        result = responce.getResult().getItems();
                        // Whether to clear depends on skipCount at response time rather than on
                        // isfirst. It is 0 only for the first page, so a refresh replaces the list
                        // and later pages append.
                        if (skipCount == 0)
                            commentsAdapter.getData().clear();
                        commentsAdapter.getData().addAll(result);
                        commentsAdapter.notifyDataSetChanged();
                        ultimateRecyclerView.onRefreshComplete();

                        // A page with fewer than 20 items is the last one; a full page advances
                        // the offset to the next page.
                        if (result.size() < 20) {
                            // Example: a first load returns 20 items, so skipCount becomes 20 and
                            // the footer shows more data. Scrolling to the end then requests
                            // offset 20; 7 items arrive and are appended, the footer switches to
                            // no data and skipCount stays 20, so later scrolls request nothing.
                            commentsAdapter.loadMoreEnd();
                            footerLayout.setNoData();
                        } else {
                            skipCount += 20;
                            commentsAdapter.loadMoreComplete();
                            footerLayout.setHasData();

                        }
                        ultimateRecyclerView.onRefreshComplete();
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {
                        // Clearing isLoading lets the next scroll retry, and because skipCount
                        // does not change on failure, it requests the same offset again.
                        isLoading = false;
                        ultimateRecyclerView.onRefreshComplete();

                    }
                });
    }

    /**
     * Deletes one message by id and on success reloads from the first page, so the list is rebuilt
     * rather than the item being removed locally.
     */
    public void deletOneItem(String id) {
        showLoadding(true);
        netApi.DeleteById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(track())
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override
                    public void onNextSuccess(BaseResponse responce) {
                        showLoadding(false);

                        if (responce.isSuccess()) {
                            loaddate(true);
                        } else {
                            ToastUtil.showToast(mContext, responce.getError().getMessage());
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {
                        showLoadding(false);

                    }
                });
    }

    /**
     * Deletes every message of this category. On success a toast confirms it and the activity
     * finishes; on a server-reported failure the toast shows the server's message and the screen
     * stays open.
     */
    private void DeleteByCategoryCode() {
        showLoadding(true);
        netApi.DeleteByCategoryCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(track())
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override
                    public void onNextSuccess(BaseResponse responce) {
                        showLoadding(false);
                        if (responce.isSuccess()) {
                            ToastUtil.showToast(mContext, "消息清理成功");
                            finish();
                        } else {
                            ToastUtil.showToast(mContext, responce.getError().getMessage());
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {
                        showLoadding(false);

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The confirm button starts DeleteByCategoryCode and dismisses the dialog without
                // waiting for the result, and the cancel button only dismisses.
                deletDialog = new A_CustomAlertDialog(mContext);
                deletDialog.setMessage("确认删除？").setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletDialog.dismiss();
                    }
                }).setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DeleteByCategoryCode();
                        deletDialog.dismiss();

                    }
                }).setIsCancel(true).show();


                break;
        }
    }
}
