/*
 * Shows one food's detail page. The food id taken from the launching Intent drives two independent
 * requests started from initView. One response fills the title, per-100 nutrient figures, the
 * macronutrient ring, the tag rows and the recommended-dish grid. The other loads the full
 * nutrient list into a dialog that the "more" text opens. Both results arrive on the main thread,
 * and each optional section is shown or hidden according to whether its data is zero or empty.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.FootDetailResponce;
import com.studio.sfkr.healthier.common.net.support.bean.FootNutrientValueResponce;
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
 * The activity itself listens only to the back arrow; every other click goes to an anonymous
 * listener.
 */
public class FootDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.v_bar)
    View v_bar;

    @BindView(R.id.tv_foot_detail_protein)
    TextView tv_foot_detail_protein;
    @BindView(R.id.tv_foot_detail_carbohydrate)
    TextView tv_foot_detail_carbohydrate;
    @BindView(R.id.tv_foot_detail_fat)
    TextView tv_foot_detail_fat;
    @BindView(R.id.tv_foot_detail_exchange_count)
    TextView tv_foot_detail_exchange_count;
    @BindView(R.id.tv_foot_detail_exchange_size)
    TextView tv_foot_detail_exchange_size;
    @BindView(R.id.img_foot_detail_bg)
    ImageView img_foot_detail_bg;
    @BindView(R.id.img_foot_detail_text)
    TextView img_foot_detail_text;
    @BindView(R.id.tv_foot_detail_heat)
    TextView tv_foot_detail_heat;
    @BindView(R.id.ringView)
    RingView ringView;
    @BindView(R.id.tv_carbohydrate_percentage)
    TextView tv_carbohydrate_percentage;
    @BindView(R.id.tv_protein_percentage)
    TextView tv_protein_percentage;
    @BindView(R.id.tv_fat_percentage)
    TextView tv_fat_percentage;
    @BindView(R.id.ll_foot_cooking_recommend_tag)
    TagLayout ll_foot_cooking_recommend_tag;
    @BindView(R.id.ll_foot_cooking_recommend)
    LinearLayout ll_foot_cooking_recommend;
    @BindView(R.id.ll_foot_detail_vigilant)
    LinearLayout ll_foot_detail_vigilant;
    @BindView(R.id.ll_foot_detail_recommend)
    LinearLayout ll_foot_detail_recommend;

    @BindView(R.id.ll_foot_detail_vigilant_tag)
    TagLayout ll_foot_detail_vigilant_tag;
    @BindView(R.id.ll_foot_detail_recommend_tag)
    TagLayout ll_foot_detail_recommend_tag;
    @BindView(R.id.ll_foot_detail_characteristic)
    LinearLayout ll_foot_detail_characteristic;
    @BindView(R.id.ll_foot_detail_ringview)
    LinearLayout ll_foot_detail_ringview;
    @BindView(R.id.ll_foot_detail_exchange)
    LinearLayout ll_foot_detail_exchange;
    @BindView(R.id.ll_foot_detail_characteristic_tag)
    TagLayout ll_foot_detail_characteristic_tag;
    @BindView(R.id.ll_foot_detail_heat)
    LinearLayout ll_foot_detail_heat;
    @BindView(R.id.tv_dw)
    TextView tv_dw;
    @BindView(R.id.tv_dw2)
    TextView tv_dw2;
    @BindView(R.id.tv_foot_detail_nutrient_more)
    TextView tv_foot_detail_nutrient_more;
    @BindView(R.id.ll_recommend_cooked_food)
    LinearLayout ll_recommend_cooked_food;
    @BindView(R.id.cy_recommend_cooked_food)
    RecyclerView cy_recommend_cooked_food;

    /**
     * Rows for the recommended-dish grid, created empty so the adapter can be built before any
     * response. getFootDetails clears and refills it, and the item click handler indexes into it
     * by adapter position.
     */
    List<FootDetailResponce.RecommendFoods> recommendFoods = new ArrayList<>();
    /**
     * Built in initView before getFoodNutrientValues is called, so the response callback always
     * has a dialog to fill.
     */
    private A_TaskListDialog dialog;
    private CookFootAdapter cookFootAdapter;


    /**
     * Filled from the "foodId" Intent extra by the autowired injector; both requests in initView
     * send it, so it must be set before initView runs.
     */
    @Autowired
    String foodId;

    /**
     * Taken from the app component; both request methods dereference it, so it has to be assigned
     * before initView.
     */
    private NetApi netApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foot_detail);
        // Views must be bound before initView touches them, and injection must happen before
        // initView reads foodId.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        // Fits the v_bar title bar under the status bar and switches the status-bar icons to the
        // dark variant.
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)
                .init();
        initView();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();

    }

    public void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        ivBack.setOnClickListener(this);
        // Created before the nutrient request so the callback can call setItems on it; until then,
        // tapping "more" shows the dialog without items.
        dialog = new A_TaskListDialog(this);
        tv_foot_detail_nutrient_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
        // Three-column grid whose adapter is given the shared recommendFoods list, which stays
        // empty until the detail response arrives.
        cookFootAdapter = new CookFootAdapter(recommendFoods);
        cy_recommend_cooked_food.setLayoutManager(new GridLayoutManager(this, 3));
        cy_recommend_cooked_food.setAdapter(cookFootAdapter);
        cookFootAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes recommendFoods directly, so that list must hold the same rows
                // the adapter draws; the numeric id is turned into a String for the route.
                RouterHelper.jumpToFootCook(recommendFoods.get(position).getId() + "");
            }
        });
        // Nested scrolling is turned off so the grid does not scroll on its own inside its parent.
        cy_recommend_cooked_food.setNestedScrollingEnabled(false);
        // Neither request depends on the other, so either may finish first; each writes only its
        // own views or the dialog.
        getFootDetails(foodId);
        getFoodNutrientValues(foodId);
    }

    /**
     * Only the back arrow is registered here, and tapping it closes the page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Loads the full nutrient list for a food into the dialog; an empty result leaves the dialog's
     * items as they were.
     */
    public void getFoodNutrientValues(String id) {
        // The call runs on the io scheduler, and results come back on the main thread, which the
        // view and dialog updates in the callback need.
        netApi.getFoodNutrientValues(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<FootNutrientValueResponce>() {
                    @Override
                    public void onNextSuccess(FootNutrientValueResponce data) {
                        if (!StringUtils.isEmptyList(data.getResult())) {
                            dialog.setItems(data.getResult());
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {

                    }
                });
    }

    /**
     * Lays out every section of the page from the food's detail. Each optional block is set to
     * shown or hidden on each response, so a later response can both reveal and hide sections.
     */
    public void getFootDetails(String id) {
        netApi.getFootDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<FootDetailResponce>() {
                    @Override
                    public void onNextSuccess(FootDetailResponce data) {
                        FootDetailResponce.ResultBean resultBean = data.getResult();
                        tvTitle.setText(resultBean.getName());
                        // Zero energy hides the whole calorie row rather than printing 0.
                        if (resultBean.getEnergyValueOf100g() == 0) {
                            ll_foot_detail_heat.setVisibility(View.GONE);
                        } else {
                            ll_foot_detail_heat.setVisibility(View.VISIBLE);
                            tv_foot_detail_heat.setText(Util.setstripTrailingZeros(resultBean.getEnergyValueOf100g() + ""));
                        }
                        //食材详情页适配
                        if (StringUtils.isEmpty(resultBean.getImgUrl())) {
                            // With no image URL, the food's name is shown as text in place of the
                            // picture; with one, the text is hidden and the image is loaded into
                            // the background view.
                            img_foot_detail_text.setText(resultBean.getName());
                            img_foot_detail_text.setVisibility(View.VISIBLE);
                        } else {
                            img_foot_detail_text.setVisibility(View.GONE);
                            ImageLoaderUtils.getInstance().loadImage(mContext, img_foot_detail_bg, resultBean.getImgUrl(), "", false);
                        }
                        // Nutrition tags are the only clickable tags; an empty list hides their
                        // section, otherwise updateDate rebuilds the row.
                        if (StringUtils.isEmptyList(resultBean.getNutritionTags())) {
                            ll_foot_detail_characteristic.setVisibility(View.GONE);
                        } else {
                            ll_foot_detail_characteristic.setVisibility(View.VISIBLE);
                            updateDate(resultBean.getNutritionTags());
                        }
                        // Cooking methods, suitable groups and groups to watch arrive as String
                        // arrays; an empty array hides its section, otherwise the matching update
                        // method rebuilds its tag row.
                        if (resultBean.getCookingWayList().length==0) {
                            ll_foot_cooking_recommend.setVisibility(View.GONE);
                        } else {
                            ll_foot_cooking_recommend.setVisibility(View.VISIBLE);
                            updateCookingDate(resultBean.getCookingWayList());
                        }
                        if (resultBean.getRecommendCrowdHealthTagNames().length==0) {
                            ll_foot_detail_recommend.setVisibility(View.GONE);
                        } else {
                            ll_foot_detail_recommend.setVisibility(View.VISIBLE);
                            updateRecommendDate(resultBean.getRecommendCrowdHealthTagNames());
                        }
                        if (resultBean.getVigilantCrowdHealthTagNames().length==0) {
                            ll_foot_detail_vigilant.setVisibility(View.GONE);
                        } else {
                            ll_foot_detail_vigilant.setVisibility(View.VISIBLE);
                            updateVigilantDate(resultBean.getVigilantCrowdHealthTagNames());
                        }
                        // Dishes are copied into the shared list in place and the adapter is told
                        // to redraw, keeping the click handler's list and the drawn rows in step.
                        if (StringUtils.isEmptyList(resultBean.getRecommendFoods())) {
                            ll_recommend_cooked_food.setVisibility(View.GONE);
                        } else {
                            ll_recommend_cooked_food.setVisibility(View.VISIBLE);
                            recommendFoods.clear();
                            recommendFoods.addAll(resultBean.getRecommendFoods());
                            cookFootAdapter.notifyDataSetChanged();
                        }
                        // Both captions take the unit from the response, so the figures below read
                        // as amounts per 100 of that unit.
                        tv_dw.setText("每100" + resultBean.getVolumeOrWeightUnitShow() + "(可食用部分)");
                        tv_dw2.setText("单位：每100" + resultBean.getVolumeOrWeightUnitShow());
                        tv_foot_detail_fat.setText(Util.setstripTrailingZeros(resultBean.getFatValueOf100g() + "") + "克");
                        tv_foot_detail_protein.setText(Util.setstripTrailingZeros(resultBean.getProteinValueOf100g() + "") + "克");
                        tv_foot_detail_carbohydrate.setText(Util.setstripTrailingZeros(resultBean.getCarbohydrateValueOf100g() + "") + "克");
                        // The ring shows each macronutrient's share of the three combined, not of
                        // the food's total weight.
                        float sum = resultBean.getCarbohydrateValueOf100g() + resultBean.getProteinValueOf100g() + resultBean.getFatValueOf100g();
                        // A zero sum would make every share 0/0 (NaN), so that case draws an even
                        // grey ring with 0% labels instead.
                        if (sum != 0f) {
                            ArrayList<Float> listShows = new ArrayList<>();
                            ArrayList<Integer> listColor = new ArrayList<>();
                            // Colours pair with shares by index: fat first, then protein, then
                            // carbohydrate, matching the order in which listShows is filled below.
                            listColor.add(R.color.color_FE7815);
                            listColor.add(R.color.color_F7B500);
                            listColor.add(R.color.color_00CC75);
                            // Labels are formatted to two decimals before trailing zeros are
                            // handled; e.g. fat 1, protein 1 and carbohydrate 1 give sum 3, and
                            // each share 1/3*100 = 33.333… formats as "33.33".
                            DecimalFormat decimalFormat = new DecimalFormat(".00");//构造方法的字符格式这里如果小数不足2位,会以0补足
                            listShows.add((resultBean.getFatValueOf100g() / sum) * 100);
                            tv_fat_percentage.setText(Util.setstripTrailingZeros(decimalFormat.format(resultBean.getFatValueOf100g() / sum * 100) + "") + "%");
                            listShows.add((resultBean.getProteinValueOf100g() / sum) * 100);
                            tv_protein_percentage.setText(Util.setstripTrailingZeros(decimalFormat.format(resultBean.getProteinValueOf100g() / sum * 100) + "") + "%");
                            listShows.add((resultBean.getCarbohydrateValueOf100g() / sum) * 100);
                            tv_carbohydrate_percentage.setText(Util.setstripTrailingZeros(decimalFormat.format(resultBean.getCarbohydrateValueOf100g() / sum * 100) + "") + "%");
                            // The ring gets the unrounded float shares, while the labels get
                            // rounded strings, so in the example above the labels total 99.99 and
                            // not 100.
                            ringView.setShow(listColor, listShows, true, true);
                            ringView.Invalidate();
                        } else {
                            ArrayList<Float> listShows = new ArrayList<>();
                            ArrayList<Integer> listColor = new ArrayList<>();
                            listColor.add(R.color.color_ebebeb);
                            listColor.add(R.color.color_ebebeb);
                            listColor.add(R.color.color_ebebeb);
                            // Three equal slices of 33.3 fill the ring as a neutral grey
                            // placeholder.
                            listShows.add(33.3f);
                            listShows.add(33.3f);
                            listShows.add(33.3f);
                            tv_fat_percentage.setText("0" + "%");
                            tv_protein_percentage.setText("0" + "%");
                            tv_carbohydrate_percentage.setText("0" + "%");
                            ringView.setShow(listColor, listShows, true, true);
                            ringView.Invalidate();
                        }
                        // A zero weightFor90Kcal hides the exchange block. Otherwise the value is
                        // shown with the unit, and the describe line appears only when its text is
                        // non-empty.
                        if (resultBean.getWeightFor90Kcal()==0){
                            ll_foot_detail_exchange.setVisibility(View.GONE);
                        }else {
                            tv_foot_detail_exchange_count.setText(Util.setstripTrailingZeros(resultBean.getWeightFor90Kcal() + "")+resultBean.getVolumeOrWeightUnitShow());
                            if (!StringUtils.isEmpty(resultBean.getWeightFor90KcalDescribe())){
                                tv_foot_detail_exchange_size.setVisibility(View.VISIBLE);
                                tv_foot_detail_exchange_size.setText(resultBean.getWeightFor90KcalDescribe());
                            }else {
                                tv_foot_detail_exchange_size.setVisibility(View.GONE);
                            }
                            ll_foot_detail_exchange.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {

                    }
                });
    }

    /**
     * Rebuilds the nutrition-characteristic tag row with one inflated tag per item. Tapping a tag
     * opens the nutrient page for that tag's id; item is a per-iteration final, so each listener
     * keeps its own tag.
     */
    public void updateDate(List<FootDetailResponce.NutritionTags> listBeans) {
        //每次都要移除，避免重复
        ll_foot_detail_characteristic_tag.removeAllViews();
        for (int i = 0; i < listBeans.size(); i++) {
            final FootDetailResponce.NutritionTags item = listBeans.get(i);
            // Inflated without a parent, so the tag layout's root layout_ attributes from XML are
            // not applied.
            View view = LayoutInflater.from(this).inflate(R.layout.item_characteristic_tabs, null);
            TextView tv_title = view.findViewById(R.id.item_tabs_name);
            tv_title.setText(item.getName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterHelper.jumpToFootNutrient(item.getId());
                }
            });
            ll_foot_detail_characteristic_tag.addView(view);
        }
    }

    /**
     * Rebuilds the recommend tag row from plain strings; these tags have no click action.
     */
    public void updateRecommendDate(String[] listBeans) {
        //每次都要移除，避免重复
        ll_foot_detail_recommend_tag.removeAllViews();
        for (int i = 0; i < listBeans.length; i++) {
            String item = listBeans[i];
            View view = LayoutInflater.from(this).inflate(R.layout.item_foot_tabs, null);
            TextView tv_title = view.findViewById(R.id.item_tabs_name);
            tv_title.setText(item);
            ll_foot_detail_recommend_tag.addView(view);
        }
    }

    /**
     * Same rebuild as the recommend row, for cooking methods, into its own TagLayout.
     */
    public void updateCookingDate(String[] listBeans) {
        //每次都要移除，避免重复
        ll_foot_cooking_recommend_tag.removeAllViews();
        for (int i = 0; i < listBeans.length; i++) {
            String item = listBeans[i];
            View view = LayoutInflater.from(this).inflate(R.layout.item_foot_tabs, null);
            TextView tv_title = view.findViewById(R.id.item_tabs_name);
            tv_title.setText(item);
            ll_foot_cooking_recommend_tag.addView(view);
        }
    }


    /**
     * Same rebuild again, for the vigilant groups, into their own TagLayout.
     */
    public void updateVigilantDate(String[] listBeans) {
        //每次都要移除，避免重复
        ll_foot_detail_vigilant_tag.removeAllViews();
        for (int i = 0; i < listBeans.length; i++) {
            String item = listBeans[i];
            View view = LayoutInflater.from(this).inflate(R.layout.item_foot_tabs, null);
            TextView tv_title = view.findViewById(R.id.item_tabs_name);
            tv_title.setText(item);
            ll_foot_detail_vigilant_tag.addView(view);
        }
    }

    /**
     * Adapter for the recommended-dish grid using item_cook_foot rows; convert passes each row to
     * the holder's bindData, so all per-row drawing happens there.
     */
    class CookFootAdapter extends BaseQuickAdapter<FootDetailResponce.RecommendFoods, CookFootAdapter.ViewHolder> {

        public CookFootAdapter(List<FootDetailResponce.RecommendFoods> data) {
            super(R.layout.item_cook_foot, data);
        }


        @Override
        protected void convert(ViewHolder helper, FootDetailResponce.RecommendFoods item) {
            helper.bindData(item);
        }


        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.iv_img)
            ImageView ivImg;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.fl_item)
            FrameLayout flItem;


            /**
             * Fields are bound from the row view once per holder, and bindData only refreshes
             * their contents when the holder is reused.
             */
            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindData(FootDetailResponce.RecommendFoods item) {
                int width = (DisplayUtils.getWidthPixels() - 3) / 3;
                ViewGroup.LayoutParams layoutParams = flItem.getLayoutParams();
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so each cell fills its column (a
                // third of the grid width with span 3) and grows to fit the image and name.
                layoutParams.width=-1;
                layoutParams.height = -2;
                flItem.setLayoutParams(layoutParams);
                ImageLoaderUtils.getInstance().loadImage(mContext, ivImg, item.getImgUrl(), "");
                tvName.setText(item.getName());
            }
        }
    }

}
