/*
 * Binds the activity's pager, counter and two buttons by id, routes download and share clicks to
 * onViewClicked, and keeps the button views so unbind can detach their listeners.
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

public class SeeBigphotoActivity_ViewBinding implements Unbinder {
  private SeeBigphotoActivity target;

  private View tvDownloadView;

  private View tvShareView;

  @UiThread
  public SeeBigphotoActivity_ViewBinding(SeeBigphotoActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeBigphotoActivity_ViewBinding(final SeeBigphotoActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field when the view is missing or has the wrong type.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    target.tvCurrentNm = Utils.findRequiredViewAsType(source, R.id.tv_currentNm, "field 'tvCurrentNm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", ImageView.class);
    tvDownloadView = view;
    // The debouncing listener ignores a click that follows too closely on another, so a double tap
    // does not share or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onViewClicked'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", ImageView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeBigphotoActivity target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.tvCurrentNm = null;
    target.tvDownload = null;
    target.tv_share = null;

    // Listeners are removed so the button views no longer refer to the activity after unbind.
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
