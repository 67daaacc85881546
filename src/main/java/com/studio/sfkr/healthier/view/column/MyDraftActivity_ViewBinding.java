/*
 * Binds MyDraftActivity's title, right text, tab layout and bar views from a root view, and sends
 * clicks on the right text and the back button to the activity's onViewClicked, which switches on
 * the view id. unbind clears those fields and detaches both listeners, and it throws if called a
 * second time.
 */
package com.studio.sfkr.healthier.view.column;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class MyDraftActivity_ViewBinding implements Unbinder {
  private MyDraftActivity target;

  private View tvRightClickView;

  private View ivBackClickView;

  /**
   * Searches the window's decor view, so the whole activity layout is covered.
   */
  public MyDraftActivity_ViewBinding(MyDraftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDraftActivity_ViewBinding(final MyDraftActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tabMyDraft is bound to the view with id tab_my_column.
    target.tabMyDraft = Utils.findRequiredViewAsType(source, R.id.tab_my_column, "field 'tabMyDraft'", TabLayout.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    // The back button gets only a listener; no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDraftActivity target = this.target;
    // target is nulled on the first call, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tabMyDraft = null;
    target.v_bar = null;

    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
