/*
 * Connects AssistantFragment's view fields to views in its inflated layout and attaches the
 * debounced tap handler for iv_right. The constructor fills the fields from the source view;
 * unbind clears them, and the fragment's response callbacks check one of these fields
 * (view_state_bar) to detect that its view is gone. One instance binds one fragment once.
 */
package com.studio.sfkr.healthier.view.home;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.ui.BannerLayout;

public class AssistantFragment_ViewBinding implements Unbinder {
  private AssistantFragment target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View viewIvRight;

  /**
   * Every view is required, so a layout missing any of these ids fails here rather than later in
   * the fragment.
   */
  public AssistantFragment_ViewBinding(AssistantFragment target, View source) {
    this.target = target;

    target.view_state_bar = Utils.findRequiredView(source, R.id.view_state_bar, "field 'view_state_bar'");
    target.rl_title_bar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rl_title_bar'", RelativeLayout.class);
    target.sc_content = Utils.findRequiredViewAsType(source, R.id.sc_content, "field 'sc_content'", NestedScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_assistant_adv = Utils.findRequiredViewAsType(source, R.id.rl_assistant_adv, "field 'rl_assistant_adv'", RelativeLayout.class);
    target.bl_Banner = Utils.findRequiredViewAsType(source, R.id.bl_home_banner, "field 'bl_Banner'", BannerLayout.class);
    target.rv_manage_plan = Utils.findRequiredViewAsType(source, R.id.rv_manage_plan, "field 'rv_manage_plan'", RecyclerView.class);
    target.rv_manage_tool = Utils.findRequiredViewAsType(source, R.id.rv_manage_tool, "field 'rv_manage_tool'", RecyclerView.class);
    viewIvRight = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    // Debouncing drops rapid repeat taps so onViewClicked is not called twice for one gesture.
    viewIvRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AssistantFragment target = this.target;
    // A second unbind call fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment's callbacks see a null view_state_bar and skip their
    // work after the view is gone.
    target.view_state_bar = null;
    target.rl_title_bar = null;
    target.sc_content = null;
    target.tvTitle = null;
    target.rl_assistant_adv = null;
    target.bl_Banner = null;
    target.rv_manage_plan = null;
    target.rv_manage_tool = null;

    // Removes the listener so the view no longer calls back into the fragment.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
