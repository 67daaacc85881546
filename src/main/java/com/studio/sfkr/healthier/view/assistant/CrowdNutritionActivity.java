/*
 * Shows nutrition advice for health tags. It lists the tags from getCrowdHealthTags, and below
 * them the nutrients to recommend and the nutrients to watch for the chosen tag. onCreate binds
 * the views before initView builds both lists and calls getCrowdHealthTags. That request fills
 * mCategories, builds the tag rows through addTagView and asks ByCrowdHealthTagId for the first
 * tag's nutrients. Tapping a tag restyles the rows, shows that tag's description and requests its
 * nutrients. Both network results arrive on the main thread and refill the shared lists before the
 * adapters are notified.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.CrowdNutritionResponce;
import com.studio.sfkr.healthier.common.net.support.bean.FootIngredientResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**人群营养
 */
public class CrowdNutritionActivity extends BaseActivity implements View.OnClickListener {





    ImageView ivBack;
    ImageView ivRight;
    TextView tvTitle;
    View v_bar;
    LinearLayout ll_recommend_list;

    RecyclerView rcy_recommend_list;

    LinearLayout ll_vigilant_list;

    RecyclerView rcy_vigilant_list;

    TextView tv_foot_exchange_hint;

    /**
     * Despite the prefix this is a LinearLayout, filled by hand in addTagView with one row per
     * entry of mCategories, in the same order.
     */
    LinearLayout rcy_foot_categories;

    /**
     * Both adapters are the same class but wrap different lists: this one mrecommendList, the
     * other mvigilantList.
     */
    private NutritionAdapter recommendnutritionAdapter;
    private NutritionAdapter nutritionvigilantAdapter;
    private NetApi netApi;
    /**
     * Tags from the last non-empty getCrowdHealthTags result; row index i in rcy_foot_categories
     * shows mCategories.get(i).
     */
    private List<FootIngredientResponce.ResultBean> mCategories= new ArrayList<>();
    /**
     * Changed only in place by ByCrowdHealthTagId, because recommendnutritionAdapter holds this
     * exact list.
     */
    private List<CrowdNutritionResponce.ItemBean> mrecommendList= new ArrayList<>();
    private List<CrowdNutritionResponce.ItemBean> mvigilantList= new ArrayList<>();



    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crowd_nutrition);
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        initView();
    }

    public void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        ivBack.setOnClickListener(this);
        tvTitle.setText("人群营养");

        // Vertical scrolling is turned off, so the list does not scroll by itself and shows its
        // rows one after another inside the page.
        rcy_recommend_list.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() { //禁止滑动
                return false;
            }
        });
        recommendnutritionAdapter = new NutritionAdapter(mrecommendList);
        rcy_recommend_list.setFocusable(false);
        rcy_recommend_list.setAdapter(recommendnutritionAdapter);
        recommendnutritionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the nutrient detail for the tapped row's id, read from the list the
                // adapter displays.
                RouterHelper.jumpToFootNutrient(mrecommendList.get(position).getId());
            }
        });


        rcy_vigilant_list.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() { //禁止滑动
                return false;
            }
        });
        rcy_vigilant_list.setFocusable(false);
        nutritionvigilantAdapter = new NutritionAdapter(mvigilantList);
        nutritionvigilantAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RouterHelper.jumpToFootNutrient(mvigilantList.get(position).getId());
            }
        });
        // Attaching the adapter after setting its listener works just as well as the reverse order
        // used above.
        rcy_vigilant_list.setAdapter(nutritionvigilantAdapter);

        // Starts the chain that fills the tags and then both nutrient lists.
        getCrowdHealthTags();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public void getCrowdHealthTags() {
        Observable<FootIngredientResponce> netObservable =netApi.getCrowdHealthTags();
        netObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<FootIngredientResponce>() {
                    @Override
                    public void onNextSuccess(FootIngredientResponce result) {
                        // Only a non-empty result replaces the tags and fetches nutrients for
                        // index 0, which addTagView also draws as selected.
                        if(!StringUtils.isEmptyList(result.getResult())){
                            mCategories.clear();
                            mCategories.addAll(result.getResult());
                            ByCrowdHealthTagId(mCategories.get(0).getId());

                        }
                            // Runs even for an empty result and then rebuilds rows from the old
                            // mCategories; on the first call that list is empty, so no rows
                            // appear.
                            addTagView();
                            // Guards get(0) for the case where no tags have ever arrived.
                            if (!mCategories.isEmpty()) {
                                tv_foot_exchange_hint.setText(mCategories.get(0).getDescribe());
                            }

                    }

                    // Errors are ignored, so the tags and lists keep their previous contents.
                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                    }
                });
    }
    public void addTagView(){
        // Removing old rows first keeps child index j equal to the mCategories index that the
        // click handler relies on.
        rcy_foot_categories.removeAllViews();
        for(int i=0;i<mCategories.size();i++){
            View view = LinearLayout.inflate(mContext, R.layout.item_foot_categories, null);
            RelativeLayout item_categories = view.findViewById(R.id.item_categories);
            TextView tv_item_categories_name = view.findViewById(R.id.tv_item_categories_name);
            TextView item_categories_line = view.findViewById(R.id.item_categories_line);
            // Row 0 starts selected, with orange text, a visible underline and a white background,
            // matching the nutrients requested for index 0. Other rows start grey on a light grey
            // background.
            if(i==0){
                tv_item_categories_name.setTextColor(getResources().getColor(R.color.color_FE7815));
                item_categories_line.setVisibility(View.VISIBLE);
                item_categories.setBackgroundColor(getResources().getColor(R.color.white));
            }else{
                tv_item_categories_name.setTextColor(getResources().getColor(R.color.color_666666));
                item_categories_line.setVisibility(View.GONE);
                item_categories.setBackgroundColor(getResources().getColor(R.color.color_F4F4F4));
            }
             tv_item_categories_name.setText(mCategories.get(i).getName());
            // A final copy of i is needed so that each anonymous listener keeps its own row index.
            final int position=i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restyles every row, not only the tapped one. With 3 tags and a tap on index
                    // 2, row 2 becomes orange with its line and rows 0 and 1 turn grey.
                    // getChildAt(j) assumes the row count still equals mCategories.size().
                    for(int j=0;j<mCategories.size();j++){
                        View  childview =  rcy_foot_categories.getChildAt(j);
                        RelativeLayout  item_categories = childview.findViewById(R.id.item_categories);
                        TextView  itemtv_categories_name = childview.findViewById(R.id.tv_item_categories_name);
                        TextView     item_categories_line = childview.findViewById(R.id.item_categories_line);
                        if(j==position){
                            itemtv_categories_name.setTextColor(getResources().getColor(R.color.color_FE7815));
                            item_categories_line.setVisibility(View.VISIBLE);
                            item_categories.setBackgroundColor(getResources().getColor(R.color.white));
                        }else{
                            itemtv_categories_name.setTextColor(getResources().getColor(R.color.color_666666));
                            item_categories_line.setVisibility(View.GONE);
                            item_categories.setBackgroundColor(getResources().getColor(R.color.color_F4F4F4));
                        }
                    }
                    tv_foot_exchange_hint.setText(mCategories.get(position).getDescribe()+"");
                    // Fetches the tapped tag's recommended and watch-for nutrients, which replace
                    // both lists when they arrive.
                    ByCrowdHealthTagId(mCategories.get(position).getId());
                }
            });
            rcy_foot_categories.addView(view);
        }
    }

    /**
     * Requests the nutrients for one tag id and replaces both lists with the recommended and
     * vigilant tags from the result.
     */
    public void ByCrowdHealthTagId(String id) {
        Observable<CrowdNutritionResponce> netObservable =netApi.ByCrowdHealthTagId(id);
        netObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<CrowdNutritionResponce>() {
                    @Override
                    public void onNextSuccess(CrowdNutritionResponce result) {
                   // The list is cleared before the emptiness check, so an empty or null recommend
                   // list in the response empties the displayed list instead of keeping the
                   // previous tag's rows.
                   mrecommendList.clear();
                   if(!StringUtils.isEmptyList(result.getResult().getRecommendNutritionTags())){
                       mrecommendList.addAll(result.getResult().getRecommendNutritionTags());

                   }
                        mvigilantList.clear();
                        if(!StringUtils.isEmptyList(result.getResult().getVigilantNutritionTags())){
                            mvigilantList.addAll(result.getResult().getVigilantNutritionTags());

                        }
                        // Both adapters are refreshed in full after both lists are replaced,
                        // because their sizes may change.
                        nutritionvigilantAdapter.notifyDataSetChanged();
                        recommendnutritionAdapter.notifyDataSetChanged();
                    }

                    // A failed request leaves both lists showing the previously selected tag's
                    // nutrients.
                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                    }
                });
    }




    /**
     * Row adapter shared by both nutrient lists; it inflates item_crow_nutrient and lets
     * ViewHolder.bindData fill each row.
     */
    class NutritionAdapter extends BaseQuickAdapter<CrowdNutritionResponce.ItemBean, NutritionAdapter.ViewHolder> {

        public NutritionAdapter(List<CrowdNutritionResponce.ItemBean> data) {
            super(R.layout.item_crow_nutrient, data);
        }

        @Override
        protected  void convert(ViewHolder viewHolder, CrowdNutritionResponce.ItemBean item) {
            viewHolder.bindData(item);

        }

        class ViewHolder extends BaseViewHolder {
            ImageView img_nutrient_pic;


            TextView tv_nutrient_name;

            TextView tv_nutrient_describe;


            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindData(CrowdNutritionResponce.ItemBean item) {

                // Loads item.getImgUrl() into the picture view through ImageLoaderUtils, also
                // passing R.mipmap.ic_logo.
                ImageLoaderUtils.getInstance().loadImage(mContext, img_nutrient_pic,item.getImgUrl(),R.mipmap.ic_logo, "");
                tv_nutrient_name.setText(item.getName());
                tv_nutrient_describe.setText(item.getDescribe()+"");
                // The description text is set but then hidden, so each row shows only the picture
                // and the name.
                tv_nutrient_describe.setVisibility(View.GONE);
            }
        }
    }

}
