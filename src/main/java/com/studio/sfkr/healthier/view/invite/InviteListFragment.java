/*
 * Shows one tab of invitation records as a pull-to-refresh list that loads 20 records per request
 * from NetApi.GetInvitations. Pulling down, each onResume and each searn() reload from offset 0
 * and replace the adapter's rows; reaching the last row appends the next page while the footer
 * reports more data. skipCount holds the next offset between requests, and tagId and filter are
 * sent with every request. The host must be InviteRecordActivity, whose loading indicator is
 * switched on and off around each request, and setupActivityComponent must have supplied netApi
 * and manager before any load.
 */
package com.studio.sfkr.healthier.view.invite;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.InviteListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.JkFooterLayout;
import com.studio.sfkr.healthier.common.ui.viewpager.LazyLoadFragment;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.AppComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class InviteListFragment extends LazyLoadFragment implements BaseQuickAdapter.OnItemClickListener{
    private NetApi netApi;
    private InviteRecordActivity activity;
    /**
     * Holds every request subscription so onDestroy can cancel the ones still pending.
     */
    private CompositeDisposable manager;
    private WrapRecyclerView wrapRecyclerView;
    private InviteListAdapter mAdapter;
    private View no_data;
    /**
     * Search text sent with each request; null until searn() is first called.
     */
    private String filter;
    UltimateRecyclerView ultimateRecyclerView;

    private long tagId;
    private JkFooterLayout footerLayout;
    /**
     * Offset of the next page to request; reset to 0 on refresh and moved 20 past the request's
     * offset after each successful page.
     */
    private int skipCount = 0;
    private ArrayList<InviteListResponse.InvitaResult> list = new ArrayList<>();

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycleview;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Casting here means the fragment only works inside InviteRecordActivity; any other host
        // throws ClassCastException.
        activity = (InviteRecordActivity) getActivity();
        footerLayout = new JkFooterLayout(getActivity());
        // ultimateRecyclerView must already be bound by InviteListFragment_ViewBinding, or this
        // line fails with a NullPointerException.
        ultimateRecyclerView.setSecondFooterLayout(footerLayout);
        wrapRecyclerView = ultimateRecyclerView.getRefreshableView();
        wrapRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new InviteListAdapter();
        wrapRecyclerView.setAdapter(mAdapter);
        no_data = View.inflate(getActivity(), R.layout.default_invite, null);
        // Shown by the adapter in place of rows whenever its data list is empty.
        mAdapter.setEmptyView(no_data);
        mAdapter.setOnItemClickListener(this);
        initEvent();
    }

    /**
     * 初始化刷新或者其他事件
     */
    private void initEvent() {
        ultimateRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WrapRecyclerView>() {
            @Override
            public void onRefresh(final PullToRefreshBase<WrapRecyclerView> refreshView) {
                getManageList(true);
            }
        });
        ultimateRecyclerView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Stops repeated page loads once the footer has been set to no more data, whether
                // by a finished list or by an error.
                if (footerLayout.isHasMoreData()) {
                    getManageList(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page every time the fragment resumes, so returning from another screen
        // shows current records.
        getManageList(true);
    }

    /**
     * 搜索数据
     *
     * @param filter
     */
    public void searn(String filter) {
        // Stores the search text and reloads from offset 0 for the current tag.
        this.filter = filter;
        getManageList(true);
    }


    /**
     * 设置当前标签id
     *
     * @param tagID
     */
    public void setTagID(long tagID) {
        // Only stores the id; the next request sends it, so it should be set before the first
        // load.
        this.tagId = tagID;
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (manager != null) {
            // Cancels pending requests so their callbacks do not update the views of a destroyed
            // fragment.
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

    /*****************
     * 网络数据处理
     ***********/

    /**
     * 获取邀约列表数据
     */
    private void getManageList(final boolean isRefresh) {
        activity.showLoadding(true);
        if (isRefresh) {
            //为刷新的时候则重新设置从0开始
            skipCount = 0;
        }
        // Captured as final so the callback sees the offset this request was made with, even if
        // skipCount changes before the response arrives.
        final int offset = skipCount;
        // tagId + "" turns the long into text, e.g. 2 becomes "2"; 20 is the page size and must
        // match the step added to skipCount below.
        netApi.GetInvitations(tagId + "", filter, 20, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<InviteListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDestroy dispose it.
                        manager.add(d);
                    }


                    @Override
                    public void onNextSuccess(InviteListResponse data) {
                        InviteListResponse.CusultingListResult result = data.getResult();
                        if (result != null) {
                            // Only a first-page response clears the rows; later pages are appended
                            // after them.
                            if (offset == 0)
                                mAdapter.getData().clear();
                            list.clear();
                            list = (ArrayList<InviteListResponse.InvitaResult>)result.getItems();
                            mAdapter.getData().addAll(result.getItems());
                            mAdapter.notifyDataSetChanged();
                            ultimateRecyclerView.onRefreshComplete();
                            // Example with a total of 45: offsets 0, 20 and 40 give skipCount 20,
                            // 40 and 60, and only at 60 >= 45 does the footer switch to no more
                            // data.
                            skipCount = offset + 20;
                            if (skipCount >= result.getTotalCount()) {
                                footerLayout.setNoData();
                            } else {
                                footerLayout.setHasData();
                            }
                        } else {
                            // A response without a result is handled like a failed request.
                            onErrorHappend(null);
                        }
                        ultimateRecyclerView.onRefreshComplete();
                        activity.showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        ultimateRecyclerView.onRefreshComplete();
                        // Stops load-more until a later refresh succeeds and marks more data
                        // again.
                        footerLayout.setNoData();
                        activity.showLoadding(false);
                    }

                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the customer id and invitation time of the adapter item at index position - 1 to
        // the invite customer route.
        RouterHelper.jumpToInviteCustomer(mAdapter.getData().get(position-1).getCustomerId(), mAdapter.getData().get(position-1).getInvitationTime());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    class InviteListAdapter extends BaseQuickAdapter<InviteListResponse.InvitaResult, InviteListAdapter.ViewHolder> {

        public InviteListAdapter() {
            // Rows are inflated from item_invite_list; convert hands each record to the ViewHolder
            // to fill.
            super(R.layout.item_invite_list);
        }


        @Override
        protected void convert(final  ViewHolder viewHolder, final InviteListResponse.InvitaResult cusultingResult) {
            viewHolder.bindData(cusultingResult);
        }

        /**
         * 绑定Viewholder
         */
        class ViewHolder extends BaseViewHolder {
            //图片
            ImageView iv_invite_img;
            TextView tv_invite_name;
            ImageView iv_invite_sex;
            TextView tv_invite_content;
            TextView tv_invite_time;
            TextView tv_invite_type;

            public ViewHolder(View view) {
                super(view);
                // Fills the fields below through
                // InviteListFragment$InviteListAdapter$ViewHolder_ViewBinding; bindData needs all
                // six to be set.
                ButterKnife.bind(this, view);
            }


            public void bindData(final InviteListResponse.InvitaResult cusultingResult) {
                //img
                ImageLoaderUtils.getInstance().loadCircleImage(mContext, iv_invite_img,
                        cusultingResult.getHeadImgUrl(), R.drawable.center_btn_photo, "230");
                tv_invite_name.setText(cusultingResult.getUserName());
                tv_invite_content.setText(cusultingResult.getInvitationObjective());
                tv_invite_time.setText(UIHelper.getShowTime(cusultingResult.getInvitationTime()));
                tv_invite_type.setText(cusultingResult.getInvationWay());
                if (!StringUtils.isEmpty(cusultingResult.getGender()+"")) {
                    // Gender 1 shows the boy icon; any other value shows the girl icon.
                    if (cusultingResult.getGender() == 1) {
                        iv_invite_sex.setImageResource(R.mipmap.boy_icon);
                    } else {
                        iv_invite_sex.setImageResource(R.mipmap.girl_icon);
                    }
                }
            }
        }



    }

}
