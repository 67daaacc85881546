/*
 * Looks up the dialog's views by id under its window's decor view, fills the dialog's
 * package-visible fields, and routes three clickable views to onViewClicked. Each click listener
 * is a DebouncingOnClickListener. The clickable views are kept in fields so that unbind() can
 * detach their listeners later. unbind() nulls every bound field and may run only once.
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

public class DownloadProgressDialog_ViewBinding implements Unbinder {
  private DownloadProgressDialog target;

  private View view7f090339;

  private View view7f090224;

  private View view7f090338;

  public DownloadProgressDialog_ViewBinding(DownloadProgressDialog target) {
    // The decor view is the search root, so the content view must already be set; the dialog
    // constructor sets it before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadProgressDialog_ViewBinding(final DownloadProgressDialog target, View source) {
    this.target = target;

    View view;
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    // ll_stop is both stored on the dialog and given a click handler, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_stop, "field 'll_stop' and method 'onViewClicked'");
    target.ll_stop = Utils.castView(view, R.id.ll_stop, "field 'll_stop'", LinearLayout.class);
    view7f090339 = view;
    // Clicks that follow too closely on one another are suppressed, so a quick double tap does not
    // flip the pause toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.img_stop = Utils.findRequiredViewAsType(source, R.id.img_stop, "field 'img_stop'", ImageView.class);
    target.tv_stop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tv_stop'", TextView.class);
    // The delete and start views have no field on the dialog; they are held here only so their
    // listeners can be cleared.
    view = Utils.findRequiredView(source, R.id.iv_deleteVedio, "method 'onViewClicked'");
    view7f090224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start, "method 'onViewClicked'");
    view7f090338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadProgressDialog target = this.target;
    // A second unbind() throws instead of passing silently, because target was nulled the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_total = null;
    target.progressBar = null;
    target.tvPercent = null;
    target.ll_stop = null;
    target.img_stop = null;
    target.tv_stop = null;

    // Clearing the listeners stops the anonymous handlers from keeping a reference to the dialog
    // after unbinding.
    view7f090339.setOnClickListener(null);
    view7f090339 = null;
    view7f090224.setOnClickListener(null);
    view7f090224 = null;
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
  }
}
