/*
 * Shows the user's draft articles in a paged list with pull-to-refresh, multi-select deletion
 * controls and per-row navigation. onCreateView inflates the layout, sets up the list in initView
 * and loads the first page; getHealthArticles fetches pages on an IO thread, fills the shared
 * mList that the adapter draws on the main thread, and reports the item count to the host
 * MyDraftActivity. The adapter's isEdit flag switches a row tap between opening the editor and
 * toggling a check, while isCheckAll and checkboxAll track whether every item is checked. A long
 * press outside edit mode asks for confirmation and calls deletSelect, which reloads from the
 * first page.
 */
package com.studio.sfkr.healthier.view.column;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.JKApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DraftArticlesFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Public, so code outside this class can reach the adapter, including its edit flag.
     */
    public ActiclesAdapter adapter;

    private NetApi netApi;
    private String healthManagerId;
    /**
     * Offset of the next page to ask for; reset to 0 on refresh and moved forward by 20 after each
     * non-empty page.
     */
    private int skipCount = 0;
    /**
     * Passed to the adapter by reference and only cleared or appended to, so the adapter's data
     * and this list stay one object.
     */
    private List<WorksEntity.Item> mList = new ArrayList<>();
    /**
     * Ids of checked items, rebuilt from the check flags on each delete press.
     */
    private List<String> selects = new ArrayList<>();
    /**
     * Select-all checkbox, set both by the select-all control and by row toggles so it matches
     * isCheckAll.
     */
    public CheckBox checkboxAll;
    private View default_specile = null;
    private TextView tv_spec;
    private MyDraftActivity activity;
    private A_CustomAlertDialog delectDialog;

    /**
     * True only when every item was checked at the last row toggle, or when the select-all control
     * last set it.
     */
    public boolean isCheckAll = false;
    RelativeLayout rlButtom;
    Unbinder unbinder;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout attributes are not resolved against
        // the container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_draft_healtharticles, null);
        // The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        // The first load is a refresh, so it starts from offset 0.
        getHealthArticles(true);
        return view;
    }

    private void initView(View view) {
        // The cast ties this fragment to MyDraftActivity; any other host throws ClassCastException
        // here.
        activity = (MyDraftActivity) getActivity();
        delectDialog = new A_CustomAlertDialog(activity);
        netApi = JKApplication.getApp().getAppComponent().getNetApi();
        // Manager id from preferences, empty when unset; rows compare it to each article's author
        // id to decide whether to show the adoption badge.
        healthManagerId = (String) SPUtil.getParam(getActivity(), "healthManagerId", "");
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);


        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);
        //刚开始加载数据时的圈圈效果
        refreshLayout.setRefreshing(false);
        //设置下拉刷新监听器
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts paging from the first page; the spinner stops in either
                // callback of the request.
                refreshLayout.setRefreshing(true);
                getHealthArticles(true);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ActiclesAdapter(mList);
        adapter.setEnableLoadMore(true); //开启自动加载
        // Reaching the list's end calls onLoadMoreRequested, which asks for the page at the
        // current skipCount.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        default_specile = LayoutInflater.from(activity).inflate(R.layout.view_default_specile, null);
        tv_spec = (TextView) default_specile.findViewById(R.id.tv_spec);
        // Shown instead of rows whenever the adapter's list is empty.
        adapter.setEmptyView(default_specile);/*设置没有数据时显示的view*/
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList, the same list the adapter renders.
                String articleId = mList.get(position).getId();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("articleId", articleId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RouterHelper.jumpToArticleDetails(articleId);
            }
        });

    }

    /**
     * Handles the select-all and delete controls by view id; other ids fall through with no
     * effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cheAll:
                // Flipping the flag and pushing it to the checkbox and to every item keeps all
                // three in agreement.
                isCheckAll = !isCheckAll;
                checkboxAll.setChecked(isCheckAll);
                adapter.setCheckall(isCheckAll);
                break;
            case R.id.tv_delete:
                // Clearing first means ids from an earlier press never linger.
                selects.clear();
                for (WorksEntity.Item item : mList) {
                    if (item.isCheck()) {
                        selects.add(item.getId());
                    }
                }
                // With nothing checked, a toast asks the user to choose an article instead of
                // opening the dialog.
                if (selects.size() > 0) {
                    delectDialog.setMessage("确定要删除吗？").setLeftButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            delectDialog.dismiss();
                        }
                    }).setRightButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            delectDialog.dismiss();
                        }
                    }).setIsCancel(true).show();
                } else {
                    JKToast.showToast("请选择文章");
                }
                break;
        }
    }

    /**
     * 获取我的健康号作品
     */
    public void getHealthArticles(boolean isRefresh) {
        // Refresh restarts at offset 0; load-more keeps the offset reached by the last successful
        // page.
        if (isRefresh) {
            skipCount = 0;
        }
        // Captured in a final local so the callback knows which page it answers even if skipCount
        // changes before the response arrives.
        final int offset = skipCount;
        netApi.getArticlesDraft(offset)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new NetObserver<WorksEntity>() {
                  @Override
                  public void onNextSuccess(WorksEntity response) {
                      // A page requested at offset 0 replaces the list, and later pages append
                      // to it.
                      if (offset == 0) {
                          mList.clear();
                      }
                      List<WorksEntity.Item> list = response.getItems();
                      // A missing or empty page means there is nothing further, so load-more is
                      // switched off.
                      if (list == null || StringUtils.isEmptyList(list)) {
                          adapter.loadMoreEnd();
                      } else {
                          mList.addAll(list);
                          // Moves forward by a fixed page size of 20 whatever the page length.
                          // Example: offset 20 with totalCount 35 gives 40, which is at least 35,
                          // so load-more ends; with totalCount 60 it completes and waits for the
                          // next scroll.
                          skipCount = offset + 20;
                          if (skipCount >= response.getTotalCount()) {
                              adapter.loadMoreEnd();
                          } else {
                              adapter.loadMoreComplete();
                          }
                      }
                      // The host gets the new total after every successful page, whether refresh
                      // or append.
                      activity.putnumber(mList.size());
                      adapter.notifyDataSetChanged();
                      refreshLayout.setRefreshing(false);
                  }

                  @Override
                  public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                      // On error the spinner stops and the load-more row offers a retry.
                      // skipCount is unchanged, so the next attempt asks for the same page.
                      adapter.loadMoreFail();
                      refreshLayout.setRefreshing(false);
                  }
              });
    }

    /**
     * Deletes one article by id and, on success, reloads from the first page so the list and count
     * match the server.
     */
    public void deletSelect(String id) {
        netApi.DelectCollegeVideo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override
                    public void onNextSuccess(BaseResponse response) {
                        getHealthArticles(true);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        // A response with code 204 that arrives on the error path also triggers a
                        // reload; other errors leave the list as it is.
                        if ("204".equals(errorResult.getCode())) {
                            getHealthArticles(true);
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        getHealthArticles(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; a second unbind would throw, so it runs once
        // per created view.
        unbinder.unbind();
    }

    /**
     * 适配器
     */
    class ActiclesAdapter extends BaseQuickAdapter<WorksEntity.Item, ActiclesAdapter.ViewHolder> {

        /**
         * Hands mList through unchanged, so the adapter's mData and the fragment's mList are the
         * same list.
         */
        public ActiclesAdapter(List<WorksEntity.Item> data) {
            super(R.layout.item_draft_artical_list, data);
        }

        @Override
        protected void convert(ActiclesAdapter.ViewHolder viewHolder, WorksEntity.Item worksEntity) {
            viewHolder.bindData(worksEntity);
        }

        /**
         * When true, rows show a check mark and a tap toggles selection; setEdit does not redraw,
         * so rows on screen keep their old look until rebound.
         */
        private boolean isEdit;

        public boolean isEdit() {
            return this.isEdit;
        }

        public void setEdit(boolean isEdit) {
            this.isEdit = isEdit;
        }

        /**
         * Sets every item's check flag and redraws; isCheckAll and the checkbox are left to the
         * caller, as onViewClicked does.
         */
        public void setCheckall(boolean isCheckall) {
            for (WorksEntity.Item item : mData) {
                item.setCheck(isCheckall);
            }
            notifyDataSetChanged();
        }

        class ViewHolder extends BaseViewHolder {
            FrameLayout fl_img;
            LinearLayout itemSurface;
            TextView tvCk;
            ImageView adoptIcon;
            FrameLayout fl_adopt;
            ImageView livArticalListImg;
            TextView tvArticalListTitle;
            TextView tvArticalListTime;
            TextView tv_scan_number;
            TextView tv_comments_number;

            /**
             * Item last given to bindData; click and long-click handlers read it, so a recycled
             * holder acts on whatever item it shows now.
             */
            private WorksEntity.Item curItem;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binds the row's fields and its surface click through the row binding class.
                ButterKnife.bind(this, itemView);
            }

            public void onViewClicked() {
                // In edit mode one pass over mList toggles the tapped item, matched by id, and
                // checks whether all items are now checked. Example: with three items, two
                // checked, tapping the third checks it and sets isCheckAll true; tapping it again
                // clears it and sets false.
                if (isEdit) {
                    boolean isALLCheckAll = true;
                    for (WorksEntity.Item item : mList) {
                        if (curItem.getId().equals(item.getId())) {
                            item.setCheck(!item.isCheck());
                        }
                        if (!item.isCheck()) {
                            isALLCheckAll = false;
                        }
                    }
                    checkboxAll.setChecked(isALLCheckAll);
                    isCheckAll = isALLCheckAll;
                    notifyDataSetChanged();
                }else {
                    // Outside edit mode a tap opens the draft in the article editor.
                    RouterHelper.jumpToArticleEdit(curItem.getId());
                }

            }

            public void bindData(WorksEntity.Item workEntity) {
                curItem = workEntity;

                // The check mark appears only in edit mode, and its selected state mirrors the
                // item's check flag.
                tvCk.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                tvCk.setSelected(workEntity.isCheck());

                // Rows without a cover URL hide the image frame entirely.
                if (TextUtils.isEmpty(workEntity.getCoverImageUrl())) {
                    fl_img.setVisibility(View.GONE);
                } else {
                    fl_img.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.getInstance()
                                    .loadImage(mContext, livArticalListImg, workEntity.getCoverImageUrl(), "230");
                }

                tvArticalListTitle.setText(workEntity.getTitle());
                // Adding an empty string makes the counts text, so setText takes the text overload
                // and not the resource-id one.
                tv_scan_number.setText(workEntity.getReadCount() + "");
                tv_comments_number.setText(workEntity.getCommentCount() + "");

                // Status 1 and 2 choose the adopt_not or adopt icon and show the badge only when
                // the author id equals healthManagerId; any other status hides it.
                switch (workEntity.getAuditStatus()) {
                    case 1://未采纳
                        adoptIcon.setImageResource(R.drawable.adopt_not);
                        if (healthManagerId.equals(workEntity.getAuthor().getAuthorId())) {
                            fl_adopt.setVisibility(View.VISIBLE);
                        } else {
                            fl_adopt.setVisibility(View.GONE);
                        }
                        break;
                    case 2://已采纳
                        if (healthManagerId.equals(workEntity.getAuthor().getAuthorId())) {
                            fl_adopt.setVisibility(View.VISIBLE);
                        } else {
                            fl_adopt.setVisibility(View.GONE);
                        }
                        adoptIcon.setImageResource(R.drawable.adopt);
                        break;
                    default:
                        fl_adopt.setVisibility(View.GONE);
                        break;
                }
                tvArticalListTime.setText(UIHelper.getShowMonthDayTime(workEntity.getPublishTime()) + "创建");
                // A fresh long-click listener replaces the old one on each bind, and it reads
                // curItem when confirmed, so it deletes the item the row shows at that moment.
                itemSurface.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (!isEdit) {
                            activity.showSimpleAlertDialog("", "确定要删除该文章吗？", true, "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    activity.dismissDialog();
                                }
                            }, "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deletSelect(curItem.getId());
                                    activity.dismissDialog();
                                }
                            });
                            // Returning true consumes the long press so no click follows; in edit
                            // mode false lets the event go on as a normal click.
                            return true;
                        }
                        return false;
                    }
                });
            }
        }
    }

}
