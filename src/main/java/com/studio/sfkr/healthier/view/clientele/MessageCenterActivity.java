/*
 * Shows the message center, a list of message categories fetched from NetApi.GetHealthStudio, with
 * a right-hand title button that marks every message read. onCreate binds the views and sets up
 * the title bar. initRecycle then builds the list and issues the first load, and initEvent hooks
 * pull-to-refresh to the same load. Every request passes through track(), which adds its
 * Disposable to the shared CompositeDisposable so that onDestroy can cancel anything still in
 * flight. Tapping a category marks it read and opens its message list, and onResume reloads the
 * list each time the screen returns to the foreground.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.MessageCenterResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.JkFooterLayout;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.ToastUtil;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.adapter.base.MessageAdapter;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @Desc:消息中心
 */
public class MessageCenterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ultimateRecyclerView)
    UltimateRecyclerView ultimateRecyclerView;
    @BindView(R.id.ll_default)
    LinearLayout ll_default;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_bar)
    View v_bar;
    /**
     * Inner list view taken from ultimateRecyclerView; the adapter and layout manager are set on
     * it rather than on the outer refresh view.
     */
    private WrapRecyclerView wrapRecyclerView;
    private MessageAdapter commentsAdapter;
    private CompositeDisposable manager;
    private JkFooterLayout footerLayout;
    private NetApi netApi;
    /**
     * Category list from the latest successful load; it holds the same items as the adapter, and
     * the item click handler indexes into it.
     */
    private List<MessageCenterResponce.ItemsBean> result;


    /**
     * Wires the list to its adapter and footer, then starts the first load, so netApi and manager
     * must already be set by setupActivityComponent before onCreate calls this.
     */
    private void initRecycle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        footerLayout = new JkFooterLayout(mContext);
        ultimateRecyclerView.setSecondFooterLayout(footerLayout);
        wrapRecyclerView = ultimateRecyclerView.getRefreshableView();
        wrapRecyclerView.setLayoutManager(layoutManager);
        commentsAdapter = new MessageAdapter(this);
        wrapRecyclerView.setAdapter(commentsAdapter);
        commentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is read from result at position - 1, so adapter position 1 maps
                // to the first entry of result. The read request is sent and the message list is
                // opened at once, without waiting for the read to finish.
                ItemreadAll(result.get(position - 1).getCode());
                RouterHelper.jumpToMessageList(result.get(position - 1).getName(), result.get(position - 1).getCode());
            }
        });
        loaddate();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        // Uses v_bar as the title bar for the immersive status bar and switches the status bar to
        // dark icons.
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        ivBack.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.color_333333));
        tvTitle.setText("消息中心");
        tvRight.setText("全部已读");
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        // initRecycle uses the bound views, so it has to run after ButterKnife.bind.
        initRecycle();
        initEvent();
    }

    private void initEvent() {

        //下拉刷新
        ultimateRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WrapRecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WrapRecyclerView> refreshView) {
                loaddate();
            }
        });
    }

    /**
     * Takes NetApi from the app component and creates the CompositeDisposable that track() fills;
     * every request method below depends on both.
     */
    @Override
    protected void setupActivityComponent(@NonNull AppComponent appComponent) {
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending requests so their callbacks no longer touch the views of a
        // destroyed activity; manager is non-null only between setupActivityComponent and this
        // point.
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

    /**
     * Returns a doOnSubscribe hook that registers each request's Disposable with manager as soon
     * as it is subscribed, before any result arrives.
     */
    private Consumer<Disposable> track() {
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable d) {
                manager.add(d);
            }
        };
    }

    /**
     * Fetches the full category list with no paging, so each call downloads everything again.
     */
    public void loaddate() {
        netApi.GetHealthStudio()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(track())
                .subscribe(new NetObserver<MessageCenterResponce>() {
                    @Override
                    public void onNextSuccess(MessageCenterResponce responce) {
                        result = responce.getResult();
                        // Clearing first turns every load into a full replacement rather than an
                        // append, whether refresh, onResume or readAll triggered it.
                        commentsAdapter.getData().clear();
                        // When the list is empty, the mark-all-read button is hidden and the
                        // ll_default placeholder is shown; a non-empty list reverses both.
                        if (StringUtils.isEmptyList(result)) {
                            tvRight.setVisibility(View.GONE);
                            ll_default.setVisibility(View.VISIBLE);


                        } else {
                            commentsAdapter.getData().addAll(result);
                            ll_default.setVisibility(View.GONE);
                            tvRight.setVisibility(View.VISIBLE);
                        }
                        commentsAdapter.notifyDataSetChanged();
                        // Ends the pull-to-refresh spinner; the error path calls it too, so the
                        // spinner stops on either outcome.
                        ultimateRecyclerView.onRefreshComplete();


                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {
                        // On failure the previous list stays on screen unchanged.
                        ultimateRecyclerView.onRefreshComplete();

                    }
                });
    }


    /**
     * Marks all messages read behind a loading indicator. On success it reloads the list so the
     * categories show their new state, and a server-reported failure is shown as a toast with the
     * server's message.
     */
    private void readAll() {
        showLoadding(true);
        netApi.ReadAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(track())
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override
                    public void onNextSuccess(BaseResponse responce) {
                        showLoadding(false);
                        if (responce.isSuccess()) {
                            loaddate();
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
     * Marks one category read, given by its code; a success changes nothing on this screen, and
     * only a server-reported failure shows a toast.
     */
    private void ItemreadAll(String categery) {
        showLoadding(true);
        netApi.ItemReadAll(categery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(track())
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override
                    public void onNextSuccess(BaseResponse responce) {
                        showLoadding(false);
                        if (!responce.isSuccess()) {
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
     * Reloading on every resume shows any read state changed while the message list was open.
     */
    @Override
    public void onResume() {
        super.onResume();
        loaddate();
    }

    /**
     * The back icon closes the screen, and the right button marks everything read.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                readAll();
                break;
        }
    }
}
