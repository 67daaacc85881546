/*
 * Binds and releases the two views of the first grid's row holder. The constructor finds the image
 * and name views in the row by id and stores them on the holder, failing if either is missing.
 * unbind nulls them, and a second unbind throws IllegalStateException because the target is
 * already cleared.
 */
package com.studio.sfkr.healthier.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class MyStudioFragment$BtnOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyStudioFragment.BtnOneAdapter.ViewHolder target;

  public MyStudioFragment$BtnOneAdapter$ViewHolder_ViewBinding(
      MyStudioFragment.BtnOneAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MyStudioFragment.BtnOneAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
  }
}
