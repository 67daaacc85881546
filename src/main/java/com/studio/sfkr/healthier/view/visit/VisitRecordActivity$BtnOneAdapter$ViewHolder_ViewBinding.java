/*
 * Finds the five views of one visit row by id inside the row's view and stores them on that row's
 * ViewHolder. unbind sets the same fields back to null so the holder no longer references them.
 */
package com.studio.sfkr.healthier.view.visit;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class VisitRecordActivity$BtnOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VisitRecordActivity.BtnOneAdapter.ViewHolder target;

  @UiThread
  public VisitRecordActivity$BtnOneAdapter$ViewHolder_ViewBinding(
      VisitRecordActivity.BtnOneAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or the view
    // found has another type.
    target.iv_visit_img = Utils.findRequiredViewAsType(source, R.id.iv_visit_img, "field 'iv_visit_img'", ImageView.class);
    target.tv_visit_name = Utils.findRequiredViewAsType(source, R.id.tv_visit_name, "field 'tv_visit_name'", TextView.class);
    target.iv_visit_sex = Utils.findRequiredViewAsType(source, R.id.iv_visit_sex, "field 'iv_visit_sex'", ImageView.class);
    target.tv_visit_phone = Utils.findRequiredViewAsType(source, R.id.tv_visit_phone, "field 'tv_visit_phone'", TextView.class);
    target.tv_visit_time = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tv_visit_time'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitRecordActivity.BtnOneAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of passing silently, because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_visit_img = null;
    target.tv_visit_name = null;
    target.iv_visit_sex = null;
    target.tv_visit_phone = null;
    target.tv_visit_time = null;
  }
}
