/*
 * Binds ClockInDetailActivity's view fields and click handling to views in its layout, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each required view by id and assigns it to the matching field.
 * It also attaches click listeners to iv_back and iv_info, and both call the activity's onClicked.
 * unbind may run only once. It clears the stored target first, so a second call throws
 * IllegalStateException, and then nulls every field and removes both listeners.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.studio.sfkr.healthier.R;

public class ClockInDetailActivity_ViewBinding implements Unbinder {
  private ClockInDetailActivity target;

  /**
   * Kept so unbind can detach the back listener.
   */
  private View ivBackView;

  /**
   * iv_info has no field on the activity, so this is the only reference used to detach its
   * listener.
   */
  private View ivInfoView;

  @UiThread
  public ClockInDetailActivity_ViewBinding(ClockInDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockInDetailActivity_ViewBinding(final ClockInDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a tap that arrives while a previous one is still being
    // handled, so a quick double tap on back calls onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.rc_chart = Utils.findRequiredViewAsType(source, R.id.rc_chart, "field 'rc_chart'", RadarChart.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.iv_qs = Utils.findRequiredViewAsType(source, R.id.iv_qs, "field 'iv_qs'", ImageView.class);
    target.tv_food = Utils.findRequiredViewAsType(source, R.id.tv_food, "field 'tv_food'", TextView.class);
    target.tv_drink = Utils.findRequiredViewAsType(source, R.id.tv_drink, "field 'tv_drink'", TextView.class);
    target.tv_sport = Utils.findRequiredViewAsType(source, R.id.tv_sport, "field 'tv_sport'", TextView.class);
    target.tv_nourishment = Utils.findRequiredViewAsType(source, R.id.tv_nourishment, "field 'tv_nourishment'", TextView.class);
    target.tv_habit = Utils.findRequiredViewAsType(source, R.id.tv_habit, "field 'tv_habit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'onClicked'");
    ivInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInDetailActivity target = this.target;
    // Guards against a second unbind, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rl_head = null;
    target.v_bar = null;
    target.rc_chart = null;
    target.rv_list = null;
    target.tv_score = null;
    target.iv_qs = null;
    target.tv_food = null;
    target.tv_drink = null;
    target.tv_sport = null;
    target.tv_nourishment = null;
    target.tv_habit = null;

    // Removing the listeners drops their references to the activity along with the field
    // references cleared above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
  }
}
