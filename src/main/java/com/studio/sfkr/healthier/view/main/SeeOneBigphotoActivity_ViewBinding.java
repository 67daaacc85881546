/*
 * Connects SeeOneBigphotoActivity to its layout. It looks up each required view by id in a source
 * view and casts it into the activity's fields. Clicks on the photo, download, share and outer
 * layout views are routed to onViewClicked through debouncing listeners. unbind undoes this by
 * nulling those fields and detaching the four listeners.
 */
package com.studio.sfkr.healthier.view.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.imagepicker.customviews.PhotoView;

public class SeeOneBigphotoActivity_ViewBinding implements Unbinder {
  private SeeOneBigphotoActivity target;

  private View viewPhoto;

  private View viewDownload;

  private View viewShare;

  private View viewLayout;

  /**
   * With only the activity given, the window's decor view is the root searched for every id.
   */
  public SeeOneBigphotoActivity_ViewBinding(SeeOneBigphotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeeOneBigphotoActivity_ViewBinding(final SeeOneBigphotoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pv_photo, "field 'photoView' and method 'onViewClicked'");
    target.photoView = Utils.castView(view, R.id.pv_photo, "field 'photoView'", PhotoView.class);
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCurrentNm gets no click listener, so it is bound as a field only.
    target.tvCurrentNm = Utils.findRequiredViewAsType(source, R.id.tv_currentNm, "field 'tvCurrentNm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", ImageView.class);
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onViewClicked'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fl_layout is kept here only to hold its listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.fl_layout, "method 'onViewClicked'");
    viewLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeeOneBigphotoActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.tvCurrentNm = null;
    target.tvDownload = null;
    target.tv_share = null;

    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewLayout.setOnClickListener(null);
    viewLayout = null;
  }
}
