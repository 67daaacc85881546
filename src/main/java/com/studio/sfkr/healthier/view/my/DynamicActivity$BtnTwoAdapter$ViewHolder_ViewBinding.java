/*
 * Wires the four views of one industry-news row into the fields of a
 * DynamicActivity.BtnTwoAdapter.ViewHolder and later releases them. The constructor looks up each
 * view by id under the row's root view. unbind nulls the same four fields, so the holder stops
 * referencing the row's views.
 */
package com.studio.sfkr.healthier.view.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class DynamicActivity$BtnTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DynamicActivity.BtnTwoAdapter.ViewHolder target;

  public DynamicActivity$BtnTwoAdapter$ViewHolder_ViewBinding(DynamicActivity.BtnTwoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout that lacks one of these ids, or holds a view of
    // another type, fails here rather than later in bindData.
    target.img_home_dynamic_pic = Utils.findRequiredViewAsType(source, R.id.img_home_dynamic_pic, "field 'img_home_dynamic_pic'", ImageView.class);
    target.tv_home_dynamic_title = Utils.findRequiredViewAsType(source, R.id.tv_home_dynamic_title, "field 'tv_home_dynamic_title'", TextView.class);
    target.tv_home_dynamic_time = Utils.findRequiredViewAsType(source, R.id.tv_home_dynamic_time, "field 'tv_home_dynamic_time'", TextView.class);
    target.tv_home_dynamic_pv = Utils.findRequiredViewAsType(source, R.id.tv_home_dynamic_pv, "field 'tv_home_dynamic_pv'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicActivity.BtnTwoAdapter.ViewHolder target = this.target;
    // this.target is set to null just below, so a second call to unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_home_dynamic_pic = null;
    target.tv_home_dynamic_title = null;
    target.tv_home_dynamic_time = null;
    target.tv_home_dynamic_pv = null;
  }
}
