/*
 * Binds the icon and name views of one BtnOneAdapter button row by looking them up in the row view
 * and storing them in the holder's ivImg and tvName fields. unbind clears both fields and drops
 * the holder reference, so a second unbind call throws IllegalStateException.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class CustomerActivity$BtnOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerActivity.BtnOneAdapter.ViewHolder target;

  public CustomerActivity$BtnOneAdapter$ViewHolder_ViewBinding(CustomerActivity.BtnOneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks a view with that id or the view is not of the
    // requested type, and the quoted field name goes into the message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerActivity.BtnOneAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
  }
}
