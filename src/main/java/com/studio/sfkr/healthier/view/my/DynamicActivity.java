/*
 * Shows a pull-to-refresh list of industry news and opens the tapped article as a web page.
 * onCreate binds the views, builds the list with BtnTwoAdapter over the shared mNewList and starts
 * the first fetch. initEvent then sends pull-down and last-item-visible events back into
 * getNewsHots. A successful non-empty response replaces mNewList in place and notifies the
 * adapter, and both the success and the error callback end the refresh animation. getNewsHots
 * reads netApi, which setupActivityComponent supplies.
 */
package com.studio.sfkr.healthier.view.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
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
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.bean.NewResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.JkFooterLayout;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.TimeUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DynamicActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ultimateRecyclerView)
    UltimateRecyclerView ultimateRecyclerView;
    @BindView(R.id.v_bar)
    View v_bar;

    /**
     * Besides drawing the list footer, this answers isHasMoreData, which decides in initEvent
     * whether reaching the end asks for more.
     */
    private JkFooterLayout footerLayout;
    private WrapRecyclerView wrapRecyclerView;
    BtnTwoAdapter btnTwoAdapter;
    private NetApi netApi;
    private CompositeDisposable manager;
    /**
     * The adapter is built over this same list object, so changes made here appear on screen only
     * after a notify call.
     */
    private List<NewResponce.ResultBean> mNewList = new ArrayList<NewResponce.ResultBean>();
    /**
     * Paging offset. It is reset to 0 on refresh and raised by 20 only in the load-complete branch
     * of getNewsHots. It is not passed to the request.
     */
    private int skipCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_industry);
        // Binding has to come before the field uses that follow, since ButterKnife fills ivBack,
        // tvTitle and the rest here.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        ivBack.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        tvTitle.setText("行业动态");
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        footerLayout = new JkFooterLayout(mContext);
        ultimateRecyclerView.setSecondFooterLayout(footerLayout);
        wrapRecyclerView = ultimateRecyclerView.getRefreshableView();
        btnTwoAdapter = new BtnTwoAdapter(mNewList);
        wrapRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        wrapRecyclerView.setAdapter(btnTwoAdapter);
        btnTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The click position is reduced by one before indexing mNewList, so a tap at
                // position 1 opens mNewList.get(0). The item's news id is appended to the
                // industry-news-details path on the web host.
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/industry-news-details/" + mNewList.get(i - 1).getNewsId());
            }
        });
        wrapRecyclerView.setNestedScrollingEnabled(false);


        // The first load runs in refresh mode, which resets skipCount to 0.
        getNewsHots(true);
        initEvent();
    }

    private void initEvent() {
        ultimateRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WrapRecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WrapRecyclerView> refreshView) {
                getNewsHots(true);
            }
        });

        ultimateRecyclerView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {

                // More is requested only while the footer reports more data; otherwise reaching
                // the last item does nothing.
                if (footerLayout.isHasMoreData()) {
                    getNewsHots(false);
                }


            }
        });
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

        // getNewsHots calls netApi, so this has to run before onCreate issues the first request.
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled. tvRight is hidden, and its clicks fall through the
        // switch.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }

    }

    private void getNewsHots(final boolean isRefresher) {
        if (isRefresher) {
            skipCount = 0;
        }

        // The request argument is a fixed 0 and does not depend on skipCount. Results are observed
        // on the main thread, which the callbacks need because they touch views and the adapter.
        netApi.getNewsHots(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<NewResponce>() {
                    @Override
                    public void onNextSuccess(NewResponce newResponce) {
                        ArrayList<NewResponce.ResultBean> result = newResponce.getResult();
                        // An empty or missing result leaves the current list and skipCount
                        // unchanged.
                        ultimateRecyclerView.onRefreshComplete();
                        if (!StringUtils.isEmptyList(result)) {
                            // A non-empty result replaces the whole list rather than being
                            // appended, so a load-more call shows the returned items in place of
                            // the old ones.
                            mNewList.clear();
                            if (!StringUtils.isEmptyList(result)) {
                                mNewList.addAll(result);
                            }

                            // After a refresh, skipCount is 0. If 20 items come back, 0 >= 20
                            // fails, so loadMoreEnd is signalled and skipCount stays 0. The += 20
                            // branch runs only when skipCount is at least the list size.
                            if (skipCount >= mNewList.size()) {
                                skipCount += 20;
                                btnTwoAdapter.loadMoreComplete();
                            } else {
                                btnTwoAdapter.loadMoreEnd();
                            }
                            // Needed because mNewList was changed in place behind the adapter.
                            btnTwoAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {

                        // Stops the pull-to-refresh indicator on failure, and the list keeps its
                        // previous contents.
                        ultimateRecyclerView.onRefreshComplete();
                    }
                });


    }

    /**
     * Adapter for NewResponce.ResultBean rows using item_industry_dynamic. It holds the mNewList
     * reference passed in onCreate and hands each row's bean to its ViewHolder in convert.
     */
    class BtnTwoAdapter extends BaseQuickAdapter<NewResponce.ResultBean, BtnTwoAdapter.ViewHolder> {


        public BtnTwoAdapter(List<NewResponce.ResultBean> data) {
            super(R.layout.item_industry_dynamic, data);
        }

        @Override
        protected void convert(ViewHolder holder, NewResponce.ResultBean resultBean) {
            holder.bindData(resultBean);
        }

        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.img_home_dynamic_pic)
            ImageView img_home_dynamic_pic;
            @BindView(R.id.tv_home_dynamic_title)
            TextView tv_home_dynamic_title;
            @BindView(R.id.tv_home_dynamic_time)
            TextView tv_home_dynamic_time;
            @BindView(R.id.tv_home_dynamic_pv)
            TextView tv_home_dynamic_pv;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the four @BindView fields of this row through the generated ViewHolder
                // binding.
                ButterKnife.bind(this, itemView);
            }

            public void bindData(NewResponce.ResultBean resultBean) {

                ImageLoaderUtils.getInstance().loadImage(mContext, img_home_dynamic_pic, resultBean.getCoverImageUrl(), "", true);
                tv_home_dynamic_title.setText(resultBean.getTitle());
                // createTime is passed to TimeUtils together with the pattern
                // yyyy-MM-dd'T'HH:mm:ss, and the returned string is shown unchanged.
                String substring = TimeUtils.formatYMDSFTimes(resultBean.getCreateTime(),"yyyy-MM-dd'T'HH:mm:ss");
                tv_home_dynamic_time.setText(substring);
                // The read count is followed by two spaces and a label; for example, 15 is shown
                // as "15  阅读".
                tv_home_dynamic_pv.setText(resultBean.getReadCount()+"  阅读");
            }

        }


    }

}
