/*
 * Shows food categories as a vertical tab strip and, for the selected category, a paged list of
 * foods that opens a detail screen when tapped. getCoursesHome, called from initView, fetches the
 * categories, selects the first and calls getCategoryIdQuery. Tab taps, pull-to-refresh and
 * reaching the last row call it as well. Offsets advance by 20 per page, and skipCount, requestSeq
 * and CategoryId carry paging state between calls. All responses are handled on the main thread.
 * The exchange flag switches the title, a hint line and what each food row shows.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.FootIngredientResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.JkFooterLayout;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.Util;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * description :食物成分
 */
public class FootIngredientActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_bar)
    View v_bar;

    @BindView(R.id.tv_foot_exchange_hint)
    TextView tv_foot_exchange_hint;

    @BindView(R.id.rcy_foot_categories)
    LinearLayout rcy_foot_categories;
    @BindView(R.id.rcy_foot_list)
    UltimateRecyclerView rcy_foot_list;
    /**
     * Set from the "exchange" intent extra and false when the extra is absent. It is read in
     * initView, onClick and each food row's bindData.
     */
    @Autowired
    boolean exchange;
    @BindView(R.id.rl_foot_search)
    RelativeLayout rl_foot_search;

    private CategoriesListAdapter categoriesListAdapter;

    private NetApi netApi;

    /**
     * Categories in server order. Child i of rcy_foot_categories shows element i, and the tab
     * click handler depends on that match.
     */
    private List<FootIngredientResponce.ResultBean> mCategories = new ArrayList<>();
    /**
     * Foods of the selected category across all pages loaded so far. The same list object is given
     * to categoriesListAdapter, so it is edited in place and then notifyDataSetChanged is called.
     */
    private List<FootIngredientResponce.ResultBean> mCategoriesList = new ArrayList<>();
    /**
     * Its has-more flag gates load-more in initEvent; getCategoryIdQuery sets it after each
     * successful page.
     */
    private JkFooterLayout footerLayout;
    /**
     * Offset of the next page to fetch. A refresh resets it to 0, and each success sets it to that
     * request's offset plus 20.
     */
    private int skipCount;
    /**
     * Number of the latest page request. Responses of older requests are ignored.
     */
    private int requestSeq;
    /**
     * Id of the selected category. It is null until the category list arrives, then set to the
     * first id and later to each tapped one.
     */
    private String CategoryId;
    private WrapRecyclerView wrapRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foot_ingredient);
        // Views must be bound before ImmersionBar uses v_bar and before initView, which also reads
        // exchange.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();

        initView();
    }

    @Override
    protected void setupActivityComponent(@NonNull AppComponent appComponent) {
        // netApi is assigned only here, and both network methods dereference it.
        netApi = appComponent.getNetApi();
    }

    public void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        ivBack.setOnClickListener(this);
        if (exchange) {
            tvTitle.setText("食物交换成分");
            tv_foot_exchange_hint.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("食物成分");
            tv_foot_exchange_hint.setVisibility(View.GONE);

        }
        footerLayout = new JkFooterLayout(mContext);
        rcy_foot_list.setSecondFooterLayout(footerLayout);
        wrapRecyclerView = rcy_foot_list.getRefreshableView();
        wrapRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        categoriesListAdapter = new CategoriesListAdapter(mCategoriesList);
        categoriesListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position is one more than the index into mCategoriesList, so
                // position 1 opens the first food's detail.
                RouterHelper.jumpToFootDetail(mCategoriesList.get(position - 1).getId() + "");
            }
        });
        wrapRecyclerView.setAdapter(categoriesListAdapter);
        // Starts the category load; the first food page follows from its success callback.
        getCoursesHome();
        rl_foot_search.setOnClickListener(this);
        initEvent();
    }

    private void initEvent() {
        rcy_foot_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WrapRecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WrapRecyclerView> refreshView) {
                // Pull-to-refresh reloads the selected category from offset 0.
                getCategoryIdQuery(CategoryId, true);
            }

        });
        rcy_foot_list.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Load-more fires only while the footer reports more data. After a short page it
                // stays off until a refresh returns a full page.
                if (footerLayout.isHasMoreData()) {
                    getCategoryIdQuery(CategoryId, false);

                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_foot_search:
                RouterHelper.jumpToFootSearchActivity(exchange);
                break;
            default:
                break;
        }

    }

    public void getCoursesHome() {
        netApi.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<FootIngredientResponce>() {
                    @Override
                    public void onNextSuccess(FootIngredientResponce footIngredientResponces) {
                        // The list is cleared even when the result is empty, so an empty response
                        // leaves an empty tab strip after addTagView.
                        mCategories.clear();
                        if (!StringUtils.isEmptyList(footIngredientResponces.getResult())) {
                            mCategories.addAll(footIngredientResponces.getResult());
                            // Selects the first category and loads its first page, which matches
                            // the highlight addTagView gives index 0.
                            CategoryId = mCategories.get(0).getId();
                            getCategoryIdQuery(CategoryId, true);
                        }
                        addTagView();
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {
                    }
                });
    }

    public void addTagView() {
        // Rebuilds the strip from scratch so each child's index lines up with mCategories.
        rcy_foot_categories.removeAllViews();
        for (int i = 0; i < mCategories.size(); i++) {
            View view = View.inflate(mContext, R.layout.item_foot_categories, null);
            RelativeLayout tvText = (RelativeLayout) view.findViewById(R.id.item_categories);
            TextView tvName = (TextView) view.findViewById(R.id.tv_item_categories_name);
            TextView line = (TextView) view.findViewById(R.id.item_categories_line);
            // Row 0 starts highlighted (orange text, underline, white background), and every other
            // row starts grey on a light grey background.
            if (i == 0) {
                tvName.setTextColor(getResources().getColor(R.color.color_FE7815));
                line.setVisibility(View.VISIBLE);
                tvText.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                tvName.setTextColor(getResources().getColor(R.color.color_666666));
                line.setVisibility(View.GONE);
                tvText.setBackgroundColor(getResources().getColor(R.color.color_F4F4F4));

            }
            tvName.setText(mCategories.get(i).getName());
            // Copied into a final local so the listener keeps this row's index.
            final int position = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restyles every row by index instead of tracking the previous selection.
                    // Tapping row 2 highlights child 2 and resets all the others.
                    for (int j = 0; j < mCategories.size(); j++) {
                        View mview = rcy_foot_categories.getChildAt(j);
                        RelativeLayout mtvText = (RelativeLayout) mview.findViewById(R.id.item_categories);
                        TextView mtvName = (TextView) mview.findViewById(R.id.tv_item_categories_name);
                        TextView mline = (TextView) mview.findViewById(R.id.item_categories_line);
                        if (j == position) {
                            mtvName.setTextColor(getResources().getColor(R.color.color_FE7815));
                            mline.setVisibility(View.VISIBLE);
                            mtvText.setBackgroundColor(getResources().getColor(R.color.white));
                        } else {
                            mtvName.setTextColor(getResources().getColor(R.color.color_666666));
                            mline.setVisibility(View.GONE);
                            mtvText.setBackgroundColor(getResources().getColor(R.color.color_F4F4F4));
                        }
                    }
                    CategoryId = mCategories.get(position).getId();
                    // A late response for the previously selected category is dropped by the
                    // sequence check in getCategoryIdQuery.
                    getCategoryIdQuery(CategoryId, true);
                }
            });
            rcy_foot_categories.addView(view);
        }
    }

    public void getCategoryIdQuery(String categoryId, final boolean isRefresh) {
        // A refresh restarts at offset 0. Load-more reuses the offset left by the last success, so
        // a failed page is asked for again at the same offset.
        if (isRefresh) skipCount = 0;
        final int offset = skipCount;
        // Each call takes a new sequence number; only the response matching the newest one is
        // applied.
        final int seq = ++requestSeq;
        netApi.getCategoryIdQuery(offset, categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<FootIngredientResponce>() {
                    @Override
                    public void onNextSuccess(FootIngredientResponce foodCategories) {
                        // Drops this response if a newer request started afterwards, for example
                        // tab A's page arriving after tab B was tapped.
                        if (seq != requestSeq) return;
                        // Uses the offset of this request. At 0 this is a first page and
                        // replaces the old items.
                        if (offset == 0) mCategoriesList.clear();
                        if (!StringUtils.isEmptyList(foodCategories.getResult())) {
                            mCategoriesList.addAll(foodCategories.getResult());
                        }
                        categoriesListAdapter.notifyDataSetChanged();

                        // Example: a first page of 20 items gives skipCount 20, not above size 20,
                        // so more may follow. A second page of 15 gives skipCount 40, above size
                        // 35, so loading ends and the footer shows no more data.
                        skipCount = offset + 20;
                        if (skipCount > mCategoriesList.size()) {
                            categoriesListAdapter.loadMoreEnd();
                            footerLayout.setNoData();
                        } else {
                            categoriesListAdapter.loadMoreComplete();
                            footerLayout.setHasData();
                        }
                        // Ends the pull-to-refresh indicator after both refresh and load-more
                        // results.
                        rcy_foot_list.onRefreshComplete();

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult result) {
                        if (seq != requestSeq) return;
                        // skipCount is left unchanged, so the next load-more asks for the same
                        // offset again.
                        categoriesListAdapter.loadMoreFail();
                        rcy_foot_list.onRefreshComplete();
                    }
                });
    }

    /**
     * Adapter for category rows on the item_foot_categories layout; bindData styles each row.
     */
    class CategoriesAdapter extends BaseQuickAdapter<FootIngredientResponce.ResultBean, CategoriesAdapter.ViewHolder> {

        public CategoriesAdapter(List<FootIngredientResponce.ResultBean> data) {
            super(R.layout.item_foot_categories, data);
        }

        @Override
        protected void convert(ViewHolder helper, FootIngredientResponce.ResultBean item) {
            helper.bindData(item);
        }

        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.item_categories)
            RelativeLayout item_categories;
            @BindView(R.id.tv_item_categories_name)
            TextView tv_item_categories_name;
            @BindView(R.id.item_categories_line)
            TextView item_categories_line;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindData(FootIngredientResponce.ResultBean item) {
                // Highlights the row whose id equals the first category's id, so it needs a
                // non-empty mCategories and does not follow later tab taps.
                if (item.getId().equals(mCategories.get(0).getId())) {
                    tv_item_categories_name.setTextColor(getResources().getColor(R.color.color_FE7815));
                    item_categories_line.setVisibility(View.VISIBLE);
                    item_categories.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    tv_item_categories_name.setTextColor(getResources().getColor(R.color.color_666666));
                    item_categories_line.setVisibility(View.GONE);
                    item_categories.setBackgroundColor(getResources().getColor(R.color.color_F4F4F4));
                }
                tv_item_categories_name.setText(item.getName());
            }
        }

    }

    /**
     * Adapter for food rows, built on mCategoriesList itself.
     */
    class CategoriesListAdapter extends BaseQuickAdapter<FootIngredientResponce.ResultBean, CategoriesListAdapter.ViewHolder> {

        public CategoriesListAdapter(List<FootIngredientResponce.ResultBean> data) {
            super(R.layout.item_foot_categories_list, data);
        }

        @Override
        protected void convert(ViewHolder helper, FootIngredientResponce.ResultBean item) {
            helper.bindData(item);
        }

        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.tv_item_categories_name)
            TextView tv_item_categories_name;
            @BindView(R.id.tv_item_categories_context)
            TextView tv_item_categories_context;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindData(FootIngredientResponce.ResultBean item) {
                tv_item_categories_name.setText(item.getName());
                // In exchange mode a row shows the item's weightForShow. Otherwise it shows the
                // energy label, the energy per 100 as text passed through
                // Util.setstripTrailingZeros, the kilocalories-per-100 text and the unit text.
                if (exchange) {
                    tv_item_categories_context.setText(item.getWeightForShow() + "");
                } else {
                    tv_item_categories_context.setText("能量：" + Util.setstripTrailingZeros(item.getEnergyValueOf100g() + "") + "千卡/100" + item.getVolumeOrWeightUnitShow());
                }

            }
        }

    }

}
