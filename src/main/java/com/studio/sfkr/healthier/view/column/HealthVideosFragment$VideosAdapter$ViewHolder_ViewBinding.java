/*
 * Connects the fields of a video row's ViewHolder to the views of an inflated row, and releases
 * them when unbound. The constructor finds each view by id in the source view, and unbind sets
 * every field back to null so the holder no longer holds the views.
 */
package com.studio.sfkr.healthier.view.column;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class HealthVideosFragment$VideosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthVideosFragment.VideosAdapter.ViewHolder target;

  public HealthVideosFragment$VideosAdapter$ViewHolder_ViewBinding(
      HealthVideosFragment.VideosAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the video row layout lacks the id
    // or the view has another type. Fields, ids and this list must stay in step.
    target.fl_img = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'fl_img'", FrameLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.adoptIcon = Utils.findRequiredViewAsType(source, R.id.adopt_icon, "field 'adoptIcon'", ImageView.class);
    target.fl_adopt = Utils.findRequiredViewAsType(source, R.id.fl_adopt, "field 'fl_adopt'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_scan_number = Utils.findRequiredViewAsType(source, R.id.tv_scan_number, "field 'tv_scan_number'", TextView.class);
    target.tv_comments_number = Utils.findRequiredViewAsType(source, R.id.tv_comments_number, "field 'tv_comments_number'", TextView.class);
    // This lookup skips the type check because occupied_view is declared as a plain View.
    target.occupied_view = Utils.findRequiredView(source, R.id.occupied_view, "field 'occupied_view'");
  }

  @Override
  public void unbind() {
    HealthVideosFragment.VideosAdapter.ViewHolder target = this.target;
    // Binding is single-use: target is set to null below, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_img = null;
    target.ivImg = null;
    target.adoptIcon = null;
    target.fl_adopt = null;
    target.tvTitle = null;
    target.tv_time = null;
    target.tv_scan_number = null;
    target.tv_comments_number = null;
    target.occupied_view = null;
  }
}
