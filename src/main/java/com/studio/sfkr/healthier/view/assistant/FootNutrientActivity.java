/*
 * Shows foods ranked by a nutrient: a horizontal strip of nutrient tags, a column of food
 * categories for the chosen tag, and a paged, pull-to-refresh food list for the chosen tag and
 * category. Data flows in a chain. getNutritionTags builds the tags and picks one, getCoursesHome
 * loads that tag's categories and picks the first, and getCategoryIdorNutritionTagIdQuery loads
 * food pages for nutrientId plus categoriesId. Tag clicks, category clicks and a result for
 * request code 100 re-enter this chain at the matching step. Replies are observed on the main
 * thread, so the selection fields, lists and paging counters are only changed there.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.FootIngredientResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_NutrientDialog;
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
 * Serves as the click listener for the back button and the more-rankings area registered in
 * initView.
 */
public class FootNutrientActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcy_foot_list)
    UltimateRecyclerView rcy_foot_list;
    @BindView(R.id.scroll)
    HorizontalScrollView scroll;
    @BindView(R.id.ll_nutrient_tags)
    LinearLayout ll_nutrient_tags;
    @BindView(R.id.rl_more_tabs)
    RelativeLayout rl_more_tabs;
    @BindView(R.id.rcy_foot_categories)
    LinearLayout rcy_foot_categories;
    @BindView(R.id.rl_nutrient_describe)
    RelativeLayout rl_nutrient_describe;
    @BindView(R.id.tv_nutrient_describe)
    TextView tv_nutrient_describe;
    @BindView(R.id.v_bar)
    View v_bar;

    /**
     * Must be set before initView runs, because initView's first step sends a request through it.
     */
    private NetApi netApi;
    /**
     * Nutrient tags in server order. Entry i matches child i of ll_nutrient_tags, which
     * onActivityResult relies on. It is null until the first tag reply arrives.
     */
    private ArrayList<FootIngredientResponce.ResultBean> responce;
    /**
     * Id of the selected nutrient tag; when it is empty on the first tag reply, the first tag is
     * selected instead. It is package-private so the ARouter injector in this package can write
     * it.
     */
    String nutrientId;
    /**
     * Offset sent with the next food list request. It is reset to 0 on refresh and set to the
     * replied offset plus 20 after each accepted reply.
     */
    private int skipCount;
    /**
     * Incremented for every food list request, so only the reply of the latest one is applied.
     */
    private int queryGeneration;
    /**
     * Id of the highlighted category. Together with nutrientId it keys the food list query, which
     * sends nothing while either is empty.
     */
    private String categoriesId;
    private JkFooterLayout footerLayout;
    private CategoriesListAdapter categoriesListAdapter;
    private WrapRecyclerView wrapRecyclerView;
    private A_NutrientDialog dialog;
    /**
     * Categories of the current tag. Entry j matches child j of rcy_foot_categories, as the click
     * handler in addTagView assumes.
     */
    private List<FootIngredientResponce.ResultBean> mCategories = new ArrayList<>();
    /**
     * Backs categoriesListAdapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private List<FootIngredientResponce.ResultBean> mCategoriesList = new ArrayList<>();
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foot_nutrient);
        // Views must be bound before initView touches them.
        ButterKnife.bind(this);
        // Runs before initView, so whatever it injects is in place before the first request is
        // sent.
        RouterHelper.inject(this);
        // Uses v_bar as ImmersionBar's title bar view and asks for dark status bar text.
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)
                .init();
        initView();
    }

    public void initView(){
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("食物营养素排行");
        ivBack.setOnClickListener(this);
        rl_more_tabs.setOnClickListener(this);

        // The footer's has-more state gates load-more requests in initEvent and is updated after
        // each accepted food page.
        footerLayout = new JkFooterLayout(mContext);
        rcy_foot_list.setSecondFooterLayout(footerLayout);
        wrapRecyclerView = rcy_foot_list.getRefreshableView();
        wrapRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        categoriesListAdapter = new CategoriesListAdapter(mCategoriesList);
        categoriesListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RouterHelper.jumpToFootDetail(mCategoriesList.get(position - 1).getId()+"");
            }
        });
        wrapRecyclerView.setAdapter(categoriesListAdapter);
        // The dialog only receives a tag's name and description through setItems when a tag is
        // chosen by click or by result.
        dialog = new A_NutrientDialog(mContext);
        // Starts the tag, then category, then food list chain; initEvent then wires refresh and
        // load-more to the last step.
        getNutritionTags();
        initEvent();
    }

        private void initEvent() {
        rcy_foot_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WrapRecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WrapRecyclerView> refreshView) {
                // Pull-to-refresh reloads the food list from offset 0 for the current tag and
                // category.
                getCategoryIdorNutritionTagIdQuery(true);
            }
        });

        rcy_foot_list.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Load-more asks for the next page only while the footer reports more data, and it
                // reads its offset from skipCount.
                if (footerLayout.isHasMoreData()) {
                    getCategoryIdorNutritionTagIdQuery(false);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a result intent nothing changes.
        if(data == null) return;
        // Only request code 100 with result code 0 is handled, and the returned "id" extra names
        // the tag to select.
        if (requestCode == 100&&resultCode==0){
            Bundle bundle = data.getExtras();
            String id = bundle.getString("id");

            // Walks tag views and responce side by side. This holds because getNutritionTags adds
            // exactly one view per responce entry, in order. Every tag is reset to 14sp grey, and
            // the one whose id matches is raised to 16sp orange, becomes nutrientId, and has its
            // categories reloaded.
            for (int i = 0; i < ll_nutrient_tags.getChildCount(); i++) {
                View child = ll_nutrient_tags.getChildAt(i);
                TextView tv_knowledge_tag_name = (TextView) child.findViewById(R.id.tv_knowledge_tag_name);
                View tv_knowledge_tag_line = child.findViewById(R.id.tv_knowledge_tag_line);
                tv_knowledge_tag_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                tv_knowledge_tag_name.setTextColor(getResources().getColor(R.color.color_333333));
                tv_knowledge_tag_line.setVisibility(View.GONE);
                FootIngredientResponce.ResultBean item = responce.get(i);
                if (id.equals(item.getId())){
                    dialog.setItems(""+item.getName(),""+item.getDescribe());
                    tv_nutrient_describe.setText(""+item.getDescribe());
                    tv_knowledge_tag_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                    tv_knowledge_tag_name.setTextColor(getResources().getColor(R.color.color_FE7815));
                    tv_knowledge_tag_line.setVisibility(View.VISIBLE);
                    nutrientId = item.getId();
                    // The offset assumes equal tag widths: with tags 120px wide, the fourth tag (i
                    // = 3) scrolls to x = 360.
                    scroll.smoothScrollTo(child.getMeasuredWidth()*i,0);
                    getCoursesHome(nutrientId);
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回按钮
                finish();
                break;
            case R.id.rl_foot_search://搜索
                RouterHelper.jumpToFootSearchActivity(true);
                break;
            case R.id.rl_more_tabs://更多排行
                RouterHelper.jumpToAllClassify(FootNutrientActivity.this,true,nutrientId);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the nutrient tags and rebuilds the tag strip. It selects the tag matching nutrientId
     * or, when nutrientId is empty, the first tag, and loads that tag's categories. An empty
     * result hides the strip.
     */
    public void getNutritionTags(){
        netApi.getNutritionTags().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserverList<FootIngredientResponce>() {
                    @Override
                    public void onNextSuccess(FootIngredientResponce bean) {
                        // responce is replaced rather than appended to, so a reply with no result
                        // leaves an empty list and hides the strip below.
                        responce = new ArrayList<FootIngredientResponce.ResultBean>();
                        if (!StringUtils.isEmptyList(bean.getResult())) {
                            responce.addAll(bean.getResult());
                        }
                        if(!StringUtils.isEmptyList(responce)){
                            ll_nutrient_tags.removeAllViews();
                            if(!StringUtils.isEmptyList(responce)){
                                for (int i = 0; i < responce.size(); i++) {
                                    FootIngredientResponce.ResultBean item = responce.get(i);
                                    final View view = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_tags, null);
                                    TextView tv_knowledge_tag_name = (TextView) view.findViewById(R.id.tv_knowledge_tag_name);
                                    View tv_knowledge_tag_line = view.findViewById(R.id.tv_knowledge_tag_line);
                                    tv_knowledge_tag_name.setText(item.getName());

                                    if (StringUtils.isEmpty(nutrientId)){
                                        // Views are added at the end of each pass, so the child
                                        // count is 0 only for i = 0; this selects just the first
                                        // tag, at 17sp.
                                        if(ll_nutrient_tags.getChildCount() == 0){
                                            tv_knowledge_tag_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
                                            tv_knowledge_tag_name.setTextColor(getResources().getColor(R.color.color_FE7815));
                                            tv_knowledge_tag_line.setVisibility(View.VISIBLE);
                                            nutrientId = item.getId();
                                            getCoursesHome(nutrientId);
                                            tv_nutrient_describe.setText(""+item.getDescribe());
                                        }
                                    }else {
                                        // With a preset nutrientId, only the matching tag is
                                        // highlighted and scrolled to. If no tag matches, nothing
                                        // is selected and no categories load.
                                        if (nutrientId.equals(item.getId())){
                                            tv_knowledge_tag_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
                                            tv_knowledge_tag_name.setTextColor(getResources().getColor(R.color.color_FE7815));
                                            tv_knowledge_tag_line.setVisibility(View.VISIBLE);
                                            getCoursesHome(nutrientId);
                                            tv_nutrient_describe.setText(""+item.getDescribe());

                                            final int position = i;
                                            // The freshly inflated view has not been measured yet,
                                            // so this first scroll uses width 0. The posted smooth
                                            // scroll runs after this handler returns, giving the
                                            // strip a chance to be measured; for example, 150px ×
                                            // position 2 scrolls to 300px.
                                            scroll.scrollTo(view.getMeasuredWidth()*position,0);
                                            scroll.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    scroll.smoothScrollTo(view.getMeasuredWidth()*position, 0);
                                                }
                                            });
                                        }
                                    }

                                    // Each tag's handler captures its own item and its own name
                                    // and line views from this pass.
                                    view.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            //重置所有标签的样式
                                            for (int i = 0; i < ll_nutrient_tags.getChildCount(); i++) {
                                                View child = ll_nutrient_tags.getChildAt(i);
                                                TextView tv_knowledge_tag_name = (TextView) child.findViewById(R.id.tv_knowledge_tag_name);
                                                View tv_knowledge_tag_line = child.findViewById(R.id.tv_knowledge_tag_line);
                                                tv_knowledge_tag_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                                                tv_knowledge_tag_name.setTextColor(getResources().getColor(R.color.color_333333));
                                                tv_knowledge_tag_line.setVisibility(View.GONE);
                                            }
                                            //设置当前标签为选中标签
                                            dialog.setItems(""+item.getName(),""+item.getDescribe());
                                            tv_nutrient_describe.setText(""+item.getDescribe());
                                            // Past the loop these names again refer to the clicked
                                            // tag's own views, so only that tag is styled 16sp
                                            // orange with its line shown.
                                            tv_knowledge_tag_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                                            tv_knowledge_tag_name.setTextColor(getResources().getColor(R.color.color_FE7815));
                                            tv_knowledge_tag_line.setVisibility(View.VISIBLE);
                                            nutrientId = item.getId();
                                            // Reloading categories for the new nutrientId rebuilds
                                            // the category column and, if categories come back,
                                            // refreshes the food list from offset 0.
                                            getCoursesHome(nutrientId);
                                        }
                                    });
                                    ll_nutrient_tags.addView(view);
                                }
                            }
                            ll_nutrient_tags.setVisibility(View.VISIBLE);
                        }else {
                            ll_nutrient_tags.setVisibility(View.GONE);
                        }
                    }

                    // A failed tag request leaves the strip as it was.
                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {

                    }
                });
    }

    //获取分类
    public void getCoursesHome(String nutritionTagId){
        // Loads the categories for one nutrient tag and rebuilds the category column. The first
        // category becomes categoriesId, and its food list is refreshed.
        netApi.getCategories(nutritionTagId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<FootIngredientResponce>() {
                    @Override
                    public void onNextSuccess(FootIngredientResponce bean) {
                        mCategories.clear();
                        if (!StringUtils.isEmptyList(bean.getResult())) {
                            mCategories.addAll(bean.getResult());
                            // Preselects the first category, matching the highlight addTagView
                            // gives index 0.
                            categoriesId = mCategories.get(0).getId();
                            getCategoryIdorNutritionTagIdQuery(true);
                        }
                        // Runs even for an empty result, so the column is cleared; categoriesId
                        // and the food list then keep their earlier values.
                        addTagView();
                    }

                    // On failure the categories and food list keep their earlier state.
                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {

                    }
                });

    }

    /**
     * Rebuilds the category column from mCategories. Index 0 is styled as selected, with orange
     * text, its line shown and a white background. Every other row gets grey text on a light grey
     * background.
     */
    public void addTagView(){
        rcy_foot_categories.removeAllViews();
        for (int i = 0; i < mCategories.size(); i++) {
            View view = LinearLayout.inflate(mContext, R.layout.item_foot_categories, null);
            RelativeLayout item_categories = (RelativeLayout) view.findViewById(R.id.item_categories);
            TextView tv_item_categories_name = (TextView) view.findViewById(R.id.tv_item_categories_name);
            TextView item_categories_line = (TextView) view.findViewById(R.id.item_categories_line);
            if (i == 0){
                tv_item_categories_name.setTextColor(getResources().getColor(R.color.color_FE7815));
                item_categories_line.setVisibility(View.VISIBLE);
                item_categories.setBackgroundColor(getResources().getColor(R.color.white));
            }else {
                tv_item_categories_name.setTextColor(getResources().getColor(R.color.color_666666));
                item_categories_line.setVisibility(View.GONE);
                item_categories.setBackgroundColor(getResources().getColor(R.color.color_F4F4F4));
            }
            tv_item_categories_name.setText(mCategories.get(i).getName());
            // Carries this row's index into the click handler.
            final int finalX = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restyles rows by index, which needs rcy_foot_categories to hold exactly one
                    // child per mCategories entry, as this method builds it.
                    for (int j = 0; j < mCategories.size(); j++) {
                        View viewHolder = rcy_foot_categories.getChildAt(j);
                        RelativeLayout item_categories = (RelativeLayout) viewHolder.findViewById(R.id.item_categories);
                        TextView tv_item_categories_name = (TextView) viewHolder.findViewById(R.id.tv_item_categories_name);
                        TextView item_categories_line = (TextView) viewHolder.findViewById(R.id.item_categories_line);
                        if (j == finalX) {
                            tv_item_categories_name.setTextColor(getResources().getColor(R.color.color_FE7815));
                            item_categories_line.setVisibility(View.VISIBLE);
                            item_categories.setBackgroundColor(getResources().getColor(R.color.white));
                        } else {
                            tv_item_categories_name.setTextColor(getResources().getColor(R.color.color_666666));
                            item_categories_line.setVisibility(View.GONE);
                            item_categories.setBackgroundColor(getResources().getColor(R.color.color_F4F4F4));
                        }
                    }
                    categoriesId = mCategories.get(finalX).getId();
                    // Selecting a category refreshes its food list from offset 0 for the current
                    // nutrientId.
                    getCategoryIdorNutritionTagIdQuery(true);
                }
            });
            //添加到父View
            rcy_foot_categories.addView(view);
        }
    }

    /**
     * Requests one page of foods for categoriesId and nutrientId. It starts from offset 0 when
     * isRefresh is true, otherwise from skipCount for load-more. It returns without a request if
     * either id is empty.
     */
    public void getCategoryIdorNutritionTagIdQuery(boolean isRefresh){
        if (StringUtils.isEmpty(categoriesId)){
            return;
        }
        if (StringUtils.isEmpty(nutrientId)){
            return;
        }
        if (isRefresh) {
            skipCount = 0;
        }
        // Keeps the offset this request was sent with, since a newer refresh may reset skipCount
        // before this reply arrives.
        final int offset = skipCount;
        // Requests start and replies are handled on the main thread, so this counter needs no
        // locking.
        final int generation = ++queryGeneration;
        netApi.getCategoryIdorNutritionTagIdQuery(skipCount,categoriesId,nutrientId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<FootIngredientResponce>() {
                    @Override
                    public void onNextSuccess(FootIngredientResponce bean) {
                        // A newer request was sent after this one, so this reply is dropped
                        // without touching the list or the refresh indicator; the newer reply
                        // handles both.
                        if (generation != queryGeneration) {
                            return;
                        }
                        // A page from offset 0 replaces the list; any later page is appended.
                        if (offset == 0) {
                            mCategoriesList.clear();
                        }
                        if (!StringUtils.isEmptyList(bean.getResult())) {
                            mCategoriesList.addAll(bean.getResult());
                        }
                        categoriesListAdapter.notifyDataSetChanged();
                        // Treats 20 as the page size. If offset 0 returns 20 foods, skipCount is
                        // 20, and 20 > 20 is false, so more may exist. If offset 20 then returns
                        // 5, skipCount is 40 > 25 and loading ends.
                        skipCount = offset + 20;
                        if (skipCount > mCategoriesList.size()) {
                            categoriesListAdapter.loadMoreEnd();
                            footerLayout.setNoData();
                        } else {
                            categoriesListAdapter.loadMoreComplete();
                            footerLayout.setHasData();
                        }
                        // Ends the indicator for refresh and load-more replies alike.
                        rcy_foot_list.onRefreshComplete();
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        // On failure only the latest request ends the indicator, and skipCount and
                        // the list stay as they were.
                        if (generation == queryGeneration) {
                            rcy_foot_list.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * Adapter for category rows on item_foot_categories. A row is styled as selected when its id
     * matches the first entry of mCategories.
     */
    class CategoriesAdapter extends BaseQuickAdapter<FootIngredientResponce.ResultBean,CategoriesAdapter.ViewHolder>{

        public CategoriesAdapter(List<FootIngredientResponce.ResultBean> data) {
            super(R.layout.item_foot_categories,data);
        }

        @Override
        protected void convert(CategoriesAdapter.ViewHolder helper, FootIngredientResponce.ResultBean item) {
            helper.bindData(item);
        }

        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.item_categories)
            RelativeLayout item_categories;
            @BindView(R.id.tv_item_categories_name)
            TextView tv_item_categories_name;
            @BindView(R.id.item_categories_line)
            TextView item_categories_line;

            public ViewHolder(View view) {
                super(view);
                // ButterKnife.bind fills the @BindView fields through this holder's ViewBinding
                // class.
                ButterKnife.bind(this, view);
            }
            public void bindData(FootIngredientResponce.ResultBean data) {
                // Needs mCategories to be non-empty and data to have a non-null id; otherwise
                // get(0) or equals throws.
                if (data.getId().equals(mCategories.get(0).getId())) {
                    tv_item_categories_name.setTextColor(getResources().getColor(R.color.color_FE7815));
                    item_categories_line.setVisibility(View.VISIBLE);
                    item_categories.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    tv_item_categories_name.setTextColor(getResources().getColor(R.color.color_666666));
                    item_categories_line.setVisibility(View.GONE);
                    item_categories.setBackgroundColor(getResources().getColor(R.color.color_F4F4F4));
                }
                tv_item_categories_name.setText(data.getName());
            }

        }
    }

    /**
     * Adapter for the food list over mCategoriesList. Each row shows the food name and its
     * nutrient amount per 100.
     */
    class CategoriesListAdapter extends BaseQuickAdapter<FootIngredientResponce.ResultBean,CategoriesListAdapter.ViewHolder>{

        public CategoriesListAdapter(List<FootIngredientResponce.ResultBean> data) {
            super(R.layout.item_foot_categories_list,data);
        }

        @Override
        protected void convert(CategoriesListAdapter.ViewHolder helper, FootIngredientResponce.ResultBean item) {
            helper.bindData(item);
        }

        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.tv_item_categories_name)
            TextView tv_item_categories_name;
            @BindView(R.id.tv_item_categories_context)
            TextView tv_item_categories_context;

            public ViewHolder(View view) {
                super(view);
                // ButterKnife.bind fills the two text fields through this holder's ViewBinding
                // class.
                ButterKnife.bind(this, view);
            }
            public void bindData(FootIngredientResponce.ResultBean data) {
                tv_item_categories_name.setText(data.getName());
                // Joins the nutrition name, a full-width colon, the output of
                // Util.setstripTrailingZeros for the per-100 value, the nutrition unit, "/100" and
                // the volume-or-weight unit. For example, name N, helper output 12 and units g and
                // g give N：12g/100g.
                tv_item_categories_context.setText(data.getNutritionName()+"："+Util.setstripTrailingZeros(data.getNutritionValueOf100g())+data.getNutritionUnit()+"/100"+data.getVolumeOrWeightUnitShow());
            }
        }
    }
}
