/*
 * Loads unanswered questions from the network API page by page into mList, which the adapter
 * shares, and draws each row through the view holder. onCreateView binds the views and starts the
 * first load. Pull-to-refresh starts again from offset 0, and the adapter's load-more callback
 * fetches the page at skipCount. A request sequence number drops responses from requests that a
 * newer refresh has replaced. Tapping a row or its answer button opens that question's web page,
 * and the look-more link opens the Q&A home page.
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
import com.studio.sfkr.healthier.common.net.support.bean.UnanswerResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.JKApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UnAnswerFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener  {

    Unbinder unbinder;
    private NetApi netApi;
    /**
     * Offset of the next page to request. It rises by 20 after each non-empty page, so pages are
     * fetched at 0, 20, 40 and so on.
     */
    private int skipCount = 0;
    /**
     * Raised on each first-page load, and each callback compares it with the value it captured so
     * that stale responses are ignored.
     */
    private int requestSeq = 0;
    private String healthManagerId;

    /**
     * This same list instance is handed to the adapter, so clearing or appending to it and then
     * calling notifyDataSetChanged updates the rows.
     */
    private List<UnanswerResponce.ItemsBean> mList = new ArrayList<>();
    public ActiclesAdapter adapter;

    private TextView tv_spec;
    private View default_specile = null;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private TextView tv_look_more;

    private IssueAnswerActivity activity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_unanswer, null);
        unbinder = ButterKnife.bind(this, view);
        initView(view);

        getHealthArticles(true);

        return view;
    }

    private void initView(View view) {

        // The cast throws if the fragment is hosted by any other activity, and every load later
        // calls showLoadding on it.
        activity = (IssueAnswerActivity) getActivity();
        netApi = JKApplication.getApp().getAppComponent().getNetApi();

        healthManagerId = (String) SPUtil.getParam(getActivity(), "healthManagerId", "");

        tv_look_more = view.findViewById(R.id.tv_look_more);
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ActiclesAdapter(mList);
        adapter.setEnableLoadMore(true);
        // The fragment is the load-more listener, so reaching the list's end calls
        // onLoadMoreRequested, which fetches the next page.
        adapter.setOnLoadMoreListener(this, recyclerView);

        refreshLayout = view.findViewById(R.id.swiperefreshlayout);
        refreshLayout.setRefreshing(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                getHealthArticles(true);
            }
        });
        recyclerView.setAdapter(adapter);

        //设置默认布局
        default_specile = LayoutInflater.from(getActivity()).inflate(R.layout.view_default_wenda, null);
        tv_spec = default_specile.findViewById(R.id.tv_spec);

        // The adapter shows this view in place of rows while mList is empty.
        adapter.setEmptyView(default_specile);

        tv_look_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/QA/home");
            }
        });
    }

    /**
     * 获取问答
     */
    public void getHealthArticles(boolean isIndex) {

        activity.showLoadding(true);
        // For example, after two pages skipCount is 40. A refresh resets it to 0 and moves
        // requestSeq from, say, 3 to 4, so a late page answer tagged 3 is thrown away.
        if (isIndex) {
            skipCount = 0;
            requestSeq++;
        }
        final int seq = requestSeq;
        // The offset is captured so the callback knows whether it holds a first page, even if
        // skipCount changes before the response arrives.
        final int offset = skipCount;
        netApi.UnAnsweredList(offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<UnanswerResponce>() {
                    @Override
                    public void onNextSuccess(UnanswerResponce listPageResult) {
                        if (seq != requestSeq) {
                            return;
                        }

                        // Only a first-page response clears the list, so a refresh replaces the
                        // rows while load-more appends to them.
                        if (offset == 0) {
                            mList.clear();
                        }

                        List<UnanswerResponce.ItemsBean> res = listPageResult.getResult();
                        if (res != null && !StringUtils.isEmptyList(res)) {
                            mList.addAll(res);
                            skipCount += 20;
                            adapter.loadMoreComplete();
                        } else {
                            // An empty or null page ends load-more, so the adapter stops asking
                            // for further pages.
                            adapter.loadMoreEnd();
                        }
                        refreshLayout.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                        activity.showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        // A stale error is ignored. Otherwise the spinners are stopped and
                        // load-more is marked failed, which leaves skipCount unchanged so a retry
                        // asks for the same offset.
                        if (seq != requestSeq) {
                            return;
                        }
                        refreshLayout.setRefreshing(false);
                        adapter.loadMoreFail();
                        activity.showLoadding(false);
                    }
                });
    }


    @Override
    public void onLoadMoreRequested() {
        getHealthArticles(false);
    }

    class ActiclesAdapter extends BaseQuickAdapter<UnanswerResponce.ItemsBean, ActiclesAdapter.ViewHolder> {

        public ActiclesAdapter(List<UnanswerResponce.ItemsBean> datas) {
            super(R.layout.item_unanswer_list, datas);
        }

        @Override
        protected void convert(ViewHolder helper, final UnanswerResponce.ItemsBean item) {

            helper.bindData(item);

        }


        class ViewHolder extends BaseViewHolder {

            @BindView(R.id.item_surface)
            LinearLayout itemSurface;
            @BindView(R.id.img_unanswer_icon)
            ImageView img_unanswer_icon;
            @BindView(R.id.tv_unanswer_name)
            TextView tv_unanswer_name;
            @BindView(R.id.tv_unanswer_title)
            TextView tv_unanswer_title;
            @BindView(R.id.tv_unanswer_time)
            TextView tv_unanswer_time;
            @BindView(R.id.tv_unanswer_one)
            TextView tv_unanswer_one;
            @BindView(R.id.btn_unanswer_answer)
            TextView btn_unanswer_answer;

            /**
             * Holds the item from the most recent bind, and both click handlers read it, so a
             * recycled row opens the question it currently shows.
             */
            private UnanswerResponce.ItemsBean curItem;

            public ViewHolder(View view) {
                super(view);
                // This bind runs the generated binding, which fills the annotated fields and
                // routes item_surface clicks to onViewClicked.
                ButterKnife.bind(this, view);
            }

            @OnClick(R.id.item_surface)
            public void onViewClicked() {
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/QA/questions-details/" + curItem.getId());
            }

            public void bindData(UnanswerResponce.ItemsBean item) {
                curItem = item;

                ImageLoaderUtils.getInstance().loadCircleImage(mContext, img_unanswer_icon, item.getUserHeadImgUrl(), R.drawable.center_btn_photo, "230");

                tv_unanswer_name.setText(item.getUserName());
                tv_unanswer_title.setText(item.getTitle());
                tv_unanswer_time.setText(UIHelper.getShowYearMonthDayTime(item.getPublishDateTime()));
                // Each bind sets a new listener that replaces the old one, and it reads curItem
                // rather than item when clicked.
                btn_unanswer_answer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/QA/questions-details/" + curItem.getId());
                    }
                });

                // The label text is chosen from isAnyAnswer: true shows the first string and false
                // shows the second.
                if (item.isAnyAnswer()) {
                    tv_unanswer_one.setText("暂未回答");
                } else {
                    tv_unanswer_one.setText("成为首答者");
                }

            }
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the fragment's own view bindings made in onCreateView. Each row holder's
        // bindings are not released here.
        unbinder.unbind();
    }
}
