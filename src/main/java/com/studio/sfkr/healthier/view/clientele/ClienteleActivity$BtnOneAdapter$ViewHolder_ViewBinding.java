/*
 * Binds one navigation-grid cell's image, label and frame into the ViewHolder's fields by id, and
 * clears them again in unbind. A second unbind throws IllegalStateException, because target is
 * cleared on the first.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class ClienteleActivity$BtnOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClienteleActivity.BtnOneAdapter.ViewHolder target;

  /**
   * source is the cell's item view. Each id must exist there with the stated class, or the lookup
   * throws.
   */
  public ClienteleActivity$BtnOneAdapter$ViewHolder_ViewBinding(
      ClienteleActivity.BtnOneAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.flItem = Utils.findRequiredViewAsType(source, R.id.fl_item, "field 'flItem'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ClienteleActivity.BtnOneAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.flItem = null;
  }
}
