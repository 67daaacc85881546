/*
 * Shows one food's detail page: after the views are bound, initView wires the back button and a
 * three-column grid of recommended foods, then requests the food detail for foodId. The request
 * runs on the io scheduler and its result is handled on the main thread, where onNextSuccess fills
 * the title, energy, image, recommended foods, ingredient rows, three tag groups, unit labels and
 * the fat, protein and carbohydrate amounts with their percentage ring. Each optional section is
 * hidden when its data is empty or zero. The recommendFoods list is shared with the grid adapter
 * and refilled in place, and tapping a grid item hands that food's id to
 * RouterHelper.jumpToFootCook.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.FootCookResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_TaskListDialog;
import com.studio.sfkr.healthier.common.ui.RingView;
import com.studio.sfkr.healthier.common.ui.TagLayout;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.Util;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener itself so the back button can use the activity as its listener; see
 * onClick.
 */
public class FootCookActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The view fields below are package-visible because FootCookActivity_ViewBinding, in the same
     * package, assigns them directly. They stay null until ButterKnife.bind runs in onCreate.
     */
    ImageView ivBack;
    ImageView ivRight;
    TextView tvTitle;
    LinearLayout ll_foot_detail_heat;
    TextView tv_foot_detail_heat;
    ImageView img_foot_detail_bg;
    TextView img_foot_detail_text;
    LinearLayout ll_recommend_cooked_food;
    RecyclerView cy_recommend_cooked_food;
    LinearLayout ll_foot_cooking_recommend;
    TagLayout ll_foot_cooking_recommend_tag;
    LinearLayout ll_foot_detail_recommend;
    TagLayout ll_foot_detail_recommend_tag;
    LinearLayout ll_foot_detail_vigilant;
    TagLayout ll_foot_detail_vigilant_tag;
    LinearLayout ll_foot_detail_ringview;
    TextView tv_foot_detail_fat;
    TextView tv_foot_detail_protein;
    TextView tv_foot_detail_carbohydrate;
    TextView tv_fat_percentage;
    TextView tv_protein_percentage;
    TextView tv_carbohydrate_percentage;
    RingView ringView;
    LinearLayout ll_foot_cook_ingredient;
    LinearLayout ll_foot_cook;
    TextView tv_foot_detail_nutrient_more;
    TextView tv_dw;
    TextView tv_dw2;
    TextView tv_dw3;
    View v_bar;

    /**
     * Created in initView and shown when tv_foot_detail_nutrient_more is clicked.
     */
    private A_TaskListDialog dialog;
    private CookFootAdapter cookFootAdapter;
    private NetApi netApi;
    /**
     * Backing list of the grid adapter, which holds this same object, so it is cleared and
     * refilled rather than reassigned.
     */
    List<FootCookResponce.RecommendFoods> recommendFoods = new ArrayList<>();

    /**
     * Read by initView and sent as-is to getFoodMenuDetail; the ARouter injector fills it from the
     * intent's "foodId" extra.
     */
    String foodId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foot_cook);
        // Binding must come before the next steps: ImmersionBar needs v_bar and initView uses
        // every bound view.
        ButterKnife.bind(this);
        // Runs before initView, which reads foodId for the detail request.
        RouterHelper.inject(this);
        // Makes v_bar the title bar for the immersive status bar and asks for dark status-bar text
        // and icons.
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)
                .init();
        initView();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Only getFoodMenuDetail reads netApi, so it has to be set before initView starts that
        // request.
        netApi = appComponent.getNetApi();
    }

    public void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        ivBack.setOnClickListener(this);
        dialog = new A_TaskListDialog(this);
        tv_foot_detail_nutrient_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });
        tv_foot_detail_nutrient_more.setVisibility(View.GONE);
        // The adapter is given recommendFoods itself; the list starts empty and is filled when the
        // detail response arrives.
        cookFootAdapter = new CookFootAdapter(recommendFoods);
        // Three cells per row.
        cy_recommend_cooked_food.setLayoutManager(new GridLayoutManager(this, 3));
        cy_recommend_cooked_food.setAdapter(cookFootAdapter);
        cookFootAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes recommendFoods directly because that list is the adapter's
                // own data; the id becomes a string through +"".
                RouterHelper.jumpToFootCook(recommendFoods.get(i).getId()+"");
            }
        });
        // Stops the grid from taking nested-scroll events itself.
        cy_recommend_cooked_food.setNestedScrollingEnabled(false);

        // Last step, so all views and the adapter are ready before any response is handled.
        getFoodMenuDetail(foodId);
    }

    @Override
    public void onClick(View view) {
        // Only iv_back is handled; clicks from any other view do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Subscribes on the io scheduler and observes on the main thread because the success callback
     * writes to views. Success is handled in onNextSuccess; onErrorHappend is empty, so on an
     * error the screen keeps its initial state.
     */
    public void getFoodMenuDetail(String foodId) {
        netApi.getFoodMenuDetail(foodId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<FootCookResponce>() {
                    @Override
                    public void onNextSuccess(FootCookResponce foodBean) {
                        FootCookResponce.ResultBean resultBean = foodBean.getResult();
                        tvTitle.setText(resultBean.getName());
                        // A zero energy value hides the energy text. Any other value is turned
                        // into text with +"" and passed through Util.setstripTrailingZeros.
                        if (resultBean.getEnergyValueOf100g() == 0) {
                            tv_foot_detail_heat.setVisibility(View.GONE);
                        } else {
                            tv_foot_detail_heat.setVisibility(View.VISIBLE);
                            tv_foot_detail_heat.setText(Util.setstripTrailingZeros(resultBean.getEnergyValueOf100g() + ""));
                        }

                        // Without an image URL the food name is shown as text in place of the
                        // picture; with one, the text is hidden and the image is loaded into
                        // img_foot_detail_bg.
                        if (StringUtils.isEmpty(resultBean.getImgUrl())) {
                            img_foot_detail_text.setText(resultBean.getName());
                            img_foot_detail_text.setVisibility(View.VISIBLE);
                        } else {
                            img_foot_detail_text.setVisibility(View.GONE);
                            ImageLoaderUtils.getInstance().loadImage(FootCookActivity.this.mContext, img_foot_detail_bg,
                                    resultBean.getImgUrl(), "", false);
                        }

                        if (StringUtils.isEmptyList(resultBean.getRecommendFoods())) {
                            ll_recommend_cooked_food.setVisibility(View.GONE);
                        } else {
                            ll_recommend_cooked_food.setVisibility(View.VISIBLE);
                            // Refilled in place because cookFootAdapter holds this same list;
                            // notifyDataSetChanged then redraws the grid.
                            recommendFoods.clear();
                            recommendFoods.addAll(resultBean.getRecommendFoods());
                            cookFootAdapter.notifyDataSetChanged();
                        }

                        // Ingredient rows are rebuilt only when subitems exist; otherwise the
                        // whole ingredient section is hidden.
                        if (StringUtils.isEmptyList(resultBean.getSubitems())) {
                            ll_foot_cook.setVisibility(View.GONE);
                        } else {
                            ll_foot_cook.setVisibility(View.VISIBLE);
                            updateDate(resultBean.getSubitems());
                        }

                        // Cooking ways, recommended-crowd tags and vigilant-crowd tags follow the
                        // same rule: an empty array hides the section, and otherwise its tags are
                        // rebuilt.
                        if (resultBean.getCookingWayList().length == 0) {
                            ll_foot_cooking_recommend.setVisibility(View.GONE);
                        } else {
                            ll_foot_cooking_recommend.setVisibility(View.VISIBLE);
                            updateCookingDate(resultBean.getCookingWayList());
                        }
                        if (resultBean.getRecommendCrowdHealthTagNames().length == 0) {
                            ll_foot_detail_recommend.setVisibility(View.GONE);
                        } else {
                            ll_foot_detail_recommend.setVisibility(View.VISIBLE);
                            updateRecommendDate(resultBean.getRecommendCrowdHealthTagNames());
                        }

                        if (resultBean.getVigilantCrowdHealthTagNames().length == 0) {
                            ll_foot_detail_vigilant.setVisibility(View.GONE);
                        } else {
                            ll_foot_detail_vigilant.setVisibility(View.VISIBLE);
                            updateVigilantDate(resultBean.getVigilantCrowdHealthTagNames());
                        }

                        // Each of the three unit labels joins a fixed text ending in "100" with
                        // the unit text from the response.
                        tv_dw.setText("每100" + resultBean.getVolumeOrWeightUnitShow() + "(可食用部分)");
                        tv_dw2.setText("单位：每100" + resultBean.getVolumeOrWeightUnitShow());
                        tv_dw3.setText("单位：每100" + resultBean.getVolumeOrWeightUnitShow());

                        // Ring colours follow the order in which the percentages are added below:
                        // fat, protein, carbohydrate.
                        ArrayList<Integer> color = new ArrayList<>();
                        color.add(R.color.color_FE7815);
                        color.add(R.color.color_F7B500);
                        color.add(R.color.color_00CC75);
                        tv_foot_detail_fat.setText(Util.setstripTrailingZeros(resultBean.getFatValueOf100g() + "") + "克");
                        tv_foot_detail_protein.setText(Util.setstripTrailingZeros(resultBean.getProteinValueOf100g() + "") + "克");
                        tv_foot_detail_carbohydrate.setText(Util.setstripTrailingZeros(resultBean.getCarbohydrateValueOf100g() + "") + "克");
                        // Each percentage is its amount over this sum, so the three add up to
                        // about 100. For fat 10, protein 20 and carbohydrate 10, the total is 40
                        // and the shares are 25, 50 and 25.
                        float total = (resultBean.getCarbohydrateValueOf100g() + resultBean.getProteinValueOf100g() + resultBean.getFatValueOf100g());
                        // Pattern ".00" always prints two decimals and needs no integer digit. So
                        // 25 gives "25.00", 33.333 gives "33.33" and 0.5 gives ".50". The text
                        // then goes through Util.setstripTrailingZeros.
                        DecimalFormat decimalFormat = new DecimalFormat(".00");
                        // With a zero total, float division would give NaN, so the percentages and
                        // the ring are not filled in and the ring section is hidden.
                        if (total != 0) {
                            // The ring gets the raw float shares; only the text labels are rounded
                            // by decimalFormat.
                            ArrayList<Float> percentage = new ArrayList<>();
                            percentage.add(resultBean.getFatValueOf100g() / total * 100f);
                            tv_fat_percentage.setText(Util.setstripTrailingZeros(decimalFormat.format(resultBean.getFatValueOf100g() / total * 100f)) + "%");
                            percentage.add(resultBean.getProteinValueOf100g() / total * 100f);
                            tv_protein_percentage.setText(Util.setstripTrailingZeros(decimalFormat.format(resultBean.getProteinValueOf100g() / total * 100f)) + "%");
                            percentage.add(resultBean.getCarbohydrateValueOf100g() / total * 100);
                            tv_carbohydrate_percentage.setText(Util.setstripTrailingZeros(decimalFormat.format(resultBean.getCarbohydrateValueOf100g() / total * 100f)) + "%");
                            // The ring pairs colour i with percentage i, so both lists must keep
                            // the fat, protein, carbohydrate order; RingView.Invalidate is called
                            // right after.
                            ringView.setShow(color, percentage, true, true);
                            ringView.Invalidate();
                            ll_foot_detail_ringview.setVisibility(View.VISIBLE);
                        } else {
                            ll_foot_detail_ringview.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {

                    }
                });
    }

    /**
     * Rebuilds the ingredient list. It removes old rows first so a repeated response does not
     * duplicate them, then inflates one row per subitem showing its name, value and unit.
     * Inflating with a null parent drops the row layout's own root layout params, so addView gives
     * the row the container's default params.
     */
    public void updateDate(List<FootCookResponce.Subitems> subitems) {
        ll_foot_cook_ingredient.removeAllViews();
        for (int i = 0; i < subitems.size(); i++) {
            FootCookResponce.Subitems item = subitems.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_foot_cook_subitem, null);
            TextView itemleftname = view.findViewById(R.id.item_left_name);
            TextView itemsum = view.findViewById(R.id.item_left_sum);
            TextView itemleeftuint = view.findViewById(R.id.item_left_unit);
            ImageView img_line = view.findViewById(R.id.img_line);
            itemleftname.setText(item.getSubitemFoodName());
            itemleeftuint.setText(item.getValueUnit());
            itemsum.setText(item.getValue());
            // Only the last row hides its separator line: with three subitems, rows 0 and 1 keep
            // it and row 2 does not.
            if (i == subitems.size()-1){
                img_line.setVisibility(View.GONE);
            }
            ll_foot_cook_ingredient.addView(view);
        }
    }

    /**
     * Clears the cooking-way tags, then adds one item_foot_tabs view per string in array order.
     * updateVigilantDate and updateRecommendDate do the same for their own TagLayout.
     */
    public void updateCookingDate(String[] name) {
        ll_foot_cooking_recommend_tag.removeAllViews();
        for (int i = 0; i < name.length; i++) {
            String item = name[i];
            View view = LayoutInflater.from(this).inflate(R.layout.item_foot_tabs, null);
            TextView textView = view.findViewById(R.id.item_tabs_name);
            textView.setText(item);
            ll_foot_cooking_recommend_tag.addView(view);
        }
    }

    /**
     * Same steps as updateCookingDate, but fills the vigilant-crowd TagLayout.
     */
    public void updateVigilantDate(String[] name) {
        ll_foot_detail_vigilant_tag.removeAllViews();
        for (int i = 0; i < name.length; i++) {
            String item = name[i];
            View view = LayoutInflater.from(this).inflate(R.layout.item_foot_tabs, null);
            TextView textView = view.findViewById(R.id.item_tabs_name);
            textView.setText(item);
            ll_foot_detail_vigilant_tag.addView(view);
        }
    }

    /**
     * Same steps as updateCookingDate, but fills the recommended-crowd TagLayout.
     */
    public void updateRecommendDate(String[] name) {
        ll_foot_detail_recommend_tag.removeAllViews();
        for (int i = 0; i < name.length; i++) {
            String item = name[i];
            View view = LayoutInflater.from(this).inflate(R.layout.item_foot_tabs, null);
            TextView textView = view.findViewById(R.id.item_tabs_name);
            textView.setText(item);
            ll_foot_detail_recommend_tag.addView(view);
        }
    }


    /**
     * Grid adapter over the activity's recommendFoods list, using item_cook_foot for every cell;
     * convert hands each item to ViewHolder.bindData.
     */
    class CookFootAdapter extends BaseQuickAdapter<FootCookResponce.RecommendFoods, CookFootAdapter.ViewHolder> {

        public CookFootAdapter(List<FootCookResponce.RecommendFoods> data) {
            super(R.layout.item_cook_foot, data);
        }

        @Override
        protected void convert(ViewHolder holder, FootCookResponce.RecommendFoods item) {
            holder.bindData(item);
        }

        class ViewHolder extends BaseViewHolder {

            ImageView ivImg;
            TextView tvName;
            FrameLayout flItem;

            /**
             * ButterKnife fills ivImg, tvName and flItem from the cell view here, so they are set
             * before any bindData call.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Makes the frame fill the cell's width and wrap its content height, then loads the
             * food image and sets the food name.
             */
            public void bindData(FootCookResponce.RecommendFoods item) {
                int width = (DisplayUtils.getWidthPixels() - 3) / 3;
                ViewGroup.LayoutParams params = flItem.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                flItem.setLayoutParams(params);

                ImageLoaderUtils.getInstance().loadImage(CookFootAdapter.this.mContext, ivImg, item.getImgUrl(), "");
                tvName.setText(item.getName());
            }
        }
    }

}
