/*
 * Links a visit-list row holder's three text fields to the views with matching ids inside that
 * row's view, and clears them again on unbind so the holder drops its view references.
 */
package com.studio.sfkr.healthier.view.visit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class VisitCustomerActivity$BtnOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VisitCustomerActivity.BtnOneAdapter.ViewHolder target;

  @UiThread
  public VisitCustomerActivity$BtnOneAdapter$ViewHolder_ViewBinding(VisitCustomerActivity.BtnOneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing from the
    // row layout or the view found is not a TextView.
    target.tv_visit_person = Utils.findRequiredViewAsType(source, R.id.tv_visit_person, "field 'tv_visit_person'", TextView.class);
    target.tv_visit_time = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tv_visit_time'", TextView.class);
    target.tv_visit_content = Utils.findRequiredViewAsType(source, R.id.tv_visit_content, "field 'tv_visit_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitCustomerActivity.BtnOneAdapter.ViewHolder target = this.target;
    // Each binding can be cleared only once, because target is nulled here and a second unbind
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_visit_person = null;
    target.tv_visit_time = null;
    target.tv_visit_content = null;
  }
}
