/*
 * Lists a health manager's videos page by page inside MyColumnActivity, with pull-to-refresh, and
 * opens a video's detail screen when a row is tapped. Creating the view sets up the list and loads
 * the first page. After that a refresh, the adapter's load-more and the last-item listener all
 * call getHealthVideos. That method requests 20 items per offset from NetApi and merges them into
 * mList, which the VideosAdapter displays directly. skipCount and isLoading carry the paging state
 * between calls, and requests still running are disposed with the view.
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

public class HealthVideosFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    UltimateRecyclerView ultimateRecyclerView;
    private JkFooterLayout footerLayout;
    private WrapRecyclerView wrapRecyclerView;
    private VideosAdapter adapter;
    /**
     * This is the next offset to request. A refresh sets it to 0, and it grows by 20 after each
     * non-empty page.
     */
    private int skipCount = 0;
    private MyColumnActivity activity;
    private NetApi netApi;
    /**
     * The adapter is built on this same list, so changes here followed by notifyDataSetChanged
     * update the rows.
     */
    private List<WorksEntity.Item> mList = new ArrayList<>();
    /**
     * It defaults to an empty string when nothing is stored. It is the first request parameter and
     * is compared with each item's author id.
     */
    private String healthManagerId;
    private View default_video = null;
    private TextView tv_spec;
    /**
     * This blocks overlapping page loads. A refresh ignores it.
     */
    private boolean isLoading = false;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_healthvideos, null);
        // initView has to come before the first load, because the load uses the activity, netApi,
        // adapter and footer it creates.
        initView(view);
        getHealthVideos(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        // clear() cancels requests still running so their callbacks do not reach views that no
        // longer exist, while keeping the container usable. isLoading is reset so a cancelled
        // request does not block later page loads.
        disposables.clear();
        isLoading = false;
        super.onDestroyView();
    }

    private void initView(View view) {
        // The host has to be a MyColumnActivity, because showLoadding and putnumbers are called on
        // it for each response.
        activity = (MyColumnActivity) getActivity();
        netApi = JKApplication.getApp().getAppComponent().getNetApi();
        healthManagerId = (String) SPUtil.getParam(getActivity(), "healthManagerId", "");
        ultimateRecyclerView = (UltimateRecyclerView) view.findViewById(R.id.ultimateRecyclerView);
        footerLayout = new JkFooterLayout(getActivity());
        // The second footer's has-more-data state controls the last-item-visible listener.
        ultimateRecyclerView.setSecondFooterLayout(footerLayout);
        wrapRecyclerView = ultimateRecyclerView.getRefreshableView();
        wrapRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VideosAdapter(mList);
        adapter.setEnableLoadMore(true);
        // The adapter reports load-more through onLoadMoreRequested on this fragment.
        adapter.setOnLoadMoreListener(this, wrapRecyclerView);
        wrapRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                String id = mList.get(position - 1).getId();
                JSONObject obj = new JSONObject();
                try {
                    obj.put("videoId", id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RouterHelper.jumpToVideoDetails(id, true);

            }
        });
        default_video = LayoutInflater.from(activity).inflate(R.layout.view_default_video, null);
        tv_spec = (TextView) default_video.findViewById(R.id.tv_spec);
        // This view is shown in place of rows while the list has no items.
        adapter.setEmptyView(default_video);
        initEvent();
    }

    private void initEvent() {
        ultimateRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WrapRecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WrapRecyclerView> refreshView) {
                // Pulling restarts from offset 0, and the current rows are kept until a non-empty
                // first page replaces them.
                getHealthVideos(true);
            }
        });

        ultimateRecyclerView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                // Once the last page has set the footer to no data, scrolling to the end stops
                // requesting pages.
                if (footerLayout.isHasMoreData())
                    getHealthVideos(false);
            }
        });
    }


    /**
     * isClear true resets the offset and always sends a request. With false, the call is ignored
     * while another request is running, so the two page triggers never produce duplicate requests.
     */
    public void getHealthVideos(boolean isClear) {
        if (!isClear && isLoading) {
            return;
        }
        isLoading = true;
        // The indicator is turned off in both callbacks below.
        activity.showLoadding(true);
        if (isClear) {
            skipCount = 0;
        }

        // Sends the manager id, a page size of 20 and the current offset as strings. The request
        // runs on the io scheduler and the callbacks run on the main thread.
        netApi.getHealthVideos(healthManagerId, String.valueOf(20), String.valueOf(skipCount))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // This subscription is kept so the request can be cancelled in
                        // onDestroyView.
                        disposables.add(disposable);
                    }
                })
                .subscribe(new NetObserver<WorksEntity>() {
                    @Override
                    public void onNextSuccess(WorksEntity worksEntity) {
                        isLoading = false;
                        List<WorksEntity.Item> list = worksEntity.getItems();
                        // When the page is null or empty, nothing is added or cleared, even on a
                        // refresh, and only load-more is ended; the footer keeps its state.
                        if (!(list == null || StringUtils.isEmptyList(list))) {
                            // At offset 0 the response is the first page, so the earlier rows are
                            // dropped before the new ones are added.
                            if (skipCount == 0) {
                                mList.clear();
                            }
                            mList.addAll(list);
                            skipCount += 20;
                            // Example with a totalCount of 30: the first page brings skipCount to
                            // 20, below 30, so more can load. The second page brings it to 40, at
                            // least 30, so load-more ends and the footer shows no data.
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
                        StringUtils.isEmptyList(mList);
                        // The activity is given the item count after each successful response.
                        activity.putnumbers(mList.size());
                        adapter.notifyDataSetChanged();
                        activity.showLoadding(false);
                        ultimateRecyclerView.onRefreshComplete();

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        isLoading = false;
                        // The offset stays the same, so a later load-more asks for the failed page
                        // again.
                        adapter.loadMoreFail();
                        activity.showLoadding(false);
                        ultimateRecyclerView.onRefreshComplete();

                    }
                });

    }

    @Override
    public void onLoadMoreRequested() {
        // This uses the same guard as scrolling to the last item.
        getHealthVideos(false);
    }



    /**
     * Fills item_video_list rows from WorksEntity items, using the ViewHolder below.
     */
    class VideosAdapter extends BaseQuickAdapter<WorksEntity.Item,VideosAdapter.ViewHolder> {
        public VideosAdapter(List<WorksEntity.Item> data) {
            super(R.layout.item_video_list, data);
        }

        @Override
        protected void convert(ViewHolder helper, WorksEntity.Item item) {
            helper.bindData(item);

        }
        class ViewHolder extends BaseViewHolder{
            @BindView(R.id.fl_img)
            FrameLayout fl_img;
            @BindView(R.id.iv_img)
           ImageView ivImg;
            @BindView(R.id.adopt_icon)
            ImageView adoptIcon;
            @BindView(R.id.fl_adopt)
            FrameLayout fl_adopt;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_time)
            TextView tv_time;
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
                tvTitle.setText(item.getTitle());
                // Recycled holders keep their old visibility, so this is set again on each bind.
                fl_img.setVisibility(View.VISIBLE);
                ImageLoaderUtils.getInstance().loadImage(mContext,ivImg,item.getCoverImageUrl(),"",true );
                tv_scan_number.setText(""+item.getReadCount());
                tv_comments_number.setText(""+item.getCommentCount());
                tv_time.setText(UIHelper.getShowMonthDayTime(item.getPublishTime())+"创建");
                // bottom spacer only under the last item of a longer list
                if (mList.size() > 4 && mList.get(mList.size() - 1).getId().equals(item.getId())) {
                    // With 6 items, only the row whose item id matches the sixth item shows the
                    // spacer; with 4 or fewer items it never shows. The explicit GONE resets
                    // recycled rows.
                    occupied_view.setVisibility(View.VISIBLE);
                } else {
                    occupied_view.setVisibility(View.GONE);
                }
                int staus=item.getAuditStatus();
                // Status 1 shows the not-adopted icon and status 2 the adopted icon. Other values
                // hide the badge frame.
                switch (staus){
                    case 1:
                        adoptIcon.setImageResource(R.drawable.adopt_not);
                        // The badge appears only when the stored manager id equals the item's
                        // author id. Calling equals on healthManagerId makes a null author id
                        // simply not match.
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
            }
        }
    }
}
