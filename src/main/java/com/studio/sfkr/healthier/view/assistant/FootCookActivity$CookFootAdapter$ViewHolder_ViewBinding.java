/*
 * ButterKnife binding for one recommended-food grid cell: the constructor finds the image, name
 * and frame views under the cell view and stores them on the holder, and unbind clears them again.
 * Each lookup throws when the id is absent or the view has another type.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class FootCookActivity$CookFootAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FootCookActivity.CookFootAdapter.ViewHolder target;

  public FootCookActivity$CookFootAdapter$ViewHolder_ViewBinding(FootCookActivity.CookFootAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.flItem = Utils.findRequiredViewAsType(source, R.id.fl_item, "field 'flItem'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FootCookActivity.CookFootAdapter.ViewHolder target = this.target;
    // Unbinding twice is rejected because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.flItem = null;
  }
}
