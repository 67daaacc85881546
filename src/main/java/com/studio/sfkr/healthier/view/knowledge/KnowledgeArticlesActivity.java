/*
 * Shows a paged, tag-filtered list of health articles, with a search shortcut in the title bar.
 * onCreate wires the views, then requests the tag bar (getTags) and the first page of articles
 * (getKindTabs(true)). A tag tap, a pull-down refresh and reaching the last row all lead into
 * getKindTabs. That method shares Tags, skipCount, requestSeq and loading with these listeners.
 * Its success callback replaces or extends mKnowledgeList, which KnowledgeAdapter displays
 * directly.
 */
package com.studio.sfkr.healthier.view.knowledge;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：健康文章
 */
public class KnowledgeArticlesActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.ll_knowledge_tags)
    LinearLayout ll_knowledge_tags;

    @BindView(R.id.rv_knowledge_articles_list)
    UltimateRecyclerView ultimateRecyclerView;

    /**
     * Id of the selected tag, sent as the filter on each article request. It is empty until a tag
     * is tapped and is replaced by item.getId() on every tag tap.
     */
    private String Tags = "";

    /**
     * Offset of the next page sent to the server. It is reset to 0 on refresh and advanced by 20
     * after each accepted response, including one with no items.
     */
    private int skipCount = 0;
    /**
     * Counter stamped on every article request. A callback whose captured seq differs from this
     * value belongs to a superseded request and is ignored.
     */
    private int requestSeq = 0;
    /**
     * True from the start of a request until its accepted callback; it blocks a second load-more
     * while one is in flight.
     */
    private boolean loading = false;
    private KnowledgeAdapter knowledgeAdapter = null;
    /**
     * Second footer of the list. Its has-more flag, set in getKindTabs, decides whether reaching
     * the last row loads another page.
     */
    private JkFooterLayout footerLayout;
    private NetApi netApi;
    private CompositeDisposable manager;

    private WrapRecyclerView wrapRecyclerView;
    //数据集合
    List<KnowledgeResponce.ResultBean> mKnowledgeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_articles);
        ButterKnife.bind(this);
        RouterHelper.inject(this);

        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();

        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.search_icon);
        tvTitle.setText("健康文章");
        ivBack.setOnClickListener(this);
        ivRight.setOnClickListener(this);

        // The footer is created before the first request, so getKindTabs can update it from the
        // very first response.
        footerLayout = new JkFooterLayout(mContext);
        ultimateRecyclerView.setSecondFooterLayout(footerLayout);

        // The layout manager and adapter go on the inner WrapRecyclerView held by the
        // pull-to-refresh wrapper, not on the wrapper itself.
        wrapRecyclerView = ultimateRecyclerView.getRefreshableView();
        wrapRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        wrapRecyclerView.setFocusable(false);

        knowledgeAdapter = new KnowledgeAdapter(mKnowledgeList);
        wrapRecyclerView.setAdapter(knowledgeAdapter);

        // The adapter shows this view while mKnowledgeList is empty, for example before the first
        // page arrives or when a tag returns no articles.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_default_specile, null);
        knowledgeAdapter.setEmptyView(emptyView);

        knowledgeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position is shifted down by one to index mKnowledgeList, and that
                // entry's item id is appended to the article-details path on the web host.
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/health-manager/article-details/" + mKnowledgeList.get(position - 1).getItemId());
            }
        });

        // Both requests are sent together. The article list starts unfiltered because Tags is
        // still empty.
        getTags();
        getKindTabs(true);

        initEvent();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // netApi must be set before onCreate calls getTags and getKindTabs, since both use it.
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Only the back and search icons register this listener.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // Opens the search page on the web host.
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/search");
                break;
        }
    }

    private void initEvent() {
        //下拉刷新
        ultimateRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WrapRecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WrapRecyclerView> refreshView) {
                // Pull-down always reloads from offset 0 with the current Tags filter.
                getKindTabs(true);
            }
        });
        ultimateRecyclerView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Both checks stop scrolling from firing duplicate page requests. The footer flag
                // turns false after the last page, and loading is true while a request is pending.
                if (footerLayout.isHasMoreData() && !loading) {
                    getKindTabs(false);
                }
            }
        });

    }

    /**
     * Row adapter over mKnowledgeList using the item_study_konwledge layout; convert passes each
     * entry to the row's own ViewHolder.
     */
    class KnowledgeAdapter extends BaseQuickAdapter<KnowledgeResponce.ResultBean, KnowledgeAdapter.ViewHolder> {
        public KnowledgeAdapter(List<KnowledgeResponce.ResultBean> data) {
            super(R.layout.item_study_konwledge, data);
        }

        @Override
        protected void convert(ViewHolder helper, KnowledgeResponce.ResultBean item) {
            helper.bindData(item);
        }


        /**
         * Row holder whose view fields are filled by ButterKnife in its constructor, so bindData
         * uses fields instead of per-id lookups.
         */
        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.fl_img)
            FrameLayout fl_img;
            @BindView(R.id.ll_item)
            LinearLayout ll_item;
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
            @BindView(R.id.img_item_study_knowledge_level)
            ImageView img_item_study_knowledge_level;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindData(KnowledgeResponce.ResultBean bean) {
                // ll_item is made visible on every bind, so a reused row always shows.
                ll_item.setVisibility(View.VISIBLE);
                // Rows without a cover hide the whole image frame. The else branch matters because
                // a reused row may have shown a cover before.
                if (!StringUtils.isEmpty(bean.getItemCover())) {
                    ImageLoaderUtils.getInstance().loadImage(mContext, iv_item_study_knowledge_img,
                            bean.getItemCover(), "240_135");
                    fl_img.setVisibility(View.VISIBLE);
                } else {
                    fl_img.setVisibility(View.GONE);
                }
                tv_item_study_knowledge_title.setText(bean.getItemName());
                img_item_study_knowledge_name.setText(bean.getAuthor().getName());
                // Example: a read count of 128 shows as "128  阅读", with two spaces.
                img_item_study_knowledge_pv.setText(bean.getReadCount() + "  " + "阅读");
                // Loads the author's avatar as a circle. R.drawable.studio_woman is the drawable
                // handed to the loader along with the URL.
                ImageLoaderUtils.getInstance().loadCircleImage(mContext, img_item_study_knowledge_head,
                        bean.getAuthor().getHeadImageUrl(), R.drawable.studio_woman, "");

                // The level badge is hidden for every article.
                img_item_study_knowledge_level.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Rebuilds the tag bar from the server's tag list, with a local "全部" entry first. Tapping an
     * entry highlights it, stores its id in Tags and reloads from offset 0.
     */
    public void getTags() {
        netApi.getTagList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserverList<ArrayList<KnowledgeTagResponce>>() {
                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {

                    }

                    @Override
                    public void onNextSuccess(ArrayList<KnowledgeTagResponce> tagLists) {
                        ArrayList<KnowledgeTagResponce> Lists = new ArrayList<>();
                        //“全部”属性设置
                        KnowledgeTagResponce bean2 = new KnowledgeTagResponce();
                        bean2.setTabId("");
                        bean2.setName("全部");
                        bean2.setSort(0);
                        Lists.add(bean2);
                        if (!StringUtils.isEmptyList(tagLists))
                            //添加标签集合
                            Lists.addAll(tagLists);
                        if (!StringUtils.isEmptyList(Lists)) {
                            // Old tag views are removed first, so a repeated call does not
                            // duplicate tags.
                            ll_knowledge_tags.removeAllViews();
                            if (!StringUtils.isEmptyList(Lists)) {
                                for (final KnowledgeTagResponce item : Lists) {
                                    @SuppressLint("InflateParams") View item_knowledge_tags_view = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_tags, null);
                                    final TextView tv_knowledge_tag_name = item_knowledge_tags_view.findViewById(R.id.tv_knowledge_tag_name);
                                    final View tv_knowledge_tag_line = item_knowledge_tags_view.findViewById(R.id.tv_knowledge_tag_line);
                                    tv_knowledge_tag_name.setText(item.getName());
                                    // Only the "全部" entry starts highlighted (17sp, orange,
                                    // underline visible), which matches the empty Tags filter at
                                    // startup.
                                    if (item.getName().equals("全部")) {
                                        tv_knowledge_tag_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                                        tv_knowledge_tag_name.setTextColor(getResources().getColor(R.color.color_FE7815));
                                        tv_knowledge_tag_line.setVisibility(View.VISIBLE);
                                    }
                                    item_knowledge_tags_view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Every tag is reset to 14sp, color_333333 and a
                                            // hidden underline before the tapped one is
                                            // highlighted, so exactly one stays selected.
                                            for (int i = 0; i < ll_knowledge_tags.getChildCount(); i++) {
                                                View childView = ll_knowledge_tags.getChildAt(i);
                                                TextView textView = childView.findViewById(R.id.tv_knowledge_tag_name);
                                                View line = childView.findViewById(R.id.tv_knowledge_tag_line);
                                                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                                textView.setTextColor(getResources().getColor(R.color.color_333333));
                                                line.setVisibility(View.GONE);
                                            }
                                            tv_knowledge_tag_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                                            tv_knowledge_tag_name.setTextColor(getResources().getColor(R.color.color_FE7815));
                                            tv_knowledge_tag_line.setVisibility(View.VISIBLE);
                                            // Choosing a tag always restarts from offset 0 with
                                            // the new filter.
                                            Tags = item.getId();
                                            getKindTabs(true);
                                        }
                                    });
                                    ll_knowledge_tags.addView(item_knowledge_tags_view);
                                }
                            }
                            ll_knowledge_tags.setVisibility(View.VISIBLE);
                        } else {
                            ll_knowledge_tags.setVisibility(View.GONE);
                        }
                    }

                });
    }

    /**
     * 获取文章列表
     */
    public void getKindTabs(final boolean refresh) {
        // A refresh restarts paging at offset 0; a load-more keeps the offset left by the last
        // page.
        if (refresh) {
            skipCount = 0;
        }
        loading = true;
        // seq is captured by the callbacks below and compared with requestSeq when they run.
        final int seq = ++requestSeq;
        // The offset goes out as text, for example "40" for the third page.
        netApi.getKindTabs("4", Tags, skipCount + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<KnowledgeResponce>() {
                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        // A newer request has started since this one; that request's callback will
                        // clear loading and stop the refresh indicator.
                        if (seq != requestSeq) {
                            return;
                        }
                        loading = false;
                        // Stops the pull-to-refresh indicator even though the list is unchanged.
                        ultimateRecyclerView.onRefreshComplete();
                    }

                    @Override
                    public void onNextSuccess(KnowledgeResponce bean) {
                        if (seq != requestSeq) {
                            return;
                        }
                        loading = false;
                        if (bean != null) {
                            List<KnowledgeResponce.ResultBean> data = bean.getItems();
                            // An offset of 0 marks the first page, so the response replaces the
                            // list instead of extending it.
                            if (skipCount == 0) {
                                mKnowledgeList.clear();
                            }
                            if (!StringUtils.isEmptyList(data)) {
                                mKnowledgeList.addAll(data);
                            }
                            knowledgeAdapter.notifyDataSetChanged();
                            // Paging assumes 20 items per page. Example with getTotalCount() of
                            // 45: the offset goes 20, 40, 60. After the third page 60 >= 45, so
                            // load-more ends and the footer reports no more data.
                            skipCount = skipCount + 20;
                            if (skipCount >= bean.getTotalCount()) {
                                knowledgeAdapter.loadMoreEnd();
                                footerLayout.setNoData();
                            } else {
                                knowledgeAdapter.loadMoreComplete();
                                footerLayout.setHasData();
                            }
                        }
                        // Runs for every accepted response, even when bean is null, and ends the
                        // refresh animation.
                        ultimateRecyclerView.onRefreshComplete();
                    }
                });
    }


}
