/*
 * Shows one customer's health check-in detail for one date: a total score with a trend arrow, five
 * category scores, a radar chart of those five scores, and a list of check-in projects. onCreate
 * binds the views, injects customerUserId and date, and sets the title. initView then sets up the
 * chart and starts two independent network requests. Each request's subscription is collected in
 * manager, and both use netApi; setupActivityComponent supplies both of these. onDestroy disposes
 * any request still running. Each request's success or error handler hides the loading indicator,
 * so whichever finishes first hides it.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.ClockInProjectResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ClockInScoreResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.TipPopWindow;
import com.studio.sfkr.healthier.common.util.FormatData;
import com.studio.sfkr.healthier.common.util.TimeUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.clientele.adapter.ClockInDetailAdapter;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ClockInDetailActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rl_head;
    View v_bar;
    RadarChart rc_chart;
    RecyclerView rv_list;
    TextView tv_score;
    ImageView iv_qs;
    TextView tv_food;
    TextView tv_drink;
    TextView tv_sport;
    TextView tv_nourishment;
    TextView tv_habit;

    ClockInDetailAdapter detailAdapter;

    /**
     * Shared with detailAdapter. getRecordProject replaces its contents in place, so the adapter
     * keeps reading the same list instance.
     */
    ArrayList<ClockInProjectResponse> projectList = new ArrayList<>();
    /**
     * Filled by the router injection in onCreate; both are sent unchanged to the two requests.
     */
    String customerUserId;
    /**
     * Expected in yyyy-MM-dd'T'HH:mm:ss form, because the title formats it with that pattern.
     */
    String date;

    private NetApi netApi;

    /**
     * Holds the subscriptions of both requests so onDestroy can cancel them; it is null after
     * destroy.
     */
    private CompositeDisposable manager;

    /**
     * Last score response received; it is set only on a non-null success.
     */
    ClockInScoreResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_in_detail);
        ButterKnife.bind(this);
        // Binding and injection must both run before the lines below, which read the bound views
        // and the injected date.
        RouterHelper.inject(this);
        // Uses v_bar as the title bar under the status bar and switches to dark status-bar icons.
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();

        ivBack.setVisibility(View.VISIBLE);
        // The title is the formatted month and day of date followed by a fixed suffix.
        tvTitle.setText(TimeUtils.formatMD3Times(date, "yyyy-MM-dd'T'HH:mm:ss") + "健康打卡");
        rl_head.setBackgroundColor(getResources().getColor(R.color.color_F4F4F4));

        initView();
    }

    private void initView() {
        detailAdapter = new ClockInDetailAdapter(projectList);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(detailAdapter);

        // Shown once for both requests and hidden by whichever handler runs first, so it can
        // vanish while the other request is still loading.
        showLoadding(true);

        // The chart is styled before any request starts; setData later only supplies the entries.
        initChart();
        getStatisticByDate();
        getRecordProject();
    }

    private void initChart() {
        rc_chart.setWebLineWidth(1f);
        rc_chart.setWebColor(Color.parseColor("#999999"));
        rc_chart.setWebLineWidthInner(1f);
        rc_chart.setWebColorInner(Color.parseColor("#999999"));
        rc_chart.setWebAlpha(100);

        rc_chart.getDescription().setEnabled(false);

        rc_chart.setNoDataText("暂无数据");
        rc_chart.setNoDataTextColor(getResources().getColor(R.color.color_999999));

        rc_chart.setTouchEnabled(false);
        rc_chart.setRotationEnabled(false);

        // The 1400 ms animation starts on the still-empty chart, before setData supplies any
        // values.
        rc_chart.animateXY(
                1400, 1400,
                Easing.EaseInOutQuad);

        Legend l = rc_chart.getLegend();
        l.setEnabled(false);

        XAxis xAxis = rc_chart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setTextColor(getResources().getColor(R.color.white));

        YAxis yAxis = rc_chart.getYAxis();
        // With the range 0..10, forcing five labels places them at 0, 2.5, 5, 7.5 and 10; the
        // formatter below blanks all but three of them.
        yAxis.setLabelCount(5, true);
        yAxis.setTextSize(12f);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(10);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The exact float comparison holds because the forced labels land on these values.
                // For example, 5f prints "5", while 2.5f and 7.5f print empty strings.
                if (value == 0f || value == 5f || value == 10f) {
                    return "" + (int) value;
                } else {
                    return "";
                }
            }
        });
        yAxis.setTextColor(getResources().getColor(R.color.color_999999));
    }

    private void getStatisticByDate() {
        netApi.getStatisticByDate(customerUserId, date).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Registering at subscribe time lets onDestroy cancel a request that is
                        // still in flight.
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserver<ClockInScoreResponse>() {
                    @Override
                    public void onNextSuccess(ClockInScoreResponse response) {
                        // A null response skips every view update but still hides the loader.
                        if (response != null) {
                            ClockInDetailActivity.this.response = response;
                            tv_score.setText(FormatData.format(response.getScore()));
                            // An upOrDown of "1" shows the down arrow and "0" shows the up arrow;
                            // null or any other value hides the arrow.
                            if ("1".equals(response.getUpOrDown())) {
                                iv_qs.setVisibility(View.VISIBLE);
                                iv_qs.setImageResource(R.mipmap.ic_down);
                            } else if ("0".equals(response.getUpOrDown())) {
                                iv_qs.setImageResource(R.mipmap.ic_up);
                                iv_qs.setVisibility(View.VISIBLE);
                            } else {
                                iv_qs.setVisibility(View.GONE);
                            }

                            // Reads through the field just assigned, so these values come from the
                            // same response as the total score.
                            tv_food.setText(FormatData.format(ClockInDetailActivity.this.response.getFoodScore()));
                            tv_drink.setText(FormatData.format(ClockInDetailActivity.this.response.getDrinkWaterScore()));
                            tv_nourishment.setText(FormatData.format(ClockInDetailActivity.this.response.getNourishmentScore()));
                            tv_sport.setText(FormatData.format(ClockInDetailActivity.this.response.getSportsScore()));
                            tv_habit.setText(FormatData.format(ClockInDetailActivity.this.response.getHabitScore()));

                            ClockInDetailActivity.this.setData(response);
                        }
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showLoadding(false);
                    }
                });
    }

    private void getRecordProject() {
        netApi.getRecordProject(customerUserId, date).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        manager.add(disposable);
                    }
                })
                .subscribe(new NetObserverList<ArrayList<ClockInProjectResponse>>() {

                    @Override
                    public void onNextSuccess(ArrayList<ClockInProjectResponse> data) {
                        // Clearing first means null or empty data leaves an empty list rather than
                        // stale rows.
                        projectList.clear();
                        if (data != null && data.size() > 0) {
                            projectList.addAll(data);
                        }
                        detailAdapter.notifyDataSetChanged();
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showLoadding(false);
                    }
                });
    }

    /**
     * Builds one filled radar data set with five entries. Their insertion order (food, drinking
     * water, nourishment, sports, habit) sets the order of the chart's axes. Values are plotted
     * against the 0..10 y-axis set in initChart, so a score of 7 reaches 70% of the radius.
     */
    private void setData(ClockInScoreResponse response) {
        ArrayList<RadarEntry> c1 = new ArrayList<>();
        c1.add(new RadarEntry(response.getFoodScore()));
        c1.add(new RadarEntry(response.getDrinkWaterScore()));
        c1.add(new RadarEntry(response.getNourishmentScore()));
        c1.add(new RadarEntry(response.getSportsScore()));
        c1.add(new RadarEntry(response.getHabitScore()));

        RadarDataSet set1 = new RadarDataSet(c1, "");
        set1.setColor(Color.parseColor("#c8f4e1"));
        set1.setFillColor(Color.parseColor("#c8f4e1"));
        set1.setDrawFilled(true);
        set1.setFillAlpha(200);
        set1.setLineWidth(1f);
        set1.setDrawHighlightCircleEnabled(true);
        set1.setDrawHighlightIndicators(false);

        ArrayList<IRadarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        RadarData data = new RadarData(dataSets);
        data.setValueTextSize(12f);
        data.setDrawValues(false);

        // invalidate redraws the chart with the new data.
        rc_chart.setData(data);
        rc_chart.invalidate();
    }

    /**
     * The view binding wires this to iv_back and iv_info. Back closes the screen, and info shows a
     * tip popup anchored to the tapped view.
     */
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_info:
                new TipPopWindow(this).show(view);
                break;
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Both the API and the disposable container must exist before initView starts the
        // requests.
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before setup. Disposing stops pending
        // handlers from touching views after destroy.
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }
}
