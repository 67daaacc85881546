/*
 * Wires the member-equities screen's views into MemberEquitiesActivity's fields and clears them
 * again. The one-argument constructor picks the window's decor view as the search root and hands
 * off to the two-argument constructor, which does the lookups. unbind() nulls the same seven
 * fields, so the activity stops holding its views.
 */
package com.studio.sfkr.healthier.view.my;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class MemberEquitiesActivity_ViewBinding implements Unbinder {
  private MemberEquitiesActivity target;

  /**
   * Searches under the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  public MemberEquitiesActivity_ViewBinding(MemberEquitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberEquitiesActivity_ViewBinding(MemberEquitiesActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source has no view with that id or the
    // view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.hs_member_equities = Utils.findRequiredViewAsType(source, R.id.hs_member_equities, "field 'hs_member_equities'", HorizontalScrollView.class);
    target.ll_member_equities = Utils.findRequiredViewAsType(source, R.id.ll_member_equities, "field 'll_member_equities'", LinearLayout.class);
    target.tv_member_equities = Utils.findRequiredViewAsType(source, R.id.tv_member_equities, "field 'tv_member_equities'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberEquitiesActivity target = this.target;
    // A second unbind() throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.hs_member_equities = null;
    target.ll_member_equities = null;
    target.tv_member_equities = null;
  }
}
