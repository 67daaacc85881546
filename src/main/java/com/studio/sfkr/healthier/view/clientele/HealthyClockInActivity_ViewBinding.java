/*
 * Binds the views of HealthyClockInActivity's layout into the activity's fields and sends clicks
 * on iv_back, rl_user_icon and rl_jg to its onClickedView method. The constructor looks up every
 * view under one source root. Each lookup is required, so a missing id or a view of another class
 * throws while binding. The three clickable views are also kept in this object's own fields,
 * because unbind must take their listeners off after it has nulled the activity's fields. unbind
 * works once per binding: afterwards target is null and a second call throws.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.studio.sfkr.healthier.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HealthyClockInActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private HealthyClockInActivity target;

  /**
   * Keeps the iv_back view so unbind can remove its click listener. The activity's ivBack field is
   * not enough, because unbind nulls it before the listeners are cleared.
   */
  private View view2131296789;

  private View view2131297402;

  private View view2131297366;

  public HealthyClockInActivity_ViewBinding(HealthyClockInActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must be set before
    // this runs or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public HealthyClockInActivity_ViewBinding(final HealthyClockInActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when iv_back is not found or
    // has the wrong class.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickedView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296789 = view;
    // After a click on any debounced view, further clicks are ignored until a re-enable posted to
    // the main thread has run, so a fast double tap calls onClickedView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    // v_bar is looked up without a cast, so any View class is accepted there.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.rv_date_list = Utils.findRequiredViewAsType(source, R.id.rv_date_list, "field 'rv_date_list'", RecyclerView.class);
    target.rv_record_list = Utils.findRequiredViewAsType(source, R.id.rv_record_list, "field 'rv_record_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_icon, "field 'rl_user_icon' and method 'onClickedView'");
    target.rl_user_icon = Utils.castView(view, R.id.rl_user_icon, "field 'rl_user_icon'", ConstraintLayout.class);
    view2131297402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.limgUserIcon = Utils.findRequiredViewAsType(source, R.id.limg_user_icon, "field 'limgUserIcon'", ImageView.class);
    // The field tv_my_Name is bound to the tv_cliente_name id; the field name and the id name
    // differ.
    target.tv_my_Name = Utils.findRequiredViewAsType(source, R.id.tv_cliente_name, "field 'tv_my_Name'", TextView.class);
    target.tv_cliente_age = Utils.findRequiredViewAsType(source, R.id.tv_cliente_age, "field 'tv_cliente_age'", TextView.class);
    target.iv_cliente_sex = Utils.findRequiredViewAsType(source, R.id.iv_cliente_sex, "field 'iv_cliente_sex'", ImageView.class);
    target.mi_indicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'mi_indicator'", MagicIndicator.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.lc_chart = Utils.findRequiredViewAsType(source, R.id.lc_chart, "field 'lc_chart'", LineChart.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_zj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tv_zj'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.rl_date = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    // rl_jg gets a click listener but no field on the activity, so view2131297366 is the only
    // reference that lets unbind clear it.
    view = Utils.findRequiredView(source, R.id.rl_jg, "method 'onClickedView'");
    view2131297366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthyClockInActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.rl_head = null;
    target.v_bar = null;
    target.rv_date_list = null;
    target.rv_record_list = null;
    target.rl_user_icon = null;
    target.limgUserIcon = null;
    target.tv_my_Name = null;
    target.tv_cliente_age = null;
    target.iv_cliente_sex = null;
    target.mi_indicator = null;
    target.tv_time = null;
    target.tv_score = null;
    target.lc_chart = null;
    target.tv_start = null;
    target.tv_zj = null;
    target.tv_end = null;
    target.rl_date = null;
    target.tv_text = null;

    // Removing the listeners stops these views from calling back into the released activity.
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
    view2131297366.setOnClickListener(null);
    view2131297366 = null;
  }
}
