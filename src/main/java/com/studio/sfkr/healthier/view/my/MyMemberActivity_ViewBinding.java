/*
 * Connects each view field of MyMemberActivity to its view in a root view, looking each one up by
 * id and casting it to the field's type. unbind later sets every one of those fields back to null.
 * Each required lookup fails with an exception naming the field when the id is absent or the type
 * does not match, so binding must run after the layout is set.
 */
package com.studio.sfkr.healthier.view.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class MyMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which is how a second unbind is detected.
   */
  private MyMemberActivity target;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run.
   */
  public MyMemberActivity_ViewBinding(MyMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMemberActivity_ViewBinding(MyMemberActivity target, View source) {
    this.target = target;

    // The quoted field description only appears in the exception message when the lookup fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a plain View with no cast, matching the field's View type; ll_level_progress is
    // handled the same way.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.rl_member_bg = Utils.findRequiredViewAsType(source, R.id.rl_member_bg, "field 'rl_member_bg'", RelativeLayout.class);
    target.rl_member_level_bg = Utils.findRequiredViewAsType(source, R.id.rl_member_level_bg, "field 'rl_member_level_bg'", LinearLayout.class);
    target.img_member_head = Utils.findRequiredViewAsType(source, R.id.img_member_head, "field 'img_member_head'", ImageView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    target.img_member_level = Utils.findRequiredViewAsType(source, R.id.img_member_level, "field 'img_member_level'", ImageView.class);
    target.ll_member_occupation = Utils.findRequiredViewAsType(source, R.id.ll_member_occupation, "field 'll_member_occupation'", LinearLayout.class);
    target.ll_member_occupations = Utils.findRequiredViewAsType(source, R.id.ll_member_occupations, "field 'll_member_occupations'", LinearLayout.class);
    target.tv_my_experience = Utils.findRequiredViewAsType(source, R.id.tv_my_experience, "field 'tv_my_experience'", TextView.class);
    target.rl_member_equities = Utils.findRequiredViewAsType(source, R.id.rl_member_equities, "field 'rl_member_equities'", RelativeLayout.class);
    target.tv_member_equities = Utils.findRequiredViewAsType(source, R.id.tv_member_equities, "field 'tv_member_equities'", TextView.class);
    target.ll_member_equities = Utils.findRequiredViewAsType(source, R.id.ll_member_equities, "field 'll_member_equities'", LinearLayout.class);
    target.ll_member_experience_list = Utils.findRequiredViewAsType(source, R.id.ll_member_experience_list, "field 'll_member_experience_list'", LinearLayout.class);
    target.rl_member_experience = Utils.findRequiredViewAsType(source, R.id.rl_member_experience, "field 'rl_member_experience'", RelativeLayout.class);
    target.ll_level_size = Utils.findRequiredViewAsType(source, R.id.ll_level_size, "field 'll_level_size'", LinearLayout.class);
    target.ll_level_progress = Utils.findRequiredView(source, R.id.ll_level_progress, "field 'll_level_progress'");
    target.ll_level_sum = Utils.findRequiredViewAsType(source, R.id.ll_level_sum, "field 'll_level_sum'", LinearLayout.class);
    target.tv_accumulative_contribution = Utils.findRequiredViewAsType(source, R.id.tv_accumulative_contribution, "field 'tv_accumulative_contribution'", TextView.class);
    target.tv_current_contribution = Utils.findRequiredViewAsType(source, R.id.tv_current_contribution, "field 'tv_current_contribution'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMemberActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer holds the activity.
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.rl_member_bg = null;
    target.rl_member_level_bg = null;
    target.img_member_head = null;
    target.tv_member_name = null;
    target.img_member_level = null;
    target.ll_member_occupation = null;
    target.ll_member_occupations = null;
    target.tv_my_experience = null;
    target.rl_member_equities = null;
    target.tv_member_equities = null;
    target.ll_member_equities = null;
    target.ll_member_experience_list = null;
    target.rl_member_experience = null;
    target.ll_level_size = null;
    target.ll_level_progress = null;
    target.ll_level_sum = null;
    target.tv_accumulative_contribution = null;
    target.tv_current_contribution = null;
  }
}
