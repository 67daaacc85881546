/*
 * Binds the activity's views and click handlers by id. The single-argument constructor uses the
 * window's decor view as the search root. The pager and title are looked up as required views of
 * the expected type. The download and share icons also get debouncing click listeners that both
 * forward to onViewClicked. unbind clears those fields and listeners and can run only once.
 */
package com.studio.sfkr.healthier.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class SeeBigphoto2Activity_ViewBinding implements Unbinder {
  private SeeBigphoto2Activity target;

  private View tvDownloadView;

  private View tvShareView;

  @UiThread
  public SeeBigphoto2Activity_ViewBinding(SeeBigphoto2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeBigphoto2Activity_ViewBinding(final SeeBigphoto2Activity target, View source) {
    this.target = target;

    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    target.tvCurrentNm = Utils.findRequiredViewAsType(source, R.id.tv_currentNm, "field 'tvCurrentNm'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener; the message names both so a missing
    // view reports each use.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", ImageView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onViewClicked'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", ImageView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeBigphoto2Activity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.tvCurrentNm = null;
    target.tvDownload = null;
    target.tv_share = null;

    // The stored source views let unbind detach their listeners after the activity's fields are
    // nulled.
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
