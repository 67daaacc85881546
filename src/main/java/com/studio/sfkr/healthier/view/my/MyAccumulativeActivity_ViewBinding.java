/*
 * Looks up the views of a MyAccumulativeActivity by id under a root view, assigns each to the
 * matching field, and later clears those fields again. The constructor does all the lookups, and
 * unbind nulls the same fields and detaches the activity. The binding can only be made once the
 * activity's layout is in place, and unbind may run only once.
 */
package com.studio.sfkr.healthier.view.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.studio.sfkr.healthier.R;

public class MyAccumulativeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private MyAccumulativeActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public MyAccumulativeActivity_ViewBinding(MyAccumulativeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id, or a view of a different class, throws an exception
   * whose message names the field, so the layout and the classes declared here must stay in step.
   */
  public MyAccumulativeActivity_ViewBinding(MyAccumulativeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_experience_bg = Utils.findRequiredViewAsType(source, R.id.rl_experience_bg, "field 'rl_experience_bg'", RelativeLayout.class);
    target.tv_my_experience_franction = Utils.findRequiredViewAsType(source, R.id.tv_my_experience_franction, "field 'tv_my_experience_franction'", TextView.class);
    target.tv_my_experience_time = Utils.findRequiredViewAsType(source, R.id.tv_my_experience_time, "field 'tv_my_experience_time'", TextView.class);
    target.tv_experience_rule = Utils.findRequiredViewAsType(source, R.id.tv_experience_rule, "field 'tv_experience_rule'", TextView.class);
    // v_bar is taken as a plain View with no cast, so any view class may carry this id.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.ll_experience_time = Utils.findRequiredViewAsType(source, R.id.ll_experience_time, "field 'll_experience_time'", LinearLayout.class);
    target.tv_experience_time = Utils.findRequiredViewAsType(source, R.id.tv_experience_time, "field 'tv_experience_time'", TextView.class);
    target.ll_experience_type = Utils.findRequiredViewAsType(source, R.id.ll_experience_type, "field 'll_experience_type'", LinearLayout.class);
    target.tv_experience_type = Utils.findRequiredViewAsType(source, R.id.tv_experience_type, "field 'tv_experience_type'", TextView.class);
    target.tv_experience_sum = Utils.findRequiredViewAsType(source, R.id.tv_experience_sum, "field 'tv_experience_sum'", TextView.class);
    target.ultimateRecyclerView = Utils.findRequiredViewAsType(source, R.id.ultimateRecyclerView, "field 'ultimateRecyclerView'", UltimateRecyclerView.class);
    target.tv_exchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tv_exchange'", TextView.class);
    target.sc_experience_time_list = Utils.findRequiredViewAsType(source, R.id.sc_experience_time_list, "field 'sc_experience_time_list'", ScrollView.class);
    target.ll_experience_time_list = Utils.findRequiredViewAsType(source, R.id.ll_experience_time_list, "field 'll_experience_time_list'", LinearLayout.class);
    target.sc_experience_type_list = Utils.findRequiredViewAsType(source, R.id.sc_experience_type_list, "field 'sc_experience_type_list'", ScrollView.class);
    target.ll_experience_type_list = Utils.findRequiredViewAsType(source, R.id.ll_experience_type_list, "field 'll_experience_type_list'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the field before nulling the views, so a repeated
    // call hits the null check and throws instead of running again.
    MyAccumulativeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here; a field added to the constructor must also
    // be cleared here, or the activity keeps holding that view.
    target.ivBack = null;
    target.tvTitle = null;
    target.rl_experience_bg = null;
    target.tv_my_experience_franction = null;
    target.tv_my_experience_time = null;
    target.tv_experience_rule = null;
    target.v_bar = null;
    target.ll_experience_time = null;
    target.tv_experience_time = null;
    target.ll_experience_type = null;
    target.tv_experience_type = null;
    target.tv_experience_sum = null;
    target.ultimateRecyclerView = null;
    target.tv_exchange = null;
    target.sc_experience_time_list = null;
    target.ll_experience_time_list = null;
    target.sc_experience_type_list = null;
    target.ll_experience_type_list = null;
  }
}
