/*
 * Binds HealthyDataActivity's views into its fields and sends clicks on iv_back, rl_jg and
 * rl_user_icon to its onClicked method. Every lookup under the source root is required, so a
 * missing id or a view of the wrong class throws while binding. The three clickable views are also
 * kept in this object's fields. rl_user_icon has no activity field, and unbind needs each of the
 * three views to take its listener off. unbind nulls target first, so it works once and then
 * throws.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.support.v7.widget.CardView;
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
import com.studio.sfkr.healthier.common.ui.flowlayout.TagFlowLayout;

public class HealthyDataActivity_ViewBinding implements Unbinder {
  private HealthyDataActivity target;

  private View view2131296789;

  private View view2131297366;

  private View view2131297402;

  public HealthyDataActivity_ViewBinding(HealthyDataActivity target) {
    // Using the decor view as the root means setContentView must already have run; otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public HealthyDataActivity_ViewBinding(final HealthyDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296789 = view;
    // Debounced: after one click on any debounced view, further clicks are ignored until a
    // re-enable posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    // v_bar, v_line and v_line2 are taken as plain View with no cast, so their class is not
    // checked.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.limgUserIcon = Utils.findRequiredViewAsType(source, R.id.limg_user_icon, "field 'limgUserIcon'", ImageView.class);
    // tv_my_Name is bound to the id tv_cliente_name, not to an id of the same name.
    target.tv_my_Name = Utils.findRequiredViewAsType(source, R.id.tv_cliente_name, "field 'tv_my_Name'", TextView.class);
    target.tv_cliente_age = Utils.findRequiredViewAsType(source, R.id.tv_cliente_age, "field 'tv_cliente_age'", TextView.class);
    target.iv_cliente_sex = Utils.findRequiredViewAsType(source, R.id.iv_cliente_sex, "field 'iv_cliente_sex'", ImageView.class);
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", TagFlowLayout.class);
    target.tv_fw_time = Utils.findRequiredViewAsType(source, R.id.tv_fw_time, "field 'tv_fw_time'", TextView.class);
    target.rv_type_list = Utils.findRequiredViewAsType(source, R.id.rv_type_list, "field 'rv_type_list'", RecyclerView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.rv_sub_type = Utils.findRequiredViewAsType(source, R.id.rv_sub_type, "field 'rv_sub_type'", RecyclerView.class);
    target.lc_chart = Utils.findRequiredViewAsType(source, R.id.lc_chart, "field 'lc_chart'", LineChart.class);
    target.tv_scope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tv_scope'", TextView.class);
    target.rv_record_list = Utils.findRequiredViewAsType(source, R.id.rv_record_list, "field 'rv_record_list'", RecyclerView.class);
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    // rl_jg is both stored on the activity as a RelativeLayout and wired to onClicked. The cast
    // throws if the layout uses another class for it.
    view = Utils.findRequiredView(source, R.id.rl_jg, "field 'rl_jg' and method 'onClicked'");
    target.rl_jg = Utils.castView(view, R.id.rl_jg, "field 'rl_jg'", RelativeLayout.class);
    view2131297366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // cv_jl, cv_empty and cv_content must be CardView instances in the layout, or the cast throws.
    target.cv_jl = Utils.findRequiredViewAsType(source, R.id.cv_jl, "field 'cv_jl'", CardView.class);
    target.cv_empty = Utils.findRequiredViewAsType(source, R.id.cv_empty, "field 'cv_empty'", CardView.class);
    target.cv_content = Utils.findRequiredViewAsType(source, R.id.cv_content, "field 'cv_content'", CardView.class);
    target.v_line2 = Utils.findRequiredView(source, R.id.v_line2, "field 'v_line2'");
    // rl_user_icon is wired for clicks only, with no activity field, so view2131297402 is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.rl_user_icon, "method 'onClicked'");
    view2131297402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthyDataActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target here makes a repeated unbind fail the check above instead of touching
    // released fields.
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.rl_head = null;
    target.v_bar = null;
    target.limgUserIcon = null;
    target.tv_my_Name = null;
    target.tv_cliente_age = null;
    target.iv_cliente_sex = null;
    target.fl_layout = null;
    target.tv_fw_time = null;
    target.rv_type_list = null;
    target.tv_level = null;
    target.tv_score = null;
    target.rv_sub_type = null;
    target.lc_chart = null;
    target.tv_scope = null;
    target.rv_record_list = null;
    target.v_line = null;
    target.rl_jg = null;
    target.cv_jl = null;
    target.cv_empty = null;
    target.cv_content = null;
    target.v_line2 = null;

    // The listeners come off after the fields are cleared, using the views held by this binding,
    // so no click reaches the activity after unbind.
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131297366.setOnClickListener(null);
    view2131297366 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
  }
}
