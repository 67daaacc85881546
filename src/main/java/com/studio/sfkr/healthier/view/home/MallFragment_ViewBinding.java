/*
 * Binds MallFragment's status bar view and wires tv_go_mall to its onClick through Butterknife.
 * unbind undoes both and throws if it is called twice.
 */
package com.studio.sfkr.healthier.view.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  private View view2131297732;

  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    target.view_state_bar = Utils.findRequiredView(source, R.id.view_state_bar, "field 'view_state_bar'");
    // Bound for the click only; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_go_mall, "method 'onClick'");
    view2131297732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_state_bar = null;

    // The listener captures the fragment, so it is removed before the view reference is dropped.
    view2131297732.setOnClickListener(null);
    view2131297732 = null;
  }
}
