/*
 * Binds the AddMedicalActivity view fields to views looked up by resource id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view; the
 * two-argument one searches whatever root it is given. Each required lookup throws an exception
 * naming the field if the view is missing or, for typed lookups, is of the wrong class. unbind may
 * run only once per binding.
 */
package com.studio.sfkr.healthier.view.medical;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

/**
 * 病例
 */

public class AddMedicalActivity_ViewBinding implements Unbinder {
  private AddMedicalActivity target;

  @UiThread
  public AddMedicalActivity_ViewBinding(AddMedicalActivity target) {
    // Uses the window's decor view, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMedicalActivity_ViewBinding(AddMedicalActivity target, View source) {
    // Kept so unbind can later null the same activity's fields.
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // v_bar is looked up as a plain View, so no type check applies to it.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.limgUserIcon = Utils.findRequiredViewAsType(source, R.id.limg_user_icon, "field 'limgUserIcon'", ImageView.class);
    target.tv_my_Name = Utils.findRequiredViewAsType(source, R.id.tv_cliente_name, "field 'tv_my_Name'", TextView.class);
    target.tv_cliente_age = Utils.findRequiredViewAsType(source, R.id.tv_cliente_age, "field 'tv_cliente_age'", TextView.class);
    target.iv_cliente_sex = Utils.findRequiredViewAsType(source, R.id.iv_cliente_sex, "field 'iv_cliente_sex'", ImageView.class);
    target.tv_cliente_phone = Utils.findRequiredViewAsType(source, R.id.tv_cliente_phone, "field 'tv_cliente_phone'", TextView.class);
    target.ed_medical_hint = Utils.findRequiredViewAsType(source, R.id.ed_medical_hint, "field 'ed_medical_hint'", EditText.class);
    target.ed_medical_medicine = Utils.findRequiredViewAsType(source, R.id.ed_medical_medicine, "field 'ed_medical_medicine'", EditText.class);
    target.ed_history_person = Utils.findRequiredViewAsType(source, R.id.ed_history_person, "field 'ed_history_person'", TextView.class);
    target.tv_medical_cance = Utils.findRequiredViewAsType(source, R.id.tv_medical_cance, "field 'tv_medical_cance'", TextView.class);
    target.tv_medical_update = Utils.findRequiredViewAsType(source, R.id.tv_medical_update, "field 'tv_medical_update'", TextView.class);
    target.ll_medical_update = Utils.findRequiredViewAsType(source, R.id.ll_medical_update, "field 'll_medical_update'", LinearLayout.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.llBirth = Utils.findRequiredViewAsType(source, R.id.ll_birth, "field 'llBirth'", LinearLayout.class);
    target.tv_save_medical = Utils.findRequiredViewAsType(source, R.id.tv_save_medical, "field 'tv_save_medical'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first while the views are still released through
    // it.
    AddMedicalActivity target = this.target;
    // A second unbind finds target null and throws, so unbind must be called at most once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling each field drops the activity's references to the views; any use after unbind sees
    // null.
    target.scrollView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.limgUserIcon = null;
    target.tv_my_Name = null;
    target.tv_cliente_age = null;
    target.iv_cliente_sex = null;
    target.tv_cliente_phone = null;
    target.ed_medical_hint = null;
    target.ed_medical_medicine = null;
    target.ed_history_person = null;
    target.tv_medical_cance = null;
    target.tv_medical_update = null;
    target.ll_medical_update = null;
    target.tvBirthday = null;
    target.llBirth = null;
    target.tv_save_medical = null;
  }
}
