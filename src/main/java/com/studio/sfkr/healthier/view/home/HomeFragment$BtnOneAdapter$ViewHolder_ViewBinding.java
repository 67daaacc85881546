/*
 * Connects a BtnOneAdapter grid cell holder to its cell view: the constructor finds the icon,
 * name, item frame and points text by id in the source view and stores each on the holder, and
 * unbind clears all four.
 */
package com.studio.sfkr.healthier.view.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class HomeFragment$BtnOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeFragment.BtnOneAdapter.ViewHolder target;

  public HomeFragment$BtnOneAdapter$ViewHolder_ViewBinding(HomeFragment.BtnOneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing or the view has another type, so the holder
    // never starts with a null field.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.flItem = Utils.findRequiredViewAsType(source, R.id.fl_item, "field 'flItem'", FrameLayout.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment.BtnOneAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.flItem = null;
    target.tv_sum = null;
  }
}
