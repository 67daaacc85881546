/*
 * Lets the user search a paged product list and pick up to five products, then returns the picks
 * to the caller. onCreate binds views, copies earlier picks from the intent in initView, and
 * requests the first page. getAddProductList merges each page into mList and re-checks products
 * that were already picked. Picks are held in mSelList and mirrored into selProductIds, and
 * confirming returns mSelList as the selItem result. netApi must be set by setupActivityComponent
 * before any request runs.
 */
package com.studio.sfkr.healthier.view.column;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.AddProductListResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.ui.SearchEditText;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.JKApplication;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddProductActivity extends BaseActivity {
    private NetApi netApi;

    /**
     * Offset of the next page. It is reset to 0 for a new search and grows by 20 after each
     * non-empty page.
     */
    private int skipCount = 0;
    /**
     * Shared directly with the adapter, so edits here show only after a notifyDataSetChanged call.
     */
    private List<AddProductListResponce.ResultBean.ItemsBean> mList = new ArrayList<>();

    /**
     * Current picks, returned on confirm. An item click refuses a new pick once this list holds
     * five.
     */
    private ArrayList<AddProductListResponce.ResultBean.ItemsBean> mSelList = new ArrayList<>();

    /**
     * Picks passed in under the selProductIds extra. They are updated together with mSelList on
     * clicks and used after each page load to restore check marks.
     */
    private ArrayList<AddProductListResponce.ResultBean.ItemsBean> selProductIds;

    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    SearchEditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ll_sure)
    LinearLayout tvSure;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        // Views must be bound here, before ImmersionBar and initView use v_bar and the other
        // fields.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)//状态栏字体是深色，不能和titleBarColor同时使用
                .init();

        initView();

        etSearch.setOnTextChangedListener(new SearchEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, CharSequence changedSeq, int start, int count) {
                // The clear icon is visible only while the changed text is non-empty.
                if (!TextUtils.isEmpty(changedSeq)) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });
        etSearch.SetOnEnterClick(new SearchEditText.OnEnterClickLinstener() {
            @Override
            public void OnEnterClick() {
                // Resetting skipCount makes the response replace mList instead of appending to it.
                skipCount = 0;
                getAddProductList(etSearch.getText().toString());
                UIHelper.hideSoftInputMethod(etSearch);
            }
        });

        etSearch.clearFocus();
        // The first load uses an empty keyword at offset 0.
        getAddProductList("");

        UIHelper.hideSoftInputMethod(etSearch);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void initView() {
        // Earlier picks are copied into mSelList so they count toward the five-item limit from the
        // start.
        selProductIds = getIntent().getParcelableArrayListExtra("selProductIds");
        if (!StringUtils.isEmptyList(selProductIds)) {
            mSelList.addAll(selProductIds);
        }

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("取消");
        tvRight.setTextColor(Color.parseColor("#666666"));
        tvTitle.setText("添加商品");

        tvSure.setEnabled(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AddListAdapter(mList);
        recyclerview.setAdapter(adapter);
        // The empty view appears whenever mList has no rows. Its text says no products are
        // available.
        View inflate = View.inflate(this, R.layout.default_goods, null);
        ((TextView) inflate.findViewById(R.id.tv_spec)).setText("暂无可选商品");
        adapter.setEmptyView(inflate);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checking is allowed only while fewer than five are picked. With five already
                // picked, the click shows a toast and changes nothing.
                if (!mList.get(position).isChk()) {
                    if (mSelList.size() < 5) {
                        mList.get(position).setChk(true);
                        // Redrawing updates the row's check icon from the item's isChk flag.
                        adapter.notifyDataSetChanged();
                        mSelList.add(mList.get(position));
                        selProductIds.add(mList.get(position));
                    } else {
                        showToast("最多选择5个推荐商品哦");
                    }
                } else {
                    mList.get(position).setChk(false);
                    adapter.notifyDataSetChanged();

                    // Entries are matched by id equality, and every match is removed. The iterator
                    // allows removal during the loop.
                    Iterator<AddProductListResponce.ResultBean.ItemsBean> iterator = mSelList.iterator();
                    while (iterator.hasNext()) {
                        AddProductListResponce.ResultBean.ItemsBean next = iterator.next();
                        if (mList.get(position).getId().equals(next.getId())) {
                            // selProductIds.remove relies on the bean's equals, while mSelList
                            // entries are matched by id.
                            selProductIds.remove(mList.get(position));
                            iterator.remove();
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches one page at skipCount for the keyword. The request runs on an IO thread, results
     * arrive on the main thread, and the loading indicator stays up until either callback ends.
     */
    public void getAddProductList(String keyword) {
        showLoadding(true);
        netApi.getAddProductList(skipCount, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<AddProductListResponce>() {
                    @Override
                    public void onNextSuccess(AddProductListResponce addProductListResponce) {
                        // An offset of zero marks a fresh query, so old rows are dropped before
                        // the new page is added.
                        if (skipCount == 0) {
                            mList.clear();
                        }
                        // An empty page hides the confirm area and tells the adapter nothing more
                        // can load.
                        if (StringUtils.isEmptyList(addProductListResponce.getResult().getItems())) {
                            tvSure.setVisibility(View.GONE);
                            adapter.loadMoreEnd();
                        } else {
                            tvSure.setVisibility(View.VISIBLE);
                            mList.addAll(addProductListResponce.getResult().getItems());
                            // For example, with a totalCount of 45 the offset becomes 20, 40, then
                            // 60. After the third page, 60 >= 45, so loadMoreEnd is called.
                            skipCount = skipCount + 20;
                            if (skipCount >= addProductListResponce.getResult().getTotalCount()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                        // Each loaded item whose id appears in selProductIds is checked. Any
                        // mSelList entry with that id is replaced by the loaded object, so
                        // mSelList holds the same instance the row shows, and unchecking by id
                        // still finds it.
                        if (!StringUtils.isEmptyList(mList) && !StringUtils.isEmptyList(selProductIds)) {
                            for (int i = 0; i < mList.size(); i++) {
                                AddProductListResponce.ResultBean.ItemsBean itemsBean = mList.get(i);
                                for (int j = 0; j < selProductIds.size(); j++) {
                                    if (selProductIds.get(j).getId().equals(itemsBean.getId())) {
                                        itemsBean.setChk(true);
                                        Iterator<AddProductListResponce.ResultBean.ItemsBean> iterator = mSelList.iterator();
                                        while (iterator.hasNext()) {
                                            AddProductListResponce.ResultBean.ItemsBean next = iterator.next();
                                            if (itemsBean.getId().equals(next.getId())) {
                                                iterator.remove();
                                            }
                                        }
                                        mSelList.add(itemsBean);
                                    }
                                }
                            }
                        }
                        // One refresh after all merging draws the new rows and the restored check
                        // marks together.
                        adapter.notifyDataSetChanged();
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        // On failure, mList and the offset stay unchanged and only the loading
                        // indicator is hidden.
                        showLoadding(false);
                    }
                });
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The network client comes from the app component and is used by every getAddProductList
        // call.
        netApi = appComponent.getNetApi();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.iv_clear, R.id.ll_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and the cancel text both close the screen without setting a result.
            case R.id.iv_back:
                UIHelper.hideSoftInputMethod(etSearch);
                finish();
                break;
            case R.id.tv_right:
                UIHelper.hideSoftInputMethod(etSearch);
                finish();
                break;
            case R.id.iv_clear:
                etSearch.setText("");
                break;
            case R.id.ll_sure:
                // With picks, confirm returns them under selItem with RESULT_OK. With none, it
                // just closes, leaving the default canceled result.
                if (!StringUtils.isEmptyList(mSelList)) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("selItem", mSelList);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    UIHelper.hideSoftInputMethod(etSearch);
                    finish();
                }

                JKApplication.getApp().getGson().toJson(mSelList);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created in initView and shared with the click listener and page loads.
     */
    AddListAdapter adapter;

    /**
     * Declaring ItemViewHolder as the holder type lets convert hand each row straight to bindData.
     */
    class AddListAdapter extends BaseQuickAdapter<AddProductListResponce.ResultBean.ItemsBean, AddListAdapter.ItemViewHolder> {

        public AddListAdapter(List<AddProductListResponce.ResultBean.ItemsBean> data) {
            super(R.layout.item_add_product, data);
        }

        @Override
        protected void convert(ItemViewHolder holder, AddProductListResponce.ResultBean.ItemsBean item) {
            holder.bindData(item);
        }

        /**
         * An inner class, so bindData can read the activity's mList and resources.
         */
        class ItemViewHolder extends BaseViewHolder {

            @BindView(R.id.iv_product_img)
            ImageView ivProductImg;
            @BindView(R.id.tv_product_status)
            TextView tvProductStatus;
            @BindView(R.id.tv_chk)
            ImageView tvChk;
            @BindView(R.id.tv_product_name)
            TextView tvProductName;
            @BindView(R.id.tv_product_content)
            TextView tvProductContent;
            @BindView(R.id.tv_product_price)
            TextView tvProductPrice;
            @BindView(R.id.occupied_view)
            View occupied_view;

            public ItemViewHolder(View view) {
                super(view);
                // Fills the @BindView fields from this row's view.
                ButterKnife.bind(this, view);
            }

            public void bindData(AddProductListResponce.ResultBean.ItemsBean itemsBean) {
                String img = itemsBean.getImgs();
                // getImgs may hold several entries separated by '|', and only the first is loaded.
                // For example, "a.jpg|b.jpg" loads a.jpg.
                if (img.contains("|")) {
                    String[] imgs = img.split("\\|");
                    if (imgs != null && imgs.length > 0) {
                        img = imgs[0];
                    }
                }
                ImageLoaderUtils.getInstance().loadImage(mContext, ivProductImg, img, "230");
                tvProductStatus.setVisibility(View.GONE);
                // The icon is set in both branches because rows are recycled.
                if (itemsBean.isChk()) {
                    tvChk.setImageDrawable(getResources().getDrawable(R.drawable.selected_icon));
                } else {
                    tvChk.setImageDrawable(getResources().getDrawable(R.drawable.unselected_icon));
                }
                tvProductName.setText(itemsBean.getName());
                // The text is reset to a space first, so a recycled row never keeps an earlier
                // description.
                tvProductContent.setText(" ");
                if (!StringUtils.isEmpty(itemsBean.getDescription())) {
                    tvProductContent.setText( itemsBean.getDescription() + "");
                }
                tvProductPrice.setText(StringUtils.moneyFormat(itemsBean.getPriceInYuan()));

                // The spacer shows only on rows whose code equals the last item's code, which
                // places it after the final product.
                if (mList.get(mList.size() - 1).getCode().equals(itemsBean.getCode())) {
                    occupied_view.setVisibility(View.VISIBLE);
                } else {
                    occupied_view.setVisibility(View.GONE);
                }
            }
        }
    }
}
