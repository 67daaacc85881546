/*
 * Attaches and releases the five text views of one medical-history row. The constructor looks each
 * one up by id under the row view and stores it in the holder, and unbind clears them again.
 */
package com.studio.sfkr.healthier.view.medical;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class MedicalActivity$BtnOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicalActivity.BtnOneAdapter.ViewHolder target;

  @UiThread
  public MedicalActivity$BtnOneAdapter$ViewHolder_ViewBinding(MedicalActivity.BtnOneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not a TextView,
    // so the layout and the field types must stay in step.
    target.tv_history_person = Utils.findRequiredViewAsType(source, R.id.tv_history_person, "field 'tv_history_person'", TextView.class);
    target.tv_history_time = Utils.findRequiredViewAsType(source, R.id.tv_history_time, "field 'tv_history_time'", TextView.class);
    target.tv_medical_medical = Utils.findRequiredViewAsType(source, R.id.tv_medical_medical, "field 'tv_medical_medical'", TextView.class);
    target.tv_medical_medicine = Utils.findRequiredViewAsType(source, R.id.tv_medical_medicine, "field 'tv_medical_medicine'", TextView.class);
    target.tv_medical_medicine_hint = Utils.findRequiredViewAsType(source, R.id.tv_medical_medicine_hint, "field 'tv_medical_medicine_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalActivity.BtnOneAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_history_person = null;
    target.tv_history_time = null;
    target.tv_medical_medical = null;
    target.tv_medical_medicine = null;
    target.tv_medical_medicine_hint = null;
  }
}
