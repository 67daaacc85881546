/*
 * Wires the dialog's fields to the views in its window and routes taps on the stop, start and
 * delete views to onViewClicked. It keeps those views so unbind can later detach their listeners
 * and clear every injected field.
 */
package com.studio.sfkr.healthier.common.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class UpLoadProgressDialog_ViewBinding implements Unbinder {
  private UpLoadProgressDialog target;

  /**
   * Each of these three fields holds one clicked view so unbind can remove its listener.
   */
  private View view2131297081;

  private View view2131296804;

  private View view2131297080;

  public UpLoadProgressDialog_ViewBinding(UpLoadProgressDialog target) {
    // A dialog has no root view of its own to pass, so the window's decor view is searched, which
    // needs the content view set already.
    this(target, target.getWindow().getDecorView());
  }

  public UpLoadProgressDialog_ViewBinding(final UpLoadProgressDialog target, View source) {
    this.target = target;

    View view;
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    // The stop layout is both an injected field and a click source, so it is looked up once, cast
    // for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.ll_stop, "field 'll_stop' and method 'onViewClicked'");
    target.ll_stop = Utils.castView(view, R.id.ll_stop, "field 'll_stop'", LinearLayout.class);
    view2131297081 = view;
    // The debouncing listener drops clicks arriving right after one it has passed on, so a quick
    // double tap does not toggle pause twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img_stop = Utils.findRequiredViewAsType(source, R.id.img_stop, "field 'img_stop'", ImageView.class);
    target.tv_stop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tv_stop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_deleteVedio, "method 'onViewClicked'");
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start, "method 'onViewClicked'");
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpLoadProgressDialog target = this.target;
    // A second unbind fails here rather than touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_total = null;
    target.progressBar = null;
    target.tvPercent = null;
    target.ll_stop = null;
    target.img_stop = null;
    target.tv_stop = null;

    // Removing the listeners means these views no longer reach the dialog through onViewClicked.
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
  }
}
