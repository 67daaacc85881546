/*
 * Searches foods by typed text and shows paged results in a pull-to-refresh list, where tapping a
 * result opens its detail screen. Each text edit attaches the adapter once and then queries from
 * offset 0, or clears the list when the text is empty. A pull refresh repeats the first page, and
 * reaching the last item loads the next page while the footer reports more data.
 * getCategoryIdQuery tracks the next offset in skipCount, in steps of 20.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Description：查询食材
 */

public class FootSearchActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.rcy_foot_list)
    UltimateRecyclerView rcy_foot_list;
    @BindView(R.id.ed_foot_search)
    EditText ed_foot_search;

    /**
     * Set from the launching intent by RouterHelper.inject. It chooses whether rows show a weight
     * or energy per 100 units.
     */
    @Autowired
    boolean exchange;

    private WrapRecyclerView wrapRecyclerView;
    private JkFooterLayout footerLayout;
    private CategoriesListAdapter categoriesListAdapter;
    private List<FootIngredientResponce.ResultBean> mCategoriesList = new ArrayList<>();
    private NetApi netApi;

    /**
     * The offset for the next page request, reset to 0 on refresh and moved on by 20 after each
     * successful page.
     */
    private int skipCount = 0;

    /**
     * True until setadapter first attaches the adapter. It makes that attach happen only once.
     */
    private boolean dapter = true;

    /**
     * The latest text from the search box, reused by pull refresh and load-more. It stays null
     * until the box is first edited.
     */
    private String search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foot_search);
        ButterKnife.bind(this);
        // Injection runs after view binding and before initView, so exchange is set by the time
        // rows are bound.
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        initView();
    }

    @Override
    protected void setupActivityComponent(@NonNull AppComponent appComponent) {
        netApi = appComponent.getNetApi();
    }

    public void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("食物查询");
        ivBack.setOnClickListener(this);

        // The footer's has-more state controls whether reaching the last item triggers another
        // page.
        footerLayout = new JkFooterLayout(mContext);
        rcy_foot_list.setSecondFooterLayout(footerLayout);
        wrapRecyclerView = rcy_foot_list.getRefreshableView();
        wrapRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        categoriesListAdapter = new CategoriesListAdapter(mCategoriesList);
        categoriesListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The reported position is reduced by one before indexing: position 1 opens the
                // detail of mCategoriesList index 0.
                RouterHelper.jumpToFootDetail(mCategoriesList.get(position - 1).getId() + "");
            }
        });
        View defaultView = LayoutInflater.from(mContext).inflate(R.layout.view_default_specile, null);
        ImageView img_spec = (ImageView) defaultView.findViewById(R.id.img_spec);
        TextView tv_spec = (TextView) defaultView.findViewById(R.id.tv_spec);
        img_spec.setVisibility(View.GONE);
        tv_spec.setText("暂无相关食物~");
        // The adapter shows this view when the list is empty, once the adapter is attached.
        categoriesListAdapter.setEmptyView(defaultView);

        ed_foot_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                search = s.toString();
                // Until the first edit, the list has no adapter, so neither rows nor the empty
                // view are shown.
                setadapter();
                if (!StringUtils.isEmpty(search)) {
                    // Every non-empty edit starts again from offset 0, so results for the new text
                    // replace the old ones.
                    getCategoryIdQuery(search, true);
                } else {
                    // Empty text sends no request and just empties the shown list.
                    mCategoriesList.clear();
                    categoriesListAdapter.notifyDataSetChanged();
                }
            }
        });

        initEvent();
    }

    /**
     * The adapter is attached only on the first call. Later calls do nothing because dapter is
     * then false.
     */
    public void setadapter(){
        if (dapter) {
            wrapRecyclerView.setAdapter(categoriesListAdapter);
            dapter = false;
        }
    }
    private void initEvent() {

        rcy_foot_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WrapRecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WrapRecyclerView> refreshView) {
                // A pull refresh reloads the first page for the current text, or for null if
                // nothing has been typed yet.
                getCategoryIdQuery(search, true);
            }
        });
        rcy_foot_list.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Load-more is requested only while the footer says more data remains. That flag
                // is updated after each successful page.
                if (footerLayout.isHasMoreData()) {
                    getCategoryIdQuery(search, false);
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
        }
    }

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

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * The name is always shown. The second line depends on exchange: the weight value, or
             * energy per 100 with trailing zeros stripped and the unit appended.
             */
            public void bindData(FootIngredientResponce.ResultBean item) {
                tv_item_categories_name.setText(item.getName());
                if (exchange) {
                    tv_item_categories_context.setText(item.getWeightForShow() + "");
                } else {
                    tv_item_categories_context.setText("能量：" + Util.setstripTrailingZeros(item.getEnergyValueOf100g() + "") + "千卡/100" + item.getVolumeOrWeightUnitShow());
                }
            }
        }
    }

    /**
     * Loads one page of results for the given text, from offset 0 when isRefresh is true or from
     * skipCount otherwise, and applies it on the main thread.
     */
    public void getCategoryIdQuery(String uuid, boolean isRefresh) {
        if (isRefresh){
            skipCount = 0;
        }
        // The offset is copied into a final local so the response handler knows which page it
        // asked for, even if skipCount changes meanwhile.
        final int requestSkip = skipCount;
        netApi.getFilterQuery(requestSkip, uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<FootIngredientResponce>() {
                    @Override
                    public void onNextSuccess(FootIngredientResponce footIngredientResponce) {
                        // The requested offset is 0 for the first page, so that page replaces old
                        // results while later pages append.
                        if (requestSkip == 0) {
                            mCategoriesList.clear();
                        }
                        if (!StringUtils.isEmptyList(footIngredientResponce.getResult())) {
                            mCategoriesList.addAll(footIngredientResponce.getResult());
                        }
                        categoriesListAdapter.notifyDataSetChanged();
                        // The next offset is the requested one plus the page size of 20. A first
                        // page of 20 items gives skipCount 20 and list size 20, so more data is
                        // assumed. If the page at offset 20 then returns 5 items, the size is 25
                        // and skipCount is 40, which is larger, so loading ends.
                        skipCount = requestSkip + 20;
                        if (skipCount > mCategoriesList.size()) {
                            categoriesListAdapter.loadMoreEnd();
                            footerLayout.setNoData();
                        } else {
                            categoriesListAdapter.loadMoreComplete();
                            footerLayout.setHasData();
                        }
                        // The refresh indicator is stopped on success and on error, so a failed
                        // request does not leave the list stuck refreshing.
                        rcy_foot_list.onRefreshComplete();
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        rcy_foot_list.onRefreshComplete();
                    }
                });
    }
}
