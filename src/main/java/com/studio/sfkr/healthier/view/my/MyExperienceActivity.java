/*
 * Shows the user's contribution-value records as a paged list, filtered by one of twelve months
 * and by a type from a server-supplied list. onCreate binds the views, reads the level extra to
 * pick backgrounds, and builds the month dropdown. It also starts three requests: the type list,
 * the first page of records, and the current user. Each filter tap stores the choice (the month
 * label text or taskType), hides both dropdowns, highlights the tapped row and reloads from offset
 * 0. Paging state is skipCount plus the footer's has-more flag. Every request registers its
 * Disposable in manager, which onDestroy disposes.
 */
package com.studio.sfkr.healthier.view.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.CurrentUserResponce;
import com.studio.sfkr.healthier.common.net.support.bean.FranctionResponce;
import com.studio.sfkr.healthier.common.net.support.bean.PointsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.JkFooterLayout;
import com.studio.sfkr.healthier.common.util.DateUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.TimeUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MyExperienceActivity  extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields are written by MyExperienceActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate. They are package-private so that class can assign them.
     */
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rl_experience_bg;
    TextView tv_my_experience_franction;
    TextView tv_my_experience_time;
    TextView tv_experience_rule;
    View v_bar;
    RelativeLayout rl_head;
    LinearLayout ll_experience_time;
    TextView tv_experience_time;
    LinearLayout ll_experience_type;
    TextView tv_experience_type;
    TextView tv_experience_sum;
    UltimateRecyclerView ultimateRecyclerView;
    ScrollView sc_experience_time_list;
    LinearLayout ll_experience_time_list;
    ScrollView sc_experience_type_list;
    LinearLayout ll_experience_type_list;

    /**
     * Filled from the "level" intent extra by RouterHelper.inject. When non-empty it must be a
     * numeric string, since onCreate calls Integer.parseInt on it.
     */
    String level;

    private JkFooterLayout footerLayout;
    private WrapRecyclerView wrapRecyclerView;
    private ExperienceAdapter adapter;

    /**
     * Passed to the adapter when it is built. Result pages are appended here, and the adapter is
     * then notified.
     */
    private List<FranctionResponce> mList=new ArrayList<>();
    /**
     * Offset of the next page to request. Zero means a first-page load; each non-empty page sets
     * it to the requested offset plus 20.
     */
    private int skipCount=0;
    private CompositeDisposable manager;
    private NetApi netApi;
    /**
     * Null until a type row is tapped, then that row's id as a string; the request sends whatever
     * is stored here.
     */
    private String taskType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_experience);
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("贡献值");
        ivBack.setOnClickListener(this);
        // Issued before the level switch. Its rows arrive later and fill the type dropdown
        // asynchronously.
        PointsChangeWayList();
        if (!StringUtils.isEmpty(level)){
            // Levels 1 to 4 pick their own drawable pair and 5 picks the l4_plus pair. For
            // example, "3" gives bg_gxz_l3 and bg_gxz_l3_h; any other number keeps the layout's
            // default backgrounds.
            switch (Integer.parseInt(level)){
                case 1:
                    rl_experience_bg.setBackgroundResource(R.drawable.bg_gxz_l1);
                    rl_head.setBackgroundResource(R.drawable.bg_gxz_l1_h);
                    break;
                case 2:
                    rl_experience_bg.setBackgroundResource(R.drawable.bg_gxz_l2);
                    rl_head.setBackgroundResource(R.drawable.bg_gxz_l2_h);
                    break;
                case 3:
                    rl_experience_bg.setBackgroundResource(R.drawable.bg_gxz_l3);
                    rl_head.setBackgroundResource(R.drawable.bg_gxz_l3_h);
                    break;
                case 4:
                    rl_experience_bg.setBackgroundResource(R.drawable.bg_gxz_l4);
                    rl_head.setBackgroundResource(R.drawable.bg_gxz_l4_h);
                    break;
                case 5:
                    rl_experience_bg.setBackgroundResource(R.drawable.bg_gxz_l4_plus);
                    rl_head.setBackgroundResource(R.drawable.bg_gxz_l4_plus_h);
                    break;
            }

        }

        ll_experience_time.setOnClickListener(this);
        ll_experience_type.setOnClickListener(this);
        tv_experience_rule.setOnClickListener(this);

        // This label is both display and query state: FranctionRecords sends its text as the month
        // filter, so it must be set before the first load at 243.
        tv_experience_time.setText(DateUtil.getLast12Months(0));
        footerLayout=new JkFooterLayout(this);
        ultimateRecyclerView.setSecondFooterLayout(footerLayout);
        wrapRecyclerView=ultimateRecyclerView.getRefreshableView();
        wrapRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new ExperienceAdapter(mList);
        wrapRecyclerView.setAdapter(adapter);
        // The adapter shows this view whenever its data is empty, for example after a first page
        // that returns no rows.
        View emptyView=LayoutInflater.from(this).inflate(R.layout.view_default_experience, null);
        adapter.setEmptyView(emptyView);
        FranctionRecords(true);
        getUserInfo();
        // Builds twelve month rows. Row i shows DateUtil.getLast12Months(i), so row 0 matches the
        // initial label, and finalI lets a tap highlight its own row.
        for (int i=0;i<12;i++){
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_text_list, null);
            TextView item_tv_text = inflate.findViewById(R.id.item_tv_text);
            String time = DateUtil.getLast12Months(i);
            item_tv_text.setText(time);
            final int finalI = i;
            item_tv_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label is set before FranctionRecords(true) because the request reads the
                    // month from it.
                    tv_experience_time.setText(time);
                    sc_experience_time_list.setVisibility(View.GONE);
                    sc_experience_type_list.setVisibility(View.GONE);
                    FranctionRecords(true);
                    settimebg(finalI);
                }
            });
            ll_experience_time_list.addView(inflate);
        }
        // Highlights row 0 to match the label set at 234.
        settimebg(0);
        initEvent();
    }
    private void initEvent() {
        // Pulling from the end loads the next page from skipCount; pulling from the start reloads
        // from offset 0.
        ultimateRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WrapRecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WrapRecyclerView> refreshView) {
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END){
                    FranctionRecords(false);
                }else{
                    FranctionRecords(true);
                }
            }
        });
        ultimateRecyclerView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Auto-paging runs only while the footer reports more data. A short page or an
                // error turns that off, and only a full page of 20 turns it back on.
                if (footerLayout.isHasMoreData()){
                    FranctionRecords(false);
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }



    /**
     * netApi and manager are set here and must exist before onCreate issues its requests, since
     * every request uses netApi and registers with manager.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (manager != null) {
            // Disposing cancels every request registered through addToManager, so their callbacks
            // no longer run against this destroyed screen.
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

    /**
     * Passed to doOnSubscribe so each request's Disposable is added to manager at subscribe time.
     */
    private Consumer<Disposable> addToManager() {
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable d) {
                manager.add(d);
            }
        };
    }

    @Override
    public void onClick(View v) {
        // The two dropdowns never stay open together. Tapping one header toggles its list and
        // always hides the other: with the month list open, tapping the type header shows the type
        // list and hides the month list.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_experience_rule:
                RouterHelper.jumpToEquitiesRule();
                break;
            case R.id.ll_experience_time:
                if (sc_experience_time_list.getVisibility()== View.VISIBLE){
                    sc_experience_time_list.setVisibility(View.GONE);
                }else{
                    sc_experience_time_list.setVisibility(View.VISIBLE);
                }
                sc_experience_type_list.setVisibility(View.GONE);
                break;
            case R.id.ll_experience_type:
                if (sc_experience_type_list.getVisibility()== View.VISIBLE){
                    sc_experience_type_list.setVisibility(View.GONE);
                }else{
                    sc_experience_type_list.setVisibility(View.VISIBLE);
                }
                sc_experience_time_list.setVisibility(View.GONE);
                break;
        }
    }
    /**获取贡献值记录*/
    public void FranctionRecords(final boolean refresh) {
        showLoadding(true);
        if (refresh) {
            skipCount = 0;
        }
        // The offset is captured per call, so the callback compares against the offset this
        // request used rather than skipCount, which a later call may change.
        final int offset = skipCount;
        // Sends the month label text, the current taskType (null before any type tap), and the
        // offset.
        netApi.FranctionRecords(tv_experience_time.getText().toString(),taskType,offset,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager())
                .subscribe(new NetObserverList<ArrayList<FranctionResponce>>() {
                    @Override
                    public void onNextSuccess(ArrayList<FranctionResponce> franctionResponces) {
                        // A requested offset of 0 means a first-page load, so earlier rows are
                        // dropped before adding.
                        if (offset == 0) {
                            mList.clear();
                            adapter.getData().clear();
                        }
                        // Hidden on every successful response, whatever rows it holds.
                        tv_experience_sum.setVisibility(View.GONE);
                        if (!StringUtils.isEmptyList(franctionResponces)){
                            mList.addAll(franctionResponces);
                            // Example: a first page of 20 rows sets skipCount to 20 and marks more
                            // data. A next page of 5 rows sets skipCount to 40 and marks no data,
                            // which stops last-item loads. An empty page changes neither skipCount
                            // nor the footer.
                            skipCount = offset + 20;
                            if (franctionResponces.size() < 20) {
                                footerLayout.setNoData();
                            }else {
                                footerLayout.setHasData();
                            }
                        }
                        // Notifies even when nothing was added, so rows cleared for offset 0
                        // disappear and the empty view can show.
                        adapter.notifyDataSetChanged();
                        ultimateRecyclerView.onRefreshComplete();
                        showLoadding(false);
                    }
                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult e) {
                        // On failure the list keeps its rows and skipCount is unchanged. Marking
                        // no data stops auto-paging until a later full page.
                        ultimateRecyclerView.onRefreshComplete();
                        showLoadding(false);
                        footerLayout.setNoData();
                    }
                });
    }
    /**获取用户信息*/
    public void getUserInfo() {
        netApi.getCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager())
                .subscribe(new NetObserver<CurrentUserResponce>() {
                    @Override
                    public void onNextSuccess(CurrentUserResponce currentUserResponce) {
                        // Shows the total points and stamps the current device time as the update
                        // time. A null body goes to onErrorHappend, which does nothing, so the
                        // labels keep their previous text.
                        if (currentUserResponce!=null){
                            tv_my_experience_franction.setText(currentUserResponce.getTotalGetedPoints()+"");
                            String currTime = TimeUtils.getCurrTime();
                            tv_my_experience_time.setText("更新时间: "+currTime);
                        }else {
                            onErrorHappend(null);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult e) {

                    }
                });
    }
    /**获取类型列表*/
    public void PointsChangeWayList() {
        netApi.pointsChangeWayList(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(addToManager())
                .subscribe(new NetObserverList<ArrayList<PointsResponce>>() {
                    @Override
                    public void onNextSuccess(ArrayList<PointsResponce> pointsResponces) {
                        // A placeholder row named "全部分类" is put at index 0. Server types therefore
                        // start at index 1, and tapping the placeholder stores whatever id a new
                        // PointsResponce holds.
                        if (pointsResponces!=null){
                            PointsResponce pointsResponce= new PointsResponce();
                            pointsResponce.setName("全部分类");
                            pointsResponces.add(0, pointsResponce);
                            // Row i is added as child i of ll_experience_type_list. settypebg
                            // relies on this, so the container must be empty before this loop
                            // runs.
                            for (int i=0;i<pointsResponces.size();i++){
                               final PointsResponce bean=pointsResponces.get(i);
                                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_text_list, null);
                                TextView item_tv_text = inflate.findViewById(R.id.item_tv_text);
                                item_tv_text.setText(bean.getName());
                                final int finalI = i;
                                item_tv_text.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tv_experience_type.setText(bean.getName());
                                        sc_experience_time_list.setVisibility(View.GONE);
                                        sc_experience_type_list.setVisibility(View.GONE);
                                        settypebg(finalI);
                                        // taskType is set before FranctionRecords(true) because
                                        // the request reads it.
                                        taskType=bean.getId()+"";
                                        FranctionRecords(true);

                                    }
                                });
                                ll_experience_type_list.addView(inflate);
                            }
                            // Highlights the placeholder row. The type label itself is not changed
                            // here.
                            settypebg(0);
                        }
                    }
                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult e) {

                    }
                });
    }

    /**
     * Resets every type row to white, then gives the row at position the grey colour. For example,
     * position 2 highlights the third row, and a position outside the child range leaves all rows
     * white.
     */
    public void settypebg(int position){
        for (int i=0;i<ll_experience_type_list.getChildCount();i++){
            View childAt = ll_experience_type_list.getChildAt(i);
            TextView item_tv_text = childAt.findViewById(R.id.item_tv_text);
            item_tv_text.setBackgroundResource(R.color.color_ffffff);
            if (position==i){
                item_tv_text.setBackgroundResource(R.color.color_F4F4F4);
            }
        }
    }
    /**
     * Works like settypebg but on the month rows, whose child index equals the months-back value
     * passed to DateUtil.getLast12Months.
     */
    public void settimebg(int position){
        for (int i=0;i<ll_experience_time_list.getChildCount();i++){
            View childAt = ll_experience_time_list.getChildAt(i);
            TextView item_tv_text = childAt.findViewById(R.id.item_tv_text);
            item_tv_text.setBackgroundResource(R.color.color_ffffff);
            if (position==i){
                item_tv_text.setBackgroundResource(R.color.color_F4F4F4);
            }
        }
    }

    /**
     * Rows use item_my_experience_list, and convert hands each record to its holder's bindData.
     */
    class ExperienceAdapter extends BaseQuickAdapter<FranctionResponce, ExperienceAdapter.ViewHolder>{

        public ExperienceAdapter(List<FranctionResponce> data) {
            super(R.layout.item_my_experience_list,data);
        }

        @Override
        protected void convert(ViewHolder helper, FranctionResponce item) {
            helper.bindData(item);
        }
        class ViewHolder extends BaseViewHolder{
            TextView item_tv_experience_title;
            TextView item_tv_experience_time;
            TextView item_tv_experience_context;
            TextView item_tv_experience_sum;

            public ViewHolder(View view) {
                super(view);
                // Runs the ViewHolder binding so the four text fields are set before bindData is
                // called.
                ButterKnife.bind(this,view);
            }

            public void bindData(FranctionResponce item) {
                item_tv_experience_title.setText(item.getTitle()+"");
                // The subtitle is cleared when empty, so a reused row does not keep an earlier
                // record's text.
                if (!StringUtils.isEmpty(item.getSubtitle())){
                    item_tv_experience_context.setText(item.getSubtitle()+"");
                }else {
                    item_tv_experience_context.setText("");
                }
                // Positive points get a plus sign in orange; zero and negative values show as-is
                // in dark grey. For example, 5 shows "+5", -3 shows "-3" and 0 shows "0".
                if (item.getPoints()>0){
                    item_tv_experience_sum.setText("+"+item.getPoints());
                    item_tv_experience_sum.setTextColor(Color.parseColor("#FE7815"));
                }else{
                    item_tv_experience_sum.setText(item.getPoints()+"");
                    item_tv_experience_sum.setTextColor(Color.parseColor("#333333"));
                }
                try {
                    // Keeps the first 16 characters of the formatted value's string form. If
                    // parsing throws, the time view is left unchanged.
                    String time = DateUtil.formatSQLDate(item.getTime()).toString().subSequence(0, 16).toString();
                    item_tv_experience_time.setText(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
