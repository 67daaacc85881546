/*
 * Shows a paged list of a health manager's articles that can be pulled to refresh, inside
 * MyColumnActivity, and opens an article's detail page when a row is tapped. onCreateView builds
 * the views and starts the first load. A refresh, the adapter's load-more callback and the
 * last-item-visible listener all lead into getHealthArticles. That method fetches 20 items at a
 * time from NetApi on an io thread and applies the result on the main thread. The fragment and its
 * adapter share mList, skipCount holds the next offset, and isLoading stops page loads from
 * overlapping.
 */
package com.studio.sfkr.healthier.view.column;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.WorksEntity;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.JkFooterLayout;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.JKApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthArticlesFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    UltimateRecyclerView ultimateRecyclerView;
    private JkFooterLayout footerLayout;
    private WrapRecyclerView wrapRecyclerView;
    private ActiclesAdapter adapter;
    /**
     * This is the offset of the next page. A refresh resets it to 0, and each non-empty page adds
     * 20 to it.
     */
    private int skipCount = 0;
    /**
     * This is true while a request is running. Only page loads, with isClear false, check it; a
     * refresh ignores it.
     */
    private boolean isLoading = false;
    private MyColumnActivity activity;
    private NetApi netApi;
    /**
     * This list is handed to the adapter, so the rows change by adding to or clearing this list
     * and then calling notifyDataSetChanged.
     */
    private List<WorksEntity.Item> mList = new ArrayList<>();
    /**
     * It is read from shared preferences with an empty-string default. It is sent with every
     * request and compared with each item's author id.
     */
    private String healthManagerId;
    private View default_specile = null;
    private TextView tv_spec;
    /**
     * This collects each request's subscription, so onDestroyView can cancel the ones still
     * running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_healtharticles, null);
        // initView must run first, because getHealthArticles uses the activity, netApi, adapter
        // and footerLayout that it sets up.
        initView(view);
        getHealthArticles(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        // clear() disposes pending requests so their callbacks stop touching the destroyed views,
        // while the container stays usable when the view is created again. Resetting isLoading
        // stops a disposed request from blocking page loads forever.
        disposables.clear();
        isLoading = false;
        super.onDestroyView();
    }

    private void initView(View view) {
        // The cast requires the host to be a MyColumnActivity, because every response calls its
        // showLoadding and putnumber.
        activity = (MyColumnActivity) getActivity();
        netApi = JKApplication.getApp().getAppComponent().getNetApi();
        healthManagerId = (String) SPUtil.getParam(getActivity(), "healthManagerId", "");
        ultimateRecyclerView = (UltimateRecyclerView) view.findViewById(R.id.ultimateRecyclerView);
        footerLayout = new JkFooterLayout(getActivity());
        // The footer records whether more pages exist, and the last-item listener reads this
        // through isHasMoreData.
        ultimateRecyclerView.setSecondFooterLayout(footerLayout);
        wrapRecyclerView = ultimateRecyclerView.getRefreshableView();
        wrapRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ActiclesAdapter(mList);
        adapter.setEnableLoadMore(true);
        // Load-more requests from the adapter arrive in onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, wrapRecyclerView);
        wrapRecyclerView.setAdapter(adapter);
        default_specile = LayoutInflater.from(activity).inflate(R.layout.view_default_specile, null);
        tv_spec = (TextView) default_specile.findViewById(R.id.tv_spec);
        // The adapter shows this view instead of rows while mList is empty.
        adapter.setEmptyView(default_specile);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                String id = mList.get(position - 1).getId();
                JSONObject obj = new JSONObject();
                try {
                    obj.put("articleId", id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RouterHelper.jumpToArticleDetails(id);

            }
        });
        initEvent();
    }

    private void initEvent() {
        ultimateRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WrapRecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WrapRecyclerView> refreshView) {
                // A refresh reloads from offset 0, and the list is replaced once a non-empty first
                // page arrives.
                getHealthArticles(true);
            }
        });

        ultimateRecyclerView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                // Another page is fetched only while the footer still reports more data. This
                // stops after the last page sets the footer to no data.
                if (footerLayout.isHasMoreData())
                    getHealthArticles(false);
            }
        });
    }


    /**
     * With isClear true the load starts again from offset 0. With false it appends the next page,
     * and returns at once if a request is already running. So when both page triggers fire
     * together, only one request is made.
     */
    public void getHealthArticles(boolean isClear) {
        if (!isClear && isLoading) {
            return;
        }
        isLoading = true;
        // The loading indicator is hidden again in both the success and the error callback.
        activity.showLoadding(true);
        if (isClear) {
            skipCount = 0;
        }

        // Requests one page with the manager id, a page size of 20 and the current offset, the
        // last two sent as strings. Network work runs on the io scheduler and results arrive on
        // the main thread, where views may be changed.
        netApi.getHealthArticles(healthManagerId, String.valueOf(20), String.valueOf(skipCount))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Adding the Disposable here lets onDestroyView cancel this request.
                        disposables.add(disposable);
                    }
                })
                .subscribe(new NetObserver<WorksEntity>() {
                    @Override
                    public void onNextSuccess(WorksEntity worksEntity) {
                        isLoading = false;
                        List<WorksEntity.Item> list = worksEntity.getItems();
                        // A null or empty page leaves mList as it was, even during a refresh, and
                        // only marks load-more as finished; the footer is not updated in that
                        // case.
                        if (!(list == null || StringUtils.isEmptyList(list))) {
                            // An offset of 0 means this is the first page of a refresh, so the old
                            // rows are replaced rather than added to.
                            if (skipCount == 0) {
                                mList.clear();
                            }
                            mList.addAll(list);
                            skipCount += 20;
                            // Example with a totalCount of 45: the pages at offsets 0 and 20 bring
                            // skipCount to 20 and then 40, both below 45, so loading goes on. The
                            // page at 40 brings it to 60, which ends load-more and sets the footer
                            // to no data.
                            if (skipCount >= worksEntity.getTotalCount()) {
                                adapter.loadMoreEnd();
                                footerLayout.setNoData();
                            } else {
                                adapter.loadMoreComplete();
                                footerLayout.setHasData();
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }
                        // The host activity receives the current item count after every successful
                        // response, whether the page was empty or not.
                        activity.putnumber(mList.size());
                        adapter.notifyDataSetChanged();
                        activity.showLoadding(false);
                        ultimateRecyclerView.onRefreshComplete();

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        isLoading = false;
                        // skipCount does not change on an error, so the next load-more retries the
                        // same offset.
                        adapter.loadMoreFail();
                        activity.showLoadding(false);
                        ultimateRecyclerView.onRefreshComplete();

                    }
                });

    }

    @Override
    public void onLoadMoreRequested() {
        getHealthArticles(false);
    }

    /**
     * Binds WorksEntity items to item_artical_list rows, using the ViewHolder below.
     */
    class ActiclesAdapter extends BaseQuickAdapter<WorksEntity.Item, ActiclesAdapter.ViewHolder> {
        public ActiclesAdapter( List<WorksEntity.Item> data) {
            super(R.layout.item_artical_list, data);
        }

        @Override
        protected void convert(ViewHolder helper, WorksEntity.Item item) {
            helper.bindData(item);
        }

        class ViewHolder extends BaseViewHolder{

            @BindView(R.id.fl_img)
            FrameLayout fl_img;
            @BindView(R.id.adopt_icon)
            ImageView adoptIcon;
            @BindView(R.id.fl_adopt)
            FrameLayout fl_adopt;
            @BindView(R.id.liv_artical_list_img)
            ImageView livArticalListImg;
            @BindView(R.id.tv_artical_list_title)
            TextView tvArticalListTitle;
            @BindView(R.id.tv_artical_list_time)
            TextView tvArticalListTime;
            @BindView(R.id.tv_scan_number)
            TextView tv_scan_number;
            @BindView(R.id.tv_comments_number)
            TextView tv_comments_number;
            @BindView(R.id.occupied_view)
            View occupied_view;
            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
            public void bindData(WorksEntity.Item item) {
                // Holders are recycled, so each bind sets visibility again rather than keeping an
                // earlier item's state.
                fl_img.setVisibility(View.VISIBLE);
                ImageLoaderUtils.getInstance().loadImage(mContext,livArticalListImg,item.getCoverImageUrl(),"",true );
                tvArticalListTitle.setText(item.getTitle());
                tv_scan_number.setText(""+item.getReadCount());
                tv_comments_number.setText(""+item.getCommentCount());
                int staus=item.getAuditStatus();


                // Audit status 1 shows the not-adopted icon and status 2 the adopted icon. Any
                // other status hides the badge frame.
                switch (staus){
                    case 1:
                        adoptIcon.setImageResource(R.drawable.adopt_not);
                        // The badge is visible only on the health manager's own items. Because
                        // equals is called on healthManagerId, a null author id compares as false
                        // instead of throwing.
                        if(healthManagerId.equals(item.getAuthor().getAuthorId())){
                            fl_adopt.setVisibility(View.VISIBLE);
                        }else{
                            fl_adopt.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        if(healthManagerId.equals(item.getAuthor().getAuthorId())){
                            fl_adopt.setVisibility(View.VISIBLE);
                        }else{
                            fl_adopt.setVisibility(View.GONE);
                        }
                        adoptIcon.setImageResource(R.drawable.adopt);
                        break;
                    default:
                        fl_adopt.setVisibility(View.GONE);
                        break;
                }
                // bottom spacer only under the last item of a longer list
                if (mList.size() > 4 && mList.get(mList.size() - 1).getId().equals(item.getId())) {
                    // With 5 items, only the holder whose item id matches the fifth item shows the
                    // spacer; with 4 or fewer items it stays hidden. The else branch is needed so
                    // a recycled holder does not keep the spacer.
                    occupied_view.setVisibility(View.VISIBLE);
                } else {
                    occupied_view.setVisibility(View.GONE);
                }

                // The publish time is formatted by UIHelper.getShowMonthDayTime, and a fixed
                // suffix is added after it.
                tvArticalListTime.setText(UIHelper.getShowMonthDayTime(item.getPublishTime())+"创建");
            }
        }
    }
}
