/*
 * Shows a list of nutrients fetched from the network, where tapping one opens the nutrient screen
 * for that id. onCreate binds views, tints the status bar over v_bar and calls initView. initView
 * wires the adapter to mCategoriesList and starts getNutritionTags. The response refills that same
 * list on the main thread and asks the adapter to redraw, so the list and the adapter share one
 * data source.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.FootIngredientResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：营养素排行
 */

public class FootNutrientRankingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.rcy_foot_list)
    RecyclerView rcy_foot_list;

    private NutritionAdapter nutritionAdapter;
    /**
     * The adapter gets this exact instance, so clearing it and adding to it changes what the
     * adapter shows once notified.
     */
    private List<FootIngredientResponce.ResultBean> mCategoriesList = new ArrayList<>();
    private NetApi netApi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foot_nutrient_ranking);
        ButterKnife.bind(this);
        // The title bar padding is applied to v_bar, and dark status bar icons are requested.
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        initView();
    }

    @Override
    protected void setupActivityComponent(@NonNull AppComponent appComponent) {
        // getNutritionTags uses netApi, so it has to be set before onCreate reaches initView.
        netApi = appComponent.getNetApi();
    }

    public void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("食物营养素排行");
        ivBack.setOnClickListener(this);
        rcy_foot_list.setLayoutManager(new LinearLayoutManager(mContext));
        nutritionAdapter = new NutritionAdapter(mCategoriesList);
        rcy_foot_list.setAdapter(nutritionAdapter);

        nutritionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // There is no header in this list, so the click position indexes mCategoriesList
                // directly: position 0 opens the first nutrient's id.
                RouterHelper.jumpToFootNutrient(mCategoriesList.get(position).getId());
            }
        });

        // The fetch starts only after the adapter is attached, because the response handler calls
        // notifyDataSetChanged on it.
        getNutritionTags();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Each row uses item_foot_nutrient, and drawing a row is handed off to the holder's bindData.
     */
    class NutritionAdapter extends BaseQuickAdapter<FootIngredientResponce.ResultBean, NutritionAdapter.ViewHolder> {

        public NutritionAdapter(List<FootIngredientResponce.ResultBean> data) {
            super(R.layout.item_foot_nutrient, data);
        }

        @Override
        protected void convert(ViewHolder helper, FootIngredientResponce.ResultBean item) {
            helper.bindData(item);
        }

        class ViewHolder extends BaseViewHolder {

            @BindView(R.id.img_nutrient_pic)
            ImageView img_nutrient_pic;
            @BindView(R.id.tv_nutrient_name)
            TextView tv_nutrient_name;
            @BindView(R.id.tv_nutrient_describe)
            TextView tv_nutrient_describe;

            public ViewHolder(View view) {
                super(view);
                // ButterKnife fills the three row fields from the item view, using the binder for
                // this nested holder.
                ButterKnife.bind(this, view);
            }

            public void bindData(FootIngredientResponce.ResultBean item) {
                // The logo drawable is passed as the fallback image for loading the nutrient's
                // image URL into the row.
                ImageLoaderUtils.getInstance().loadImage(mContext, img_nutrient_pic, item.getImgUrl(), R.drawable.pic_logo,"");
                tv_nutrient_name.setText(item.getName());
                // Concatenating an empty string turns the description into a String before it is
                // given to setText.
                tv_nutrient_describe.setText(item.getDescribe()+"");
            }
        }
    }

    /**
     * Requests the full tag list with the network call on the io scheduler, and the result is
     * delivered on the main thread so it can touch the adapter.
     */
    public void getNutritionTags() {
        netApi.getNutritionTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserverList<FootIngredientResponce>() {
                    @Override
                    public void onNextSuccess(FootIngredientResponce footIngredientResponce) {
                        // Old entries are cleared first, so each call replaces the list. An empty
                        // or missing result leaves the list empty after the redraw.
                        mCategoriesList.clear();
                        if (!StringUtils.isEmptyList(footIngredientResponce.getResult())) {
                            mCategoriesList.addAll(footIngredientResponce.getResult());
                        }
                        nutritionAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {

                    }
                });
    }

}
