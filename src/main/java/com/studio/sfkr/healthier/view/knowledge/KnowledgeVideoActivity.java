/*
 * Shows a two-column grid of health videos that pages through the server list and can be filtered
 * by tag. onCreate wires the title bar, the pull-to-refresh grid and its adapter, then loads the
 * tag strip and the first page. Pulling down reloads from the start, reaching the last item loads
 * the next page, and tapping a tag stores its id in Tags and reloads. getKindVideo shares
 * skipCount, isLoadingVideo and kindVideoDisposable across these triggers, and each subscription
 * goes into manager so onDestroy can dispose it. netApi and manager come from
 * setupActivityComponent and must be set before any request runs.
 */
package com.studio.sfkr.healthier.view.knowledge;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.bean.KnowledgeResponce;
import com.studio.sfkr.healthier.common.net.support.bean.KnowledgeTagResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.JkFooterLayout;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康视频列表
 */
public class KnowledgeVideoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;//返回键
    @BindView(R.id.iv_right)
    ImageView ivRight;//搜索
    @BindView(R.id.rv_knowledge_video_list)
    UltimateRecyclerView ultimateRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.ll_knowledge_tags)
    LinearLayout ll_knowledge_tags;
    @BindView(R.id.ll_view_default_video)
    LinearLayout ll_view_default_video;


    /**
     * Footer of the grid. Its has-more flag, set after each page arrives, decides whether reaching
     * the last item loads another page.
     */
    private JkFooterLayout footerLayout;
    private WrapRecyclerView wrapRecyclerView;
    private NetApi netApi;
    private CompositeDisposable manager;
    /**
     * Offset sent with the next list request. A value of 0 means the next response replaces the
     * list instead of extending it.
     */
    private int skipCount = 0;
    /**
     * True while a list request is pending.
     */
    private boolean isLoadingVideo = false;
    /**
     * Subscription of the latest list request.
     */
    private Disposable kindVideoDisposable;
    private KnowledgeVideoAdapter knowledgeVideoAdapter = null;
    /**
     * Tag filter sent with each list request. It starts empty and is replaced by the id of a
     * tapped tag.
     */
    private String Tags = "";

    /**
     * Backing list shared with knowledgeVideoAdapter. Responses change it in place and then notify
     * the adapter.
     */
    List<KnowledgeResponce.ResultBean> mKnowledgeVideoList = new ArrayList<>();

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_knowledge_video);
		ButterKnife.bind(this);
		RouterHelper.inject(this);
		ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();

		ivBack.setVisibility(View.VISIBLE);
		ivRight.setVisibility(View.VISIBLE);
		ivRight.setImageResource(R.mipmap.search_icon);
		tvTitle.setText("健康视频");

		ivBack.setOnClickListener(this);
		ivRight.setOnClickListener(this);

		footerLayout = new JkFooterLayout(mContext);
		ultimateRecyclerView.setSecondFooterLayout(footerLayout);
		wrapRecyclerView = ultimateRecyclerView.getRefreshableView();
		wrapRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
		wrapRecyclerView.setFocusable(false);
		knowledgeVideoAdapter = new KnowledgeVideoAdapter(mKnowledgeVideoList);
		wrapRecyclerView.setAdapter(knowledgeVideoAdapter);
		knowledgeVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				String authorId = JK724Utils.getId();
				// The adapter position is shifted down by one to index the list. The viewer's own
				// id is compared with the item's author id, and the flag passed to the details
				// screen is true only when they match.
				if (!authorId.equals(mKnowledgeVideoList.get(position - 1).getAuthor().getAuthorId())) {
					RouterHelper.jumpToVideoDetails(mKnowledgeVideoList.get(position - 1).getItemId(), false);
				} else {
					RouterHelper.jumpToVideoDetails(mKnowledgeVideoList.get(position - 1).getItemId(), true);
				}
			}
		});
		// The tags and the first page are requested side by side; the list request uses whatever
		// Tags holds at that moment.
		getTags();
		getKindVideo(true);
		initEvent();
	}

	private void initEvent() {
		ultimateRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WrapRecyclerView>() {
			@Override
			public void onRefresh(PullToRefreshBase<WrapRecyclerView> refreshView) {
				// Pulling down always restarts from offset 0, which also cancels any pending list
				// request.
				getKindVideo(true);
			}
		});
		ultimateRecyclerView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				// Pages further only while the footer reports more data. getKindVideo also drops
				// the call if a request is still pending.
				if (footerLayout.isHasMoreData()) {
					getKindVideo(false);
				}
			}
		});
	}

	@Override
    protected void setupActivityComponent(AppComponent appComponent) {
		netApi = appComponent.getNetApi();
		manager = new CompositeDisposable();
	}

	@Override
    public void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Disposes every request still tracked, so no callback touches the views after the
		// activity is gone.
		manager.clear();
		super.onDestroy();
	}

	/**
	 * 点击监听
	 *
	 * @param view
	 */
	@Override
    public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back: {
			finish();
			break;
		}
		case R.id.iv_right:{
			RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/search" );
			break;
		}
		default:
			break;
		}
	}

	public void getTags() {
		// The tag request runs on the io scheduler and delivers on the main thread, where the
		// strip views are rebuilt.
		netApi.getTagList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) {
						// Tracked so that onDestroy can dispose it.
						manager.add(disposable);
					}
				})
				.subscribe(new NetObserverList<ArrayList<KnowledgeTagResponce>>() {
					@Override
					public void onNextSuccess(ArrayList<KnowledgeTagResponce> resultBean) {
						List<KnowledgeTagResponce> KnowledgeTagResponces = new ArrayList<>();
						// A local '全部' entry with an empty tab id and sort 0 always leads the
						// strip. Server tags follow it whenever any arrive.
						KnowledgeTagResponce knowledgeTagResponce = new KnowledgeTagResponce();
						knowledgeTagResponce.setTabId("");
						knowledgeTagResponce.setName("全部");
						knowledgeTagResponce.setSort(0);
						KnowledgeTagResponces.add(knowledgeTagResponce);
						if (!StringUtils.isEmptyList(resultBean)) {
							KnowledgeTagResponces.addAll(resultBean);
						}
						if (!StringUtils.isEmptyList(KnowledgeTagResponces)) {
							// Clears earlier children so that a repeated call does not duplicate
							// tabs.
							ll_knowledge_tags.removeAllViews();
							if (!StringUtils.isEmptyList(KnowledgeTagResponces)) {
								for (final KnowledgeTagResponce item : KnowledgeTagResponces) {
									View childView = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_tags, null);
									final TextView tv_knowledge_tag_name = childView.findViewById(R.id.tv_knowledge_tag_name);
									final View tv_knowledge_tag_line = childView.findViewById(R.id.tv_knowledge_tag_line);
									tv_knowledge_tag_name.setText(item.getName());
									// The entry named 全部 starts selected: 17sp, orange text and
									// its underline shown.
									if (item.getName().equals("全部")){
										tv_knowledge_tag_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
										tv_knowledge_tag_name.setTextColor(getResources().getColor(R.color.color_FE7815));
										tv_knowledge_tag_line.setVisibility(View.VISIBLE);
									}
									childView.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// Resets every tab to the unselected look (14sp,
											// 333333 text, underline gone) before highlighting the
											// tapped one. As a result only the tapped tab keeps
											// the selected look.
											for (int i = 0; i < ll_knowledge_tags.getChildCount(); i++) {
												View childAt = ll_knowledge_tags.getChildAt(i);
												TextView childTv_knowledge_tag_name=childAt.findViewById(R.id.tv_knowledge_tag_name);
												View childTv_knowledge_tag_line=childAt.findViewById(R.id.tv_knowledge_tag_line);
												childTv_knowledge_tag_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
												childTv_knowledge_tag_name.setTextColor(getResources().getColor(R.color.color_333333));
												childTv_knowledge_tag_line.setVisibility(View.GONE);
											}
											tv_knowledge_tag_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
											tv_knowledge_tag_name.setTextColor(getResources().getColor(R.color.color_FE7815));
											tv_knowledge_tag_line.setVisibility(View.VISIBLE);
											// The tapped tag's id becomes the list filter, and the
											// list restarts from the first page.
											Tags=item.getId();
											getKindVideo(true);
										}
									});
									ll_knowledge_tags.addView(childView);
								}
							}
							ll_knowledge_tags.setVisibility(View.VISIBLE);
						} else {
							ll_knowledge_tags.setVisibility(View.GONE);
						}
					}

					// Errors leave the tag strip as it was.
					@Override
					public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
					}
				});
	}
	public void getKindVideo(boolean isFirst){
		// A first-page call resets the offset and removes the previous list request from manager,
		// which disposes it, so a stale response cannot overwrite the new list. A next-page call
		// is dropped while a request is still pending.
		if (isFirst){
			skipCount=0;
			if (kindVideoDisposable != null) {
				manager.remove(kindVideoDisposable);
			}
		} else if (isLoadingVideo) {
			return;
		}
		isLoadingVideo = true;
		// Sends the fixed "8" argument, the current tag filter and the offset as a string.
		netApi.getKindTabs("8", Tags, skipCount + "").subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
			@Override
			public void accept(Disposable disposable) {
				// Kept so that a later first-page call can cancel this request.
				kindVideoDisposable = disposable;
				manager.add(disposable);
			}
		}).subscribe(new NetObserver<KnowledgeResponce>() {
			@Override
			public void onNextSuccess(KnowledgeResponce resultBean) {
				isLoadingVideo = false;
				if (resultBean != null) {
					List<KnowledgeResponce.ResultBean> mlist = resultBean.getItems();
					// An offset of 0 marks a first page, so the old items are dropped before the
					// new ones are added.
					if (skipCount == 0) {
						mKnowledgeVideoList.clear();
					}
					// An empty page shows the placeholder view. On a first page the grid is then
					// empty; on later pages the old items stay.
					if (StringUtils.isEmptyList(mlist)) {
						ll_view_default_video.setVisibility(View.VISIBLE);
					}else {
						mKnowledgeVideoList.addAll(mlist);
						ll_view_default_video.setVisibility(View.GONE);
					}

					knowledgeVideoAdapter.notifyDataSetChanged();
					// The offset grows by 20 per response. Example: with totalCount 35, the first
					// page leaves skipCount at 20, below 35, so more data is reported. The next
					// page leaves it at 40, at least 35, so the end is marked and the footer stops
					// paging.
					skipCount=skipCount+20;
					if (skipCount >= resultBean.getTotalCount()) {
						knowledgeVideoAdapter.loadMoreEnd();
						footerLayout.setNoData();
					} else {
						knowledgeVideoAdapter.loadMoreComplete();
						footerLayout.setHasData();
					}
				}
				// Ends the pull-to-refresh spinner whether or not a body arrived.
				ultimateRecyclerView.onRefreshComplete();
			}

			@Override
			public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
				// Clears the pending flag so that later page requests are not blocked.
				isLoadingVideo = false;
				ultimateRecyclerView.onRefreshComplete();
			}
		});
	}
	/**
	 * Grid adapter backed by mKnowledgeVideoList. It inflates item_knowlege_video rows into its
	 * ViewHolder, which fills each row in bindData.
	 */
	class KnowledgeVideoAdapter extends BaseQuickAdapter<KnowledgeResponce.ResultBean, KnowledgeVideoAdapter.ViewHolder> {

		public KnowledgeVideoAdapter(List<KnowledgeResponce.ResultBean> mlist) {
			super(R.layout.item_knowlege_video, mlist);
		}

		@Override
        protected void convert(ViewHolder holder, KnowledgeResponce.ResultBean bean) {
			holder.bindData(bean);
		}

		class ViewHolder extends BaseViewHolder {

			@BindView(R.id.fl_img)
			FrameLayout fl_img;
			@BindView(R.id.iv_img)
			ImageView ivImg;
			@BindView(R.id.iv_head)
			ImageView iv_head;
			@BindView(R.id.tv_title)
			TextView tvTitle;
			@BindView(R.id.tv_name)
			TextView tvName;
			@BindView(R.id.tv_college_class_free)
			TextView tv_college_class_free;
			@BindView(R.id.tv_college_class_sum)
			TextView tv_college_class_sum;
			public ViewHolder(View view) {
				super(view);
				ButterKnife.bind(this, view);
			}

			public void bindData(KnowledgeResponce.ResultBean bean) {
				ImageLoaderUtils.getInstance().loadCircleImage(iv_head.getContext(),iv_head,bean.getAuthor().getHeadImageUrl(),R.drawable.center_btn_photo, "");
				ImageLoaderUtils.getInstance().loadImage(ivImg.getContext(),ivImg,bean.getItemCover(), "240_135");
				tvTitle.setText(bean.getItemName());
				tvName.setText(bean.getAuthor().getName());
				// Builds the count line. A like count of 3 and a read count of 10 give '3人上课  |
				// 10次播放'. Likes 0 and reads 5 give '5次播放'. Both 0 leave the line blank.
				if (bean.getLikeCount() != 0) {
					tv_college_class_sum.setText(bean.getLikeCount() + "人上课  |  " + bean.getReadCount() + "次播放");
				} else if (bean.getReadCount() != 0) {
					tv_college_class_sum.setText(bean.getReadCount() + "次播放");
				} else {
					tv_college_class_sum.setText("");
				}
				// The free label gets its text but stays hidden.
				tv_college_class_free.setText("免费");
				tv_college_class_free.setVisibility(View.GONE);

			}
		}
	}
	/**
	 * Adapter over the same item type that uses item_study_konwledge rows. Each row shows the
	 * cover, title, author name, avatar and read count.
	 */
	class KnowledgeAdapter extends BaseQuickAdapter<KnowledgeResponce.ResultBean, KnowledgeAdapter.ViewHolder> {
		public KnowledgeAdapter(List<KnowledgeResponce.ResultBean> mlist) {
			super(R.layout.item_study_konwledge, mlist);
		}
		@Override
		protected void convert(ViewHolder holder, KnowledgeResponce.ResultBean bean) {
			holder.bindData(bean);
		}

		class ViewHolder extends BaseViewHolder {
			@BindView(R.id.fl_img)
			FrameLayout fl_img;
			@BindView(R.id.img_item_study_knowledge_head)
			ImageView img_item_study_knowledge_head;
			@BindView(R.id.tv_item_study_knowledge_title)
			TextView tv_item_study_knowledge_title;
			@BindView(R.id.img_item_study_knowledge_pv)
			TextView img_item_study_knowledge_pv;
			@BindView(R.id.iv_item_study_knowledge_img)
			ImageView iv_item_study_knowledge_img;
			@BindView(R.id.img_item_study_knowledge_name)
			TextView img_item_study_knowledge_name;
			public ViewHolder(View view) {
				super(view);
				ButterKnife.bind(this, view);
			}
			public void bindData(KnowledgeResponce.ResultBean bean) {
				ImageLoaderUtils.getInstance().loadImage(mContext,iv_item_study_knowledge_img,bean.getItemCover(), "240_135");
				tv_item_study_knowledge_title.setText(bean.getItemName());
				img_item_study_knowledge_name.setText(bean.getAuthor().getName());
				// The read count is followed by two spaces and 阅读; for example, 12 gives '12  阅读'.
				img_item_study_knowledge_pv.setText(bean.getReadCount() + "  阅读");
				ImageLoaderUtils.getInstance().loadCircleImage(mContext,img_item_study_knowledge_head,bean.getAuthor().getHeadImageUrl(),R.drawable.studio_woman, "240_135");
			}
		}
	}


}
