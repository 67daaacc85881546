/*
 * Shows a paged list of questions with pull-to-refresh, load-more on scroll and an empty-state
 * view, and routes taps on a row or on the ask buttons to web pages. onCreateView builds the views
 * and starts a first load. MyWenDaList fetches one page on an IO thread and then, on the main
 * thread, merges it into mList, which is the list the adapter renders, and advances skipCount.
 * Refresh and load-more share skipCount, so each response is checked against the offset it asked
 * for before it is applied.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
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
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PeerAnswerFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener{
    Unbinder unbinder;
    private IssueAnswerActivity activity;
    private NetApi netApi;
    /**
     * Offset of the next page: reset to 0 by a refresh, and moved 20 past the request's offset
     * after each non-empty page.
     */
    private int skipCount =0;
    private RecyclerView recyclerView;
    public VideosAdapter adapter;
    /**
     * Handed to the adapter as its data, so clearing or adding here and then notifying the adapter
     * changes the rows.
     */
    private List<answerResponce.ItemsBean> mList = new ArrayList<>();
    private SwipeRefreshLayout refreshLayout;
    private ImageView img_question_icon;
    private View default_video = null;
    private TextView tv_spec;
    private ImageView img_no_btn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_peer_answer, null);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        // The first load runs as a refresh, starting from offset 0.
        MyWenDaList(true);
        return view;
    }

    private void initView(View view) {
        // The host must be an IssueAnswerActivity, and its showLoadding method is called around
        // every request.
        activity = (IssueAnswerActivity) getActivity();
        netApi = JKApplication.getApp().getAppComponent().getNetApi();
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        img_question_icon = (ImageView)view.findViewById(R.id.img_question_icon);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VideosAdapter(mList);
        adapter.setEnableLoadMore(true);
        refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swiperefreshlayout);
        refreshLayout.setRefreshing(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                MyWenDaList(true);
            }
        });
        // Load-more fires through onLoadMoreRequested, which asks for the page at skipCount.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);

        img_question_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/QA/questions-add-or-edit");
            }
        });
        // The adapter shows this view in place of rows whenever mList is empty, and its button
        // opens the same ask page as the header icon.
        default_video = LayoutInflater.from(getActivity()).inflate(R.layout.view_default_peer_wenda, null);
        tv_spec = (TextView)default_video.findViewById(R.id.tv_spec);
        img_no_btn = (ImageView)default_video.findViewById(R.id.img_no_btn);
        tv_spec.setText("暂无提问");
        img_no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/QA/questions-add-or-edit");
            }
        });
        adapter.setEmptyView(default_video);


    }
    
    class VideosAdapter extends BaseQuickAdapter<answerResponce.ItemsBean, VideosAdapter.ViewHolder> {

        public VideosAdapter(List<answerResponce.ItemsBean> data) {
            super(R.layout.item_peer_answer_list, data);
        }

        class ViewHolder extends BaseViewHolder {
            LinearLayout itemSurface;
            FrameLayout fl_img;
            ImageView ivImg;
            ImageView iv_answer_answer;
            ImageView ivUserIcon;
            TextView ivUserName;
            TextView tvTitle;
            TextView tv_time;
            TextView tv_scan_number;
            TextView tv_comments_number;
            TextView tvAnswer;
            ImageView img_no_anwser_tab;
            ImageView img_eye_pic;
            RelativeLayout rl_content;
            private answerResponce.ItemsBean curItem;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }


            /**
             * curItem is set by bindData, so a click only works on a holder that has already been
             * bound to a row.
             */
            public void onViewClicked() {
              RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/QA/questions-details/" + curItem.getQuestionId());
            }

            public void bindData(answerResponce.ItemsBean curItem) {
                this.curItem = curItem;
                tvTitle.setText(curItem.getQuestionTitle());
                // recycled holders may have the content area hidden from a previous item
                rl_content.setVisibility(View.VISIBLE);
                // The image-and-text layout is used only when the item has both images and an
                // abstract; otherwise only the part that is present is shown. For example, an
                // abstract with no images shows text only, images with an empty abstract show the
                // first image in the small view, and neither hides the whole content area.
                if(StringUtils.isEmptyList(curItem.getQuestionImgUrlList()) || StringUtils.isEmpty(curItem.getQuestionAbstract())){
                    if(!StringUtils.isEmpty(curItem.getQuestionAbstract())){
                        iv_answer_answer.setVisibility(View.GONE);
                        tvAnswer.setText(""+curItem.getQuestionAbstract());
                        tvAnswer.setVisibility(View.VISIBLE);
                        fl_img.setVisibility(View.GONE);
                    }else if(!StringUtils.isEmptyList(curItem.getQuestionImgUrlList())){
                        tvAnswer.setVisibility(View.GONE);
                        iv_answer_answer.setVisibility(View.VISIBLE);
                        fl_img.setVisibility(View.GONE);
                        ImageLoaderUtils.getInstance().loadImage(mContext, iv_answer_answer, curItem.getQuestionImgUrlList().get(0), "230");
                    }else{
                        tvAnswer.setVisibility(View.GONE);
                        iv_answer_answer.setVisibility(View.GONE);
                        fl_img.setVisibility(View.GONE);
                        rl_content.setVisibility(View.GONE);
                    }
                    fl_img.setVisibility(View.GONE);
                }else{
                    fl_img.setVisibility(View.VISIBLE);
                    iv_answer_answer.setVisibility(View.GONE);
                    tvAnswer.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.getInstance().loadImage(mContext, ivImg, curItem.getQuestionImgUrlList().get(0), "230");
                    // Reached only with a non-empty abstract, which is trimmed before display.
                    tvAnswer.setText(curItem.getQuestionAbstract().trim());
                }
                // The no-answer marker appears when the answer abstract is empty.
                if(StringUtils.isEmpty(curItem.getAnswerContentAbstract())){
                    img_no_anwser_tab.setVisibility(View.VISIBLE);
                }else{
                    img_no_anwser_tab.setVisibility(View.GONE);
                }
                ImageLoaderUtils.getInstance().loadCircleImage(mContext, ivUserIcon, curItem.getAnswerUserHeadImgUrl(), R.drawable.center_btn_photo, "230");
                ivUserName.setText(""+curItem.getAnswerUserName());
                // The answer count and its icon show only for a nonzero count; for example, 3
                // gives the text "3" followed by the label.
                if(curItem.getAnswerQty() !=0){
                    tv_scan_number.setText(curItem.getAnswerQty()+"回答");
                    img_eye_pic.setVisibility(View.VISIBLE);
                    tv_scan_number.setVisibility(View.VISIBLE);
                }else{
                    img_eye_pic.setVisibility(View.GONE);
                    tv_scan_number.setVisibility(View.GONE);
                }
                tv_comments_number.setText(curItem.getQuestionPV()+"阅读");
                tv_time.setText(UIHelper.getShowYearMonthDayTime(curItem.getPostQuestionTime()));
            }
        }

        @Override
        protected void convert(ViewHolder holder, answerResponce.ItemsBean item) {
            // BaseQuickAdapter calls convert for each row it shows, so all per-row layout lives in
            // bindData.
            holder.bindData(item);
        }

    }

    /**
     * Passing b as true reloads from offset 0, and false continues from skipCount. The offset is
     * copied into requestSkip so the callback knows which page it asked for, even if skipCount
     * changes before the response arrives.
     */
    public void MyWenDaList(boolean b) {
        activity.showLoadding(true);
        if(b){
           skipCount = 0;
        }
        final int requestSkip = skipCount;
        netApi.MyWenDaList(requestSkip).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetObserver<answerResponce>() {
            @Override
            public void onNextSuccess(answerResponce data) {
                // A page whose offset no longer matches (a refresh started meanwhile) is dropped.
                if (requestSkip != 0 && requestSkip != skipCount) {
                    // Example: with skipCount at 40, a load-more asks for 40, and then a refresh
                    // resets skipCount to 0. Whether or not the refresh reply (which moves
                    // skipCount to 20) comes first, 40 never matches, so that page is dropped and
                    // only the load-more state is closed.
                    adapter.loadMoreComplete();
                    activity.showLoadding(false);
                    return;
                }
                List<answerResponce.ItemsBean> list = data.getResult();
                // A page from offset 0 replaces the list rather than extending it.
                if (requestSkip == 0) {
                    mList.clear();
                }
                if (list == null || StringUtils.isEmptyList(list)) {
                    // An empty page ends load-more; after a refresh it also leaves mList empty, so
                    // the empty view shows.
                    adapter.loadMoreEnd();
                } else {
                    mList.addAll(list);
                    // advance the offset by one page
                    skipCount = requestSkip + 20;
                    adapter.loadMoreComplete();
                }

                // With no rows, the header ask icon is hidden and the empty view's button takes
                // its place.
                if(mList.size() == 0){
                    img_question_icon.setVisibility(View.GONE);
                }else{
                    img_question_icon.setVisibility(View.VISIBLE);
                }
                refreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();
                activity.showLoadding(false);
            }

            @Override
            public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                // On failure skipCount is left unchanged, so the retry that loadMoreFail allows
                // requests the same page again.
                activity.showLoadding(false);
                refreshLayout.setRefreshing(false);
                adapter.loadMoreFail();

            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter when the list nears its end, and continues from skipCount.
        MyWenDaList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView.
        unbinder.unbind();
    }
}
