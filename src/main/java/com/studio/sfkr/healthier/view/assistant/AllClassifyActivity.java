/*
 * Shows every category returned by getNutritionTags in a three-column grid and returns the tapped
 * category's id to the screen that opened it. onCreate first binds the views and reads the route
 * extras, then initView sets up the grid and starts the request. The request refills mCategories,
 * the list the adapter was built on. Each cell colours its label according to whether its id
 * equals the id passed in.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.FootIngredientResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AllClassifyActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Filled from the "exchange" route extra by RouterHelper.inject in onCreate.
     */
    boolean exchange;
    /**
     * Id of the category that is currently chosen; bindData compares each cell's id against it to
     * choose the label colour.
     */
    String id;

    ImageView ivBack;
    ImageView ivRight;
    TextView tvTitle;
    View v_bar;
    RecyclerView rcy_all_classify;

    private CategoriesAdapter categoriesAdapter;
    private NetApi netApi;
    /**
     * The adapter holds this same list instance, so getNutritionTags must change it in place with
     * clear and addAll and then notify the adapter; assigning a new list would leave the grid
     * showing the old data.
     */
    private List<FootIngredientResponce.ResultBean> mCategories= new ArrayList<>();

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_classify);
        // The views must be bound before initView touches ivBack, tvTitle and the grid, or those
        // fields are still null.
        ButterKnife.bind(this);
        // Runs before initView so that id is set before any cell is bound and highlighted.
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        initView();
    }

    public void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("全部分类");
        ivBack.setOnClickListener(this);
        // Three columns, so 7 categories fill two full rows and leave one cell in a third row.
        rcy_all_classify.setLayoutManager(new GridLayoutManager(mContext,3));
        categoriesAdapter = new CategoriesAdapter(mCategories);
        rcy_all_classify.setAdapter(categoriesAdapter);
        categoriesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The caller reads the chosen category from the "id" extra of the result.
                intent.putExtra("id",mCategories.get(position).getId());
                // Result code 0 is sent together with the Intent, and the screen closes right
                // after.
                setResult(0,intent);
                finish();
            }
        });

        getNutritionTags();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_foot_search:
                RouterHelper.jumpToFootSearchActivity(true);
                break;
        }
    }

    public void getNutritionTags() {
        Observable<FootIngredientResponce> netObservable =netApi.getNutritionTags();
        netObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserverList<FootIngredientResponce>() {
                    @Override
                    public void onNextSuccess(FootIngredientResponce result) {
                        List<FootIngredientResponce.ResultBean> list = new ArrayList<>();
                        // A null or empty result leaves the previous categories and the grid
                        // unchanged.
                        if(!StringUtils.isEmptyList(result.getResult())){
                            if (!StringUtils.isEmptyList(result.getResult())) {
                                mCategories.clear();
                                mCategories.addAll(result.getResult());
                            }
                            // One full refresh after the list has been replaced rebinds every
                            // cell, so highlights are recomputed against id.
                            categoriesAdapter.notifyDataSetChanged();
                        }
                    }

                    // Errors are ignored, and the grid keeps whatever it showed before the
                    // request.
                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                    }
                });
    }
    /**
     * Grid adapter that inflates item_foot_classify for each category and hands the binding of
     * each cell to ViewHolder.bindData.
     */
    class CategoriesAdapter extends BaseQuickAdapter<FootIngredientResponce.ResultBean, CategoriesAdapter.ViewHolder> {

        public CategoriesAdapter(List<FootIngredientResponce.ResultBean> data) {
            super(R.layout.item_foot_classify, data);
        }

        @Override
        protected void convert(ViewHolder viewHolder, FootIngredientResponce.ResultBean item) {
            viewHolder.bindData(item);
        }

        class ViewHolder extends BaseViewHolder {

            TextView tv_item_classify_name;


            public ViewHolder(View view) {
                super(view);
                // Fills tv_item_classify_name through the generated ViewHolder binding.
                ButterKnife.bind(this, view);
            }

            public void bindData(FootIngredientResponce.ResultBean item) {

                // The category whose id equals the passed id gets the orange label, and all others
                // get dark grey. For example, with id "12" only the cell for category "12" is
                // orange. A null id matches no cell.
                if(item.getId().equals(id)){
                    tv_item_classify_name.setTextColor(getResources().getColor(R.color.color_FE7815));
                }else{
                    tv_item_classify_name.setTextColor(getResources().getColor(R.color.color_333333));
                }
                tv_item_classify_name.setText(item.getName());


            }
        }
    }
}
