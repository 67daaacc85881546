/*
 * Finds the five views of one course grid cell under the cell's root view, stores them into a
 * ClassRoomAdapter ViewHolder, and nulls them again on unbind. The holder's constructor triggers
 * this through ButterKnife.bind(this, view), so the fields are set before bindData runs.
 */
package com.studio.sfkr.healthier.view.classroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class ClassroomHomeActivity$ClassRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassroomHomeActivity.ClassRoomAdapter.ViewHolder target;

  @UiThread
  public ClassroomHomeActivity$ClassRoomAdapter$ViewHolder_ViewBinding(ClassroomHomeActivity.ClassRoomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups search only inside source, the cell root. Each fails with an exception naming the
    // field if its id is missing or the view has another type.
    target.item_img_classroom_pic = Utils.findRequiredViewAsType(source, R.id.item_img_classroom_pic, "field 'item_img_classroom_pic'", ImageView.class);
    target.item_tv_classroom_title = Utils.findRequiredViewAsType(source, R.id.item_tv_classroom_title, "field 'item_tv_classroom_title'", TextView.class);
    target.item_tv_classroom_name = Utils.findRequiredViewAsType(source, R.id.item_tv_classroom_name, "field 'item_tv_classroom_name'", TextView.class);
    target.item_tv_classroom_money = Utils.findRequiredViewAsType(source, R.id.item_tv_classroom_money, "field 'item_tv_classroom_money'", TextView.class);
    target.item_tv_classroom_sum = Utils.findRequiredViewAsType(source, R.id.item_tv_classroom_sum, "field 'item_tv_classroom_sum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassroomHomeActivity.ClassRoomAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed; a repeat finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_img_classroom_pic = null;
    target.item_tv_classroom_title = null;
    target.item_tv_classroom_name = null;
    target.item_tv_classroom_money = null;
    target.item_tv_classroom_sum = null;
  }
}
