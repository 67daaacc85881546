/*
 * Shows a paged list of answers fetched from NetApi.AnsweredList, inside the IssueAnswerActivity
 * host. onCreateView inflates the layout, initView wires the RecyclerView, adapter,
 * pull-to-refresh and empty view, and then the first page is requested. Pull-to-refresh, the
 * adapter's load-more callback and the host's refreshData all call getHealthVideos. That method
 * fetches on an IO thread and on the main thread appends to mList, the list handed to the adapter,
 * advancing the offset skipCount. The current subscription is kept so that a refresh or
 * onDestroyView can cancel it.
 */
package com.studio.sfkr.healthier.view.issue;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.bean.answerResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.JKApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter calls onLoadMoreRequested when the list is scrolled to its end.
 */
public class AnswerFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView recyclerView;

    public VideosAdapter adapter;

    Unbinder unbinder;

    private SwipeRefreshLayout refreshLayout;

    private NetApi netApi;

    private TextView tv_spec;

    /**
     * Offset sent with the next request. 0 means the next response replaces the list; after two
     * non-empty pages it is 40.
     */
    private int skipCount = 0;

    /**
     * Handed to the adapter at construction; the fragment clears and extends it and then calls
     * notifyDataSetChanged.
     */
    private List<answerResponce.ItemsBean> mList = new ArrayList<>();//回答列表

    private View default_video = null;

    private TextView tv_look_more;

    /**
     * Set in initView before the first request, because getHealthVideos toggles this host's
     * loading indicator.
     */
    private IssueAnswerActivity activity;

    /**
     * Handle of the latest request, kept so that a refresh or onDestroyView can cancel it.
     */
    private Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_answer, null);
        unbinder = ButterKnife.bind(this, view);

        initView(view);

        // Passing true starts from offset 0, so the first response fills an empty list.
        getHealthVideos(true);
        return view;
    }


    //初始化数据
    private void initView(View v) {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activity=(IssueAnswerActivity)getActivity();
        netApi = JKApplication.getApp().getAppComponent().getNetApi();
        recyclerView = v.findViewById(R.id.recyclerview);
        tv_look_more = v.findViewById(R.id.tv_look_more);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VideosAdapter(mList);

        adapter.setEnableLoadMore(true);

        //下拉刷新
        refreshLayout = v.findViewById(R.id.swiperefreshlayout);
        refreshLayout.setRefreshing(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                getHealthVideos(true);
            }
        });
        // Load-more is registered with the RecyclerView before the adapter is attached to it.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);

        // The link stays hidden; if shown, clicking it opens the question-and-answer home page on
        // the web host.
        tv_look_more.setVisibility(View.GONE);
        tv_look_more.setOnClickListener(new View.OnClickListener() {    //进入问答页面
            @Override
            public void onClick(View v) {
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/QA/home");
            }
        });

        default_video = LayoutInflater.from(getActivity()).inflate(R.layout.view_default_wenda, null);
        tv_spec = default_video.findViewById(R.id.tv_spec);

        // The adapter shows this view in place of rows while mList has no items.
        adapter.setEmptyView(default_video);

    }

    //从服务器获取已回答列表
    public void getHealthVideos(boolean refresh) {
        // The loading indicator is shown for every request, including load-more, and both
        // callbacks hide it again.
        activity.showLoadding(true);
        // A refresh resets the offset and cancels any pending page, so an older response cannot be
        // appended after the reset.
        if (refresh) {
            skipCount = 0;
            if (disposable != null) {
                disposable.dispose();
            }
        }

        netApi.AnsweredList(skipCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        // Stores the handle as soon as the request starts, before any response
                        // arrives.
                        disposable = d;
                    }
                })
                .subscribe(new NetObserver<answerResponce>() {
                    @Override
                    public void onNextSuccess(answerResponce answerResponces) {
                        List<answerResponce.ItemsBean> list = answerResponces.getResult();
                        // The list is cleared only when the first page arrives, so the old rows
                        // stay visible during a refresh.
                        if (skipCount == 0) {
                            mList.clear();
                        }
                        // The offset grows by a fixed 20 whatever the page size. For example, 0
                        // becomes 20 after the first page, and the next load-more asks for offset
                        // 20.
                        if (list != null && !StringUtils.isEmptyList(list)) {
                            mList.addAll(list);
                            skipCount += 20;
                            adapter.loadMoreComplete();
                        } else {
                            // A null or empty page tells the adapter there is nothing more to
                            // load.
                            adapter.loadMoreEnd();
                        }
                        refreshLayout.setRefreshing(false);
                        // A full notify is used because the list may have been cleared as well as
                        // extended.
                        adapter.notifyDataSetChanged();
                       activity.showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        refreshLayout.setRefreshing(false);
                        // skipCount and mList are left unchanged, so a retried load-more asks for
                        // the same offset again.
                        adapter.loadMoreFail();
                        activity.showLoadding(false);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Continues from the current skipCount, without a reset.
        getHealthVideos(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here keeps a late response from touching views that are being destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
        unbinder.unbind();
    }


    //回答列表适配器
    class VideosAdapter extends BaseQuickAdapter<answerResponce.ItemsBean, VideosAdapter.ViewHolder> {

        public VideosAdapter(List<answerResponce.ItemsBean> data) {
            // Every row is inflated from item_answer_list and bound by convert.
            super(R.layout.item_answer_list, data);
        }

        @Override
        protected void convert(ViewHolder viewHolder, answerResponce.ItemsBean item) {
            // Rendering is delegated to the holder, which also remembers the item for clicks.
            viewHolder.bindData(item);

        }

        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.item_surface)
            LinearLayout itemSurface;

            @BindView(R.id.fl_img)
            FrameLayout fl_img;

            @BindView(R.id.iv_answer_img)
            ImageView ivImg;

            @BindView(R.id.iv_answer_answer)
            ImageView iv_answer_answer;

            @BindView(R.id.img_answer_icon)
            ImageView ivUserIcon;

            @BindView(R.id.tv_answer_name)
            TextView ivUserName;

            @BindView(R.id.tv_answer_title)
            TextView tvTitle;

            @BindView(R.id.tv_answer_time)
            TextView tv_time;

            @BindView(R.id.tv_scan_number)
            TextView tv_scan_number;

            @BindView(R.id.tv_comments_number)
            TextView tv_comments_number;

            @BindView(R.id.tv_answer_answer)
            TextView tvAnswer;

            /**
             * Replaced on every bind, so a recycled holder always opens the item it currently
             * shows.
             */
            private answerResponce.ItemsBean curItem;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }


            @OnClick(R.id.item_surface)
            public void onViewClicked() {
                // Opens the detail page using the question and answer ids of the last item bound
                // to this row.
                RouterHelper.jumpToAnswerDetail(curItem.getQuestionId(), curItem.getAnswerId());
            }

            public void bindData(answerResponce.ItemsBean item) {
                this.curItem = item;
                tvTitle.setText(item.getQuestionTitle());
                tvAnswer.setText("" + item.getAnswerContentAbstract());
                tvAnswer.setVisibility(View.VISIBLE);

                // Four cases. Images with non-blank text show the first image in fl_img plus the
                // trimmed text. Text alone hides both image views. Images alone hide the text and
                // show the first image in iv_answer_answer. If both are missing, both image views
                // are hidden and tvAnswer keeps the text set above.
                if (!StringUtils.isEmptyList(item.getAnswerImgUrlList()) && item.getAnswerContentAbstract() != null && !StringUtils.isEmpty(item.getAnswerContentAbstract().trim())) {

                    fl_img.setVisibility(View.VISIBLE);
                    iv_answer_answer.setVisibility(View.GONE);
                    tvAnswer.setVisibility(View.VISIBLE);
                    // Only the first image URL is loaded, even when the list holds several.
                    ImageLoaderUtils.getInstance().loadImage(mContext,ivImg,item.getAnswerImgUrlList().get(0),"230");
                    tvAnswer.setText(item.getAnswerContentAbstract().trim());
                } else if (item.getAnswerContentAbstract() != null && !StringUtils.isEmpty(item.getAnswerContentAbstract().trim())) {

                    iv_answer_answer.setVisibility(View.GONE);


                    tvAnswer.setText("" + item.getAnswerContentAbstract());
                    tvAnswer.setVisibility(View.VISIBLE);
                    fl_img.setVisibility(View.GONE);



                }else if (!StringUtils.isEmptyList(item.getAnswerImgUrlList())) {

                    tvAnswer.setVisibility(View.GONE);
                    iv_answer_answer.setVisibility(View.VISIBLE);
                    fl_img.setVisibility(View.GONE);

                    ImageLoaderUtils.getInstance().loadImage(mContext,iv_answer_answer,item.getAnswerImgUrlList().get(0),"230");

                }else {
                    fl_img.setVisibility(View.GONE);
                    iv_answer_answer.setVisibility(View.GONE);
                }
                // The avatar is drawn as a circle, with center_btn_photo passed as the fallback
                // drawable.
                ImageLoaderUtils.getInstance().loadCircleImage(mContext, ivUserIcon, item.getAnswerUserHeadImgUrl(), R.drawable.center_btn_photo, "230");
                ivUserName.setText("" + item.getAnswerUserName());

                // tv_scan_number shows the like count and tv_comments_number shows the read count,
                // each followed by a Chinese label.
                tv_scan_number.setText(item.getZanQty() + "点赞");
                tv_comments_number.setText(item.getAnswerPV() + "阅读");
                tv_time.setText(UIHelper.getShowYearMonthDayTime(item.getAnswerTime()));
            }

        }


    }

}
