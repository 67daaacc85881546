/*
 * Shows the user's points balance and a paged history of point changes that can be filtered by
 * month and by change type. onCreate builds the screen and starts three requests: the type list,
 * the first history page and the user profile. Both dropdowns feed FranctionRecords, which reads
 * the month from tv_experience_time's text and the type from taskType. Changing a filter therefore
 * means updating that state and then reloading from offset zero. skipCount carries the paging
 * position between calls, and each request's subscription goes into manager so onDestroy can
 * dispose them together.
 */
package com.studio.sfkr.healthier.view.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.studio.sfkr.healthier.common.net.support.URLConfig;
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

public class MyAccumulativeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Level from the launching Intent; onCreate reads it once to pick the header background before
     * the profile answer arrives.
     */
    String level;

    TextView tv_my_experience_franction, tv_experience_time, tv_experience_type, tv_experience_rule, tv_exchange, tv_my_experience_time, tv_experience_sum;
    ImageView ivBack;
    TextView tvTitle;
    View v_bar;
    LinearLayout ll_experience_time, ll_experience_time_list,
            ll_experience_type, ll_experience_type_list;
    private JkFooterLayout footerLayout;
    RelativeLayout rl_experience_bg;
    ScrollView sc_experience_time_list, sc_experience_type_list;
    private ExperienceAdapter adapter;
    UltimateRecyclerView ultimateRecyclerView;
    private WrapRecyclerView wrapRecyclerView;
    private List<FranctionResponce> mList = new ArrayList<>();
    /**
     * Offset of the next history page; it advances by 20 only when a page brings rows.
     */
    private int skipCount = 0;
    private NetApi netApi;
    private CompositeDisposable manager;
    /**
     * Null until a type row is tapped; every history request sends it as the type filter.
     */
    private String taskType;//类型id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_accumulative);
        ButterKnife.bind(this);
        // Must run before the level check below, which reads the level field.
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("积分");
        ivBack.setOnClickListener(this);
        // Type rows are added only when this request answers, so they can appear after the rest of
        // the screen is built.
        PointsChangeWayList();
        // A non-empty level that is not an integer makes parseInt throw. Levels outside 1 to 5
        // leave the layout's background unchanged, and level 5 uses the l4_plus image.
        if (!StringUtils.isEmpty(level)) {
            switch (Integer.parseInt(level)) {
                case 1:
                    rl_experience_bg.setBackgroundResource(R.mipmap.l1_bg);
                    break;
                case 2:
                    rl_experience_bg.setBackgroundResource(R.mipmap.l2_bg);
                    break;
                case 3:
                    rl_experience_bg.setBackgroundResource(R.mipmap.l3_bg);
                    break;
                case 4:
                    rl_experience_bg.setBackgroundResource(R.mipmap.l4_bg);
                    break;
                case 5:
                    rl_experience_bg.setBackgroundResource(R.mipmap.l4_plus_bg);
                    break;
            }
        }
        ll_experience_time.setOnClickListener(this);
        ll_experience_type.setOnClickListener(this);
        tv_experience_rule.setOnClickListener(this);
        tv_exchange.setOnClickListener(this);
        // The current month (index 0 of the last-12-months list) is the default month filter, and
        // FranctionRecords reads it back from this text.
        tv_experience_time.setText(DateUtil.getLast12Months(0));
        //设置更多布局
        footerLayout = new JkFooterLayout(this);
        ultimateRecyclerView.setSecondFooterLayout(footerLayout);
        wrapRecyclerView = ultimateRecyclerView.getRefreshableView();
        wrapRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExperienceAdapter(mList);
        wrapRecyclerView.setAdapter(adapter);
        View view = LayoutInflater.from(this).inflate(R.layout.view_default_experience, null);
        // The adapter shows this view while the list is empty, e.g. after a first page that brings
        // no rows.
        adapter.setEmptyView(view);
        // Loads page one with the default month and no type. The month rows are built only
        // afterwards, which works because the filter lives in the text view, not in the rows.
        FranctionRecords(true);
        getUserInfo();

        // One row per month, index 0 being the current month; each click handler captures its own
        // month string and index.
        for (int i = 0; i < 12; i++) {
            View text_View = LayoutInflater.from(this).inflate(R.layout.item_text_list, null);
            TextView item_tv_text = text_View.findViewById(R.id.item_tv_text);
            final String time = DateUtil.getLast12Months(i);
            item_tv_text.setText(time);
            final int finalI = i;
            item_tv_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tv_experience_time.setText(time);
                    sc_experience_time_list.setVisibility(View.GONE);
                    sc_experience_type_list.setVisibility(View.GONE);
                    // A new month restarts paging at offset 0, so the answer replaces the old rows
                    // instead of being appended.
                    FranctionRecords(true);
                    settimebg(finalI);
                }
            });
            ll_experience_time_list.addView(text_View);
        }
        // Highlights row 0 to match the default month written above.
        settimebg(0);

        initEvent();
    }

    private void initEvent() {
        ultimateRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WrapRecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WrapRecyclerView> refreshView) {
                // Pulling up from the end loads the next page; any other pull reloads from the
                // start.
                PullToRefreshBase.Mode mode = refreshView.getCurrentMode();
                if (mode == PullToRefreshBase.Mode.PULL_FROM_END) {
                    FranctionRecords(false);
                } else {
                    FranctionRecords(true);
                }
            }
        });


        ultimateRecyclerView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Pages on only while the footer says more data exists. After a short page or a
                // failure the footer reports no more data, and reaching the end does nothing.
                if (footerLayout.isHasMoreData()) {
                    FranctionRecords(false);
                }

            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Every request method uses netApi and manager, so none of them may run before this has
        // set both.
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels every pending request, so no callback touches the views of a destroyed
        // activity.
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_experience_time:
                // Each dropdown toggles itself and always closes the other, so at most one list is
                // open.
                if (sc_experience_time_list.getVisibility() == View.VISIBLE) {
                    sc_experience_time_list.setVisibility(View.GONE);
                } else {
                    sc_experience_time_list.setVisibility(View.VISIBLE);
                }
                sc_experience_type_list.setVisibility(View.GONE);
                break;
            case R.id.ll_experience_type:
                if (sc_experience_type_list.getVisibility() == View.VISIBLE) {
                    sc_experience_type_list.setVisibility(View.GONE);
                } else {
                    sc_experience_type_list.setVisibility(View.VISIBLE);
                }
                sc_experience_time_list.setVisibility(View.GONE);
                break;
            case R.id.tv_experience_rule:
                RouterHelper.jumpToPointsRule();
                break;
            case R.id.tv_exchange:
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/coupon/home");
                break;
        }
    }

    public void FranctionRecords(boolean first) {
        showLoadding(true);
        // first=true means a reload: paging restarts at zero and the answer replaces the list.
        if (first) {
            skipCount = 0;
        }
        // Freezes this request's offset, so the callback judges the answer and advances from it
        // even if skipCount changes before the answer arrives.
        final int offset = skipCount;
        netApi.FranctionRecords(tv_experience_time.getText().toString(), taskType, offset, true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                // Registered with manager so onDestroy can cancel it.
                manager.add(disposable);
            }
        }).subscribe(new NetObserverList<ArrayList<FranctionResponce>>() {
            @Override
            public void onNextSuccess(ArrayList<FranctionResponce> responce) {
                // Offset 0 marks a reload. Old rows are dropped only once new data is in, so the
                // previous list stays visible while loading.
                if (offset == 0) {
                    mList.clear();
                    adapter.getData().clear();
                }
                tv_experience_sum.setVisibility(View.GONE);
                if (!StringUtils.isEmptyList(responce)) {
                    mList.addAll(responce);
                    // Page size is 20. For example, offset 0 returning 20 rows sets skipCount to
                    // 20 and keeps paging on; the next call at offset 20 returning 7 rows sets it
                    // to 40 and marks no more data. An empty page leaves skipCount and the footer
                    // unchanged.
                    skipCount = offset + 20;
                    if (responce.size() < 20) {
                        footerLayout.setNoData();
                    } else {
                        footerLayout.setHasData();
                    }
                }
                adapter.notifyDataSetChanged();
                ultimateRecyclerView.onRefreshComplete();
                showLoadding(false);
            }

            @Override
            public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                // On failure the spinner and loading view are cleared, and paging by scrolling
                // stops until a reload.
                ultimateRecyclerView.onRefreshComplete();
                showLoadding(false);
                footerLayout.setNoData();
            }
        });
    }

    public void getUserInfo() {
        netApi.getCurrentUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                manager.add(disposable);
            }
        }).subscribe(new NetObserver<CurrentUserResponce>() {
            @Override
            public void onNextSuccess(CurrentUserResponce responce) {
                // A null profile goes to the error handler, which does nothing, so the header
                // keeps its current values.
                if (responce != null) {
                    tv_my_experience_franction.setText(responce.getCurrentPoints() + "");
                    // The expiry line shows only when some points are about to expire; without a
                    // due date it shows the count alone.
                    if (responce.getSoonDuePoints() > 0) {
                        tv_my_experience_time.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(responce.getDueDate())) {
                            tv_my_experience_time.setText(responce.getSoonDuePoints() + "积分将于" + TimeUtils.formatYMDTimes(responce.getDueDate(), "yyyy-MM-dd'T'HH:mm:ss") + "到期");
                        } else {
                            tv_my_experience_time.setText(responce.getSoonDuePoints() + "积分");
                        }
                    } else {
                        tv_my_experience_time.setVisibility(View.GONE);
                    }
                    // Same mapping as in onCreate; once this answer arrives, the server's level
                    // replaces the background chosen from the Intent value.
                    switch (responce.getLevel()) {
                        case 1:
                            rl_experience_bg.setBackgroundResource(R.mipmap.l1_bg);
                            break;
                        case 2:
                            rl_experience_bg.setBackgroundResource(R.mipmap.l2_bg);
                            break;
                        case 3:
                            rl_experience_bg.setBackgroundResource(R.mipmap.l3_bg);
                            break;
                        case 4:
                            rl_experience_bg.setBackgroundResource(R.mipmap.l4_bg);
                            break;
                        case 5:
                            rl_experience_bg.setBackgroundResource(R.mipmap.l4_plus_bg);
                            break;
                    }
                } else {
                    onErrorHappend(null);
                }
            }

            @Override
            public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
            }
        });
    }

    public void PointsChangeWayList() {
        netApi.PointsChangeWayList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                manager.add(disposable);
            }
        }).subscribe(new NetObserverList<ArrayList<PointsResponce>>() {
            @Override
            public void onNextSuccess(ArrayList<PointsResponce> responce) {
                if (responce != null) {
                    // A name-only entry is inserted at index 0 as the all-types choice, so row
                    // index and list index stay equal for settypebg.
                    PointsResponce pointsResponce = new PointsResponce();
                    pointsResponce.setName("全部分类");
                    responce.add(0, pointsResponce);
                    for (int i = 0; i < responce.size(); i++) {
                        final PointsResponce bean = responce.get(i);
                        View text_View = LayoutInflater.from(mContext).inflate(R.layout.item_text_list, null);
                        TextView item_tv_text = text_View.findViewById(R.id.item_tv_text);
                        item_tv_text.setText(bean.getName());
                        final int finalI = i;
                        item_tv_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tv_experience_type.setText(bean.getName());
                                sc_experience_time_list.setVisibility(View.GONE);
                                sc_experience_type_list.setVisibility(View.GONE);
                                settypebg(finalI);
                                // Stores the tapped entry's id as text, then reloads from offset 0
                                // with the new type and the current month.
                                taskType = bean.getId() + "";
                                FranctionRecords(true);

                            }
                        });
                        ll_experience_type_list.addView(text_View);
                    }
                    // Row 0, the all-types entry, starts highlighted, matching the initially null
                    // taskType.
                    settypebg(0);
                }
            }

            @Override
            public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
            }
        });
    }

    public void settypebg(int finalI) {
        // Resets every row to white and then marks the row at finalI grey; an index outside the
        // list leaves all rows white.
        for (int i = 0; i < ll_experience_type_list.getChildCount(); i++) {
            View text_View = ll_experience_type_list.getChildAt(i);
            TextView item_tv_text = text_View.findViewById(R.id.item_tv_text);
            item_tv_text.setBackgroundResource(R.color.color_ffffff);
            if (finalI == i) item_tv_text.setBackgroundResource(R.color.color_F4F4F4);
        }
    }

    public void settimebg(int finalI) {
        // Same highlighting as settypebg, applied to the month rows; the indexes match those given
        // in onCreate's month loop.
        for (int i = 0; i < ll_experience_time_list.getChildCount(); i++) {
            View text_View = ll_experience_time_list.getChildAt(i);
            TextView item_tv_text = text_View.findViewById(R.id.item_tv_text);
            item_tv_text.setBackgroundResource(R.color.color_ffffff);
            if (finalI == i) item_tv_text.setBackgroundResource(R.color.color_F4F4F4);
        }
    }

    /**
     * Binds the FranctionResponce items it was given (mList here) to item_my_experience_list rows
     * through ViewHolder.
     */
    class ExperienceAdapter extends BaseQuickAdapter<FranctionResponce, ExperienceAdapter.ViewHolder> {

        public ExperienceAdapter(List<FranctionResponce> list) {
            super(R.layout.item_my_experience_list, list);
        }

        @Override
        protected void convert(ViewHolder viewHolder, FranctionResponce responce) {
            viewHolder.bindData(responce);
        }

        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.item_tv_experience_title)
            TextView item_tv_experience_title;
            @BindView(R.id.item_tv_experience_time)
            TextView item_tv_experience_time;
            @BindView(R.id.item_tv_experience_context)
            TextView item_tv_experience_context;
            @BindView(R.id.item_tv_experience_sum)
            TextView item_tv_experience_sum;

            public ViewHolder(View view) {
                super(view);
                // Binding here fills the four TextView fields before bindData is ever called.
                ButterKnife.bind(this, view);
            }

            public void bindData(final FranctionResponce bean) {
                // Concatenating with "" turns a null title into the text "null". An empty subtitle
                // clears the view, so a reused row does not keep an earlier item's subtitle.
                item_tv_experience_title.setText(bean.getTitle() + "");
                if (!StringUtils.isEmpty(bean.getSubtitle()))
                    item_tv_experience_context.setText(bean.getSubtitle() + "");
                else
                    item_tv_experience_context.setText("");
                // Positive points get a plus sign and orange text; zero and negative values print
                // as they are, in dark grey. For example, 5 becomes +5, and -3 stays -3 with its
                // own minus sign.
                if (bean.getPoints() > 0) {
                    item_tv_experience_sum.setText("+" + bean.getPoints());
                    item_tv_experience_sum.setTextColor(Color.parseColor("#FE7815"));
                } else {
                    item_tv_experience_sum.setText(bean.getPoints() + "");
                    item_tv_experience_sum.setTextColor(Color.parseColor("#333333"));
                }
                try {
                    // Keeps the first 16 characters of the formatted time. Only ParseException is
                    // caught; in that case the view keeps its previous text, which on a reused row
                    // belongs to an earlier item.
                    String time = DateUtil.formatSQLDate(bean.getTime()).toString().subSequence(0, 16).toString();
                    item_tv_experience_time.setText(time);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

        }
    }
}
