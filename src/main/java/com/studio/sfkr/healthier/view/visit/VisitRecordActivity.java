/*
 * Shows a paged, searchable list of follow-up visit records. onCreate binds the views and calls
 * initView, which builds the adapter over the shared cusultingList, wires the listeners and loads
 * the first page. Swipe-to-refresh and every edit of the search box reload from offset zero, while
 * the adapter's load-more callback fetches the next page. getData keeps skipCount and the list in
 * step: a reset offset clears the list on success, and each non-empty page advances the offset by
 * 20. Each request is tracked in manager, so a new one cancels the previous one and onDestroy
 * cancels whatever is still running.
 */
package com.studio.sfkr.healthier.view.visit;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.VisitListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is both the click listener for the two title-bar buttons and the adapter's
 * load-more listener.
 */
public class VisitRecordActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.ed_clientele_search)
    EditText ed_clientele_search;
    @BindView(R.id.ll_date)
    RelativeLayout ll_date;
    @BindView(R.id.rv_visit)
    RecyclerView rv_visit;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout refreshLayout;//刷新
    /**
     * manager holds the request subscriptions so onDestroy can cancel them; searchDisposable is
     * the latest one and is replaced on each new request.
     */
    private CompositeDisposable manager;
    private Disposable searchDisposable;
    private NetApi netApi;
    /**
     * This list backs btnOneAdapter. getData changes it in place and then notifies the adapter, so
     * it must not be reassigned after initData.
     */
    private List<VisitListResponse.ResultBean> cusultingList;
    /**
     * Offset of the next page to request. It is reset to 0 for a fresh load and advanced by the
     * page size after each non-empty response.
     */
    private int skipCount = 0;
    /**
     * Search box text sent with every request; it stays null until the user types.
     */
    private String search;
    BtnOneAdapter btnOneAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_list);
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)
                .init();
        initView();
    }

    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("添加");
        tvTitle.setText("随访记录");
        initData();
        getData(true);
    }
    private  void initData(){
        cusultingList =new ArrayList<>();

        btnOneAdapter = new BtnOneAdapter(cusultingList);
        rv_visit.setLayoutManager(new LinearLayoutManager(this));
        rv_visit.setAdapter(btnOneAdapter);
        btnOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes cusultingList directly because the adapter was built over that
                // same list.
                RouterHelper.jumpToVisitCustomer(cusultingList.get(position).getCustomerId());
            }
        });
        // This layout is shown instead of rows while the list is empty.
        View v = View.inflate(this, R.layout.default_visit, null);
        btnOneAdapter.setEmptyView(v);

        btnOneAdapter.setEnableLoadMore(true);
        refreshLayout.setRefreshing(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                getData(true);
            }
        });

        // Passing rv_visit lets the adapter call onLoadMoreRequested when the user scrolls near
        // the end of the list.
        btnOneAdapter.setOnLoadMoreListener(VisitRecordActivity.this, rv_visit);//加载更多
        rv_visit.setNestedScrollingEnabled(false);//禁止嵌套滑动
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        ed_clientele_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including clearing the box, starts a fresh first-page request with
                // the new text. doOnSubscribe in getData cancels the request that is still
                // pending.
                search = s.toString();
                getData(true);

            }
        });
    }

    /**
     * isFirst true restarts from offset zero (initial load, refresh, search); false continues from
     * skipCount for load-more. isFirst also decides whether a failure is reported to the adapter.
     */
    private void getData(final boolean isFirst) {
        showLoadding(true);
        if (isFirst) {
            skipCount = 0;
        }
        // Asks for up to 20 records starting at skipCount. The call runs on the io scheduler and
        // its result is delivered on the main thread, where the views are touched.
        netApi.GetCFollowUpRecords(search,20, skipCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        // CompositeDisposable.remove also disposes the subscription it removes. An
                        // earlier request whose response has not arrived is therefore cancelled
                        // and cannot add stale rows.
                        if (searchDisposable != null) {
                            manager.remove(searchDisposable);
                        }
                        searchDisposable = d;
                        manager.add(d);
                    }
                })
                .subscribe(new NetObserver<VisitListResponse>() {

                    @Override
                    public void onNextSuccess(VisitListResponse response) {
                        // An offset still at 0 marks a first page, so it replaces the list instead
                        // of being appended.
                        if (skipCount == 0) {
                            cusultingList.clear();
                        }
                        showLoadding(false);
                        List<VisitListResponse.ResultBean> data = response.getResult().getItems();
                        if (!StringUtils.isEmptyList(data)) {
                            cusultingList.addAll(data);
                            skipCount += 20;
                            // Example: with totalCount 45 the offset goes 0, 20, 40, 60. After the
                            // third page 60 >= 45, so the adapter stops asking for more.
                            if (skipCount >= response.getResult().getTotalCount()) {
                                btnOneAdapter.loadMoreEnd();
                            } else {
                                btnOneAdapter.loadMoreComplete();
                            }
                        }
                        // The adapter is notified after every response, so a cleared list with an
                        // empty page is redrawn and shows the empty view.
                        btnOneAdapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        // Only a load-more request has the adapter's loading footer active, so
                        // only that case is marked failed. A failed first page leaves the current
                        // list unchanged.
                        if (!isFirst) {
                            btnOneAdapter.loadMoreFail();
                        }
                        showLoadding(false);
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        getData(false);
    }

    /**
     * Inflates item_visit for each row; convert hands each record to that row's ViewHolder.
     */
    class BtnOneAdapter extends BaseQuickAdapter<VisitListResponse.ResultBean, BtnOneAdapter.ViewHolder> {
        public BtnOneAdapter(List<VisitListResponse.ResultBean> data) {
            super(R.layout.item_visit, data);
        }

        @Override
        protected void convert(ViewHolder helper, VisitListResponse.ResultBean item) {
            helper.bindData(item);
        }

        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.iv_visit_img)
            ImageView iv_visit_img;//头像
            @BindView(R.id.tv_visit_name)
            TextView tv_visit_name;//名字
            @BindView(R.id.iv_visit_sex)
            ImageView iv_visit_sex;//性别
            @BindView(R.id.tv_visit_phone)
            TextView tv_visit_phone;//手机号
            @BindView(R.id.tv_visit_time)
            TextView tv_visit_time;//时间
            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
            /**
             * Name, avatar and gender are written only when the record has a value. The phone
             * falls back to an empty string, and the time is always set, formatted with a
             * follow-up suffix.
             */
            public void bindData(VisitListResponse.ResultBean item) {
                //名字
                if (!StringUtils.isEmpty(item.getUserName())) {
                    tv_visit_name.setText(item.getUserName() + "");
                }
                if (!StringUtils.isEmpty(item.getHeadImgUrl())) {
                    // A value containing "://" is used as a full URL; any other value is a path
                    // appended to a fixed image host.
                    if (item.getHeadImgUrl().indexOf("://") != -1) {
                        ImageLoaderUtils.getInstance().loadRoundedImage(BtnOneAdapter.this.mContext, iv_visit_img, item.getHeadImgUrl(), 16 );
                    } else {
                        ImageLoaderUtils.getInstance().loadRoundedImage(BtnOneAdapter.this.mContext, iv_visit_img, "https://img.clinic-assets.example/" + item.getHeadImgUrl(), 16 );
                    }
                }
                //性别
                if (!StringUtils.isEmpty(item.getGender())) {
                    // Gender comes as a numeric string: 1 selects the boy icon and any other
                    // number selects the girl icon.
                    if (Integer.parseInt(item.getGender())==1){
                        iv_visit_sex.setImageResource(R.mipmap.boy_icon);
                    }else {
                        iv_visit_sex.setImageResource(R.mipmap.girl_icon);
                    }
                }
                //手机号
                tv_visit_phone.setText(item.getUserPhoneNumber() == null ? "" : item.getUserPhoneNumber()+"");
                //时间
                tv_visit_time.setText(JK724Utils.formatterBirthdayTime(item.getFollowUpDateTime()) +"  随访");
            }

        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // netApi and manager are created here. getData depends on both, so it can only make
        // requests after this has run.
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }


    @Override
    public void onClick(View v) {
        // Back closes the screen; the right-hand button opens the add-visit page with two empty
        // arguments.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                RouterHelper.jumpToAddVisit("","");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any pending request, so no callback touches the views after
        // destruction. The null check covers a manager that was never created.
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

}
