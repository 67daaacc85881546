/*
 * Shows the user's draft videos as a paged, pull-to-refresh list inside MyDraftActivity, with an
 * edit mode in which rows can be checked. getHealthVideos asks NetApi for a page at offset
 * skipCount and writes the result into mList, which the adapter was built with, so new pages
 * appear after a notify. A tap on a row either toggles its check in edit mode or opens the video
 * editor. A long press outside edit mode asks to delete that video through deletSelect, which
 * reloads from the first page. The onViewClicked methods of the fragment and the row holder keep
 * the select-all checkbox, isCheckAll and each item's check flag in step.
 */
package com.studio.sfkr.healthier.view.column;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.studio.sfkr.healthier.common.net.support.bean.WorksEntity;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_CustomAlertDialog;
import com.studio.sfkr.healthier.common.util.JKToast;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.JKApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DraftVideosFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    public VideosAdapter adapter;
    private NetApi netApi;
    private A_CustomAlertDialog delectDialog;
    public boolean isCheckAll = false;
    /**
     * Offset of the next page to request; it grows by 20 after each non-empty page and is reset to
     * 0 by a refresh.
     */
    private int skipCount = 0;
    private TextView tv_spec;
    private MyDraftActivity activity;

    /**
     * Backing list shared with the adapter: cleared for offset 0 and appended to on load-more.
     */
    private List<WorksEntity.Item> mList = new ArrayList<>();
    private View default_video = null;

    public CheckBox checkboxAll;
    RelativeLayout rlButtom;
    Unbinder unbinder;
    /**
     * Ids of checked items, rebuilt from mList each time delete is pressed.
     */
    private List<String> selects = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_draft_healthvideos, null);
        // Fills checkboxAll and rlButtom and hooks the delete and select-all clicks; the returned
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        // The first load starts at offset 0 as soon as the views exist.
        getHealthVideos(true);
        return view;
    }


    private void initView(View view) {
        // The cast requires the host to be MyDraftActivity; the row dialogs and the putnumbers
        // call depend on it.
        activity = (MyDraftActivity) getActivity();
        delectDialog = new A_CustomAlertDialog(activity);
        netApi = JKApplication.getApp().getAppComponent().getNetApi();
        recyclerView = view.findViewById(R.id.recyclerview);
        refreshLayout = view.findViewById(R.id.swiperefreshlayout);
        refreshLayout.setRefreshing(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                getHealthVideos(true);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is handed mList itself, so changes made to mList by the load callbacks show
        // after notifyDataSetChanged.
        adapter = new VideosAdapter(mList);
        adapter.setEnableLoadMore(true);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list end
        // scrolls into view.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int i) {
                String videoId = mList.get(i).getId();

                JSONObject eventParamsChild = new JSONObject();
                try {
                    eventParamsChild.put("videoId", videoId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Opens the detail page for the tapped draft video.
                RouterHelper.jumpToVideoDetails(videoId, true);

            }
        });
        default_video = LayoutInflater.from(activity).inflate(R.layout.view_default_video, null);
        tv_spec = default_video.findViewById(R.id.tv_spec);
        // The adapter shows this view in place of rows while mList is empty.
        adapter.setEmptyView(default_video);
    }


    class VideosAdapter extends BaseQuickAdapter<WorksEntity.Item, VideosAdapter.ViewHolder> {

        /**
         * Decides whether rows show a check mark and whether a tap toggles it or opens the editor.
         */
        private boolean isEdit;

        public VideosAdapter(List<WorksEntity.Item> data) {
            super(R.layout.item_draft_video_list, data);
        }

        @Override
        protected void convert(ViewHolder helper, WorksEntity.Item item) {
            helper.bindData(item);
        }

        public boolean isEdit() {
            return isEdit;
        }

        /**
         * Only stores the flag; rows show the new mode after the caller refreshes them.
         */
        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        /**
         * Sets every loaded item's check flag to the same value, then redraws all rows.
         */
        public void setCheckall(boolean check) {
            for (WorksEntity.Item item : mData) {
                item.setCheck(check);
            }
            notifyDataSetChanged();
        }

        class ViewHolder extends BaseViewHolder {
            LinearLayout itemSurface;
            TextView tvCk;
            FrameLayout fl_img;
            ImageView ivImg;
            ImageView adoptIcon;
            TextView tvTitle;
            TextView tv_time;
            TextView tv_scan_number;
            TextView tv_comments_number;
            /**
             * The item last bound to this holder; the click and long-press handlers read it, so
             * they act on whatever item the recycled row shows now.
             */
            private WorksEntity.Item curItem;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void onViewClicked() {
                // Toggles the tapped item by id and, in the same pass, works out whether every
                // item is now checked. Example: with A checked, B unchecked and C checked, tapping
                // B leaves flag true and the select-all box turns on; tapping A instead leaves
                // flag false.
                if (isEdit) {
                    boolean flag = true;
                    for (WorksEntity.Item item : mList) {
                        if (curItem.getId().equals(item.getId())) {
                            item.setCheck(!item.isCheck());
                        }
                        if (!item.isCheck())
                            flag = false;
                    }
                    checkboxAll.setChecked(flag);
                    isCheckAll = flag;
                    notifyDataSetChanged();
                } else {
                    // Outside edit mode a tap opens the editor for this draft.
                    RouterHelper.jumpToEditVideoFromDraft(curItem.getId());
                }
            }

            public void bindData(WorksEntity.Item item) {
                curItem = item;
                // The check mark is visible only in edit mode, but each item keeps its check state
                // in both modes.
                tvCk.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                tvCk.setSelected(item.isCheck());
                tvTitle.setText(item.getTitle());
                adoptIcon.setVisibility(View.GONE);

                // Status 1 shows the adopt_not badge, 2 shows the adopt badge, and any other value
                // hides the badge.
                switch (item.getAuditStatus()) {
                    case 1:
                        adoptIcon.setImageResource(R.drawable.adopt_not);
                        adoptIcon.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        adoptIcon.setVisibility(View.VISIBLE);
                        adoptIcon.setImageResource(R.drawable.adopt);
                        break;
                    default:
                        adoptIcon.setVisibility(View.GONE);
                        break;
                }

                fl_img.setVisibility(View.VISIBLE);
                // Clearing the image when there is no cover keeps a recycled row from showing the
                // previous item's picture.
                if (!StringUtils.isEmpty(item.getCoverImageUrl())) {
                    ImageLoaderUtils.getInstance().loadImage(mContext, ivImg, item.getCoverImageUrl(), "230");
                } else {
                    ivImg.setImageDrawable(null);
                }
                tv_scan_number.setText(item.getReadCount() + "");
                tv_comments_number.setText(item.getCommentCount() + "");
                // The date comes from getPublishTime, with a fixed suffix appended.
                tv_time.setText(UIHelper.getShowMonthDayTime(item.getPublishTime()) + "创建");
                // The listener is set again on every bind and reads curItem when pressed, so it
                // acts on the item the row currently shows.
                itemSurface.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (isEdit) {
                            // Returning false in edit mode leaves the press unconsumed and opens
                            // no delete prompt.
                            return false;
                        } else {
                            activity.showSimpleAlertDialog("", "确定要删除该视频吗？", true,
                                    "取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            activity.dismissDialog();
                                        }
                                    }, "确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Deletes just this one video and closes the dialog;
                                            // the list reloads once the server answers.
                                            deletSelect(curItem.getId());
                                            activity.dismissDialog();
                                        }
                                    });
                            return true;
                        }
                    }
                });
            }
        }
    }

    /**
     * Handles the two bottom-bar clicks that the view binding routes here, told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // Checked ids are gathered fresh from mList, so items unchecked since the last
                // press are not carried over.
                selects.clear();
                for (WorksEntity.Item item : mList) {
                    if (item.isCheck())
                        selects.add(item.getId());
                }
                if (selects.size() > 0) {
                    delectDialog.setMessage("确定要删除吗？")
                            .setLeftButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    delectDialog.dismiss();
                                }
                            })
                            .setRightButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    delectDialog.dismiss();
                                }
                            })
                            .setIsCancel(true)
                            .show();
                } else {
                    // With nothing checked, a toast asks the user to pick videos and no dialog
                    // opens.
                    JKToast.showToast("请选择视频");
                }
                break;
            case R.id.ll_cheAll:
                // Flips the select-all state and pushes it to both the checkbox and every item's
                // check flag.
                isCheckAll = !isCheckAll;
                checkboxAll.setChecked(isCheckAll);
                adapter.setCheckall(isCheckAll);
                break;
        }
    }

    /**
     * Sends one delete request by id on the io scheduler and handles the reply on the main thread.
     */
    public void deletSelect(String id) {
        netApi.DelectCollegeVideo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override
                    public void onNextSuccess(BaseResponse baseRes) {
                        getHealthVideos(true);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        // An error with code "204" is handled like success and reloads the first
                        // page; any other error leaves the list as it is.
                        if ("204".equals(errorResult.getCode())) {
                            getHealthVideos(true);
                        }
                    }
                });
    }


    /**
     * Loads a page of drafts at offset skipCount; isRefresh resets the offset to 0 so that the
     * reply replaces mList instead of extending it.
     */
    public void getHealthVideos(boolean isRefresh) {
        if (isRefresh) {
            skipCount = 0;
        }
        netApi.getVideosDraft(skipCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<WorksEntity>() {
                    @Override
                    public void onNextSuccess(WorksEntity baseResponse) {
                        List<WorksEntity.Item> juHeList = baseResponse.getItems();
                        // This checks skipCount rather than isRefresh, so any reply for offset 0
                        // clears the list first.
                        if (skipCount == 0) {
                            mList.clear();
                        }
                        if (juHeList == null || StringUtils.isEmptyList(juHeList)) {
                            // An empty or missing page ends load-more without moving the offset.
                            adapter.loadMoreEnd();
                        } else {
                            mList.addAll(juHeList);
                            // The offset advances by 20 whatever the page size. Example: with
                            // totalCount 45, pages bring skipCount to 20 and 40 with
                            // loadMoreComplete, and the third moves it to 60, at least 45, so
                            // loading ends.
                            skipCount = skipCount + 20;
                            if (skipCount >= baseResponse.getTotalCount()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }

                        StringUtils.isEmptyList(mList);
                        // Reports the number of loaded drafts to the host activity.
                        activity.putnumbers(mList.size());
                        adapter.notifyDataSetChanged();
                        // Stops the spinner for pull-to-refresh and load-more replies alike.
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        // skipCount is unchanged here, so the retry that the load-more row offers
                        // asks for the same page again.
                        adapter.loadMoreFail();
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page from the current offset, keeping what is already loaded.
        getHealthVideos(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views and click listeners that ButterKnife bound in onCreateView.
        unbinder.unbind();
    }
}
