/*
 * Binds the four views of one navigation-button row in ServerFragment's BtnOneAdapter into its
 * ViewHolder's fields, and clears them again on unbind.
 */
package com.studio.sfkr.healthier.view.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class ServerFragment$BtnOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServerFragment.BtnOneAdapter.ViewHolder target;

  public ServerFragment$BtnOneAdapter$ViewHolder_ViewBinding(
      ServerFragment.BtnOneAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside the row's root view and casts it to the given type.
    // The quoted field name is used in the error when a view is missing.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_message_sum = Utils.findRequiredViewAsType(source, R.id.tv_message_sum, "field 'tv_message_sum'", TextView.class);
    target.flItem = Utils.findRequiredViewAsType(source, R.id.fl_item, "field 'flItem'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ServerFragment.BtnOneAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tv_message_sum = null;
    target.flItem = null;
  }
}
