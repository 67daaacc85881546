/*
 * Binds AddVisitActivity's annotated view fields to the views in its layout. The one-argument
 * constructor uses the activity window's decor view as the search root. The two-argument
 * constructor looks up each id and casts it to the field's type, failing immediately if a required
 * view is missing or has another type. unbind nulls every field set here, and a second call throws
 * because target is already null.
 */
package com.studio.sfkr.healthier.view.visit;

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

public class AddVisitActivity_ViewBinding implements Unbinder {
  private AddVisitActivity target;

  public AddVisitActivity_ViewBinding(AddVisitActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public AddVisitActivity_ViewBinding(AddVisitActivity target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // v_bar is declared as a plain View, so it is fetched without a type cast.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_visit_name = Utils.findRequiredViewAsType(source, R.id.tv_visit_name, "field 'tv_visit_name'", TextView.class);
    target.tv_visit_age = Utils.findRequiredViewAsType(source, R.id.tv_visit_age, "field 'tv_visit_age'", TextView.class);
    target.tv_visit_sex = Utils.findRequiredViewAsType(source, R.id.tv_visit_sex, "field 'tv_visit_sex'", TextView.class);
    target.ed_visit_phone = Utils.findRequiredViewAsType(source, R.id.ed_visit_phone, "field 'ed_visit_phone'", EditText.class);
    target.ed_visit_content = Utils.findRequiredViewAsType(source, R.id.ed_visit_content, "field 'ed_visit_content'", EditText.class);
    target.ed_history_person = Utils.findRequiredViewAsType(source, R.id.ed_history_person, "field 'ed_history_person'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.llBirth = Utils.findRequiredViewAsType(source, R.id.ll_birth, "field 'llBirth'", LinearLayout.class);
    target.tv_save_medical = Utils.findRequiredViewAsType(source, R.id.tv_save_medical, "field 'tv_save_medical'", Button.class);
    target.ll_customer_visit = Utils.findRequiredViewAsType(source, R.id.ll_customer_visit, "field 'll_customer_visit'", LinearLayout.class);
    target.ll_new_visit = Utils.findRequiredViewAsType(source, R.id.ll_new_visit, "field 'll_new_visit'", LinearLayout.class);
    target.tv_add_clientele = Utils.findRequiredViewAsType(source, R.id.tv_add_clientele, "field 'tv_add_clientele'", Button.class);
  }

  @Override
  public void unbind() {
    AddVisitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind is caught by the check above and
    // throws instead of running twice.
    this.target = null;

    target.scrollView = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.tv_visit_name = null;
    target.tv_visit_age = null;
    target.tv_visit_sex = null;
    target.ed_visit_phone = null;
    target.ed_visit_content = null;
    target.ed_history_person = null;
    target.tvBirthday = null;
    target.llBirth = null;
    target.tv_save_medical = null;
    target.ll_customer_visit = null;
    target.ll_new_visit = null;
    target.tv_add_clientele = null;
  }
}
