/*
 * Binds a recommended-dish cell's image, name and container views from the row view into the
 * holder's fields, and unbind clears them again. Each lookup is required, so a row layout lacking
 * any of those ids fails as soon as the binding is built.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class FootDetailActivity$CookFootAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FootDetailActivity.CookFootAdapter.ViewHolder target;

  @UiThread
  public FootDetailActivity$CookFootAdapter$ViewHolder_ViewBinding(FootDetailActivity.CookFootAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.flItem = Utils.findRequiredViewAsType(source, R.id.fl_item, "field 'flItem'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FootDetailActivity.CookFootAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call lands here instead of silently
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.flItem = null;
  }
}
