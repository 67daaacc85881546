/*
 * Finds each view of the visit detail layout by ID and stores it in the activity's matching field,
 * then clears those fields on unbind. The one-argument constructor searches the whole window from
 * its decor view, so it must run after setContentView. findRequiredViewAsType throws if a view is
 * missing or has another type.
 */
package com.studio.sfkr.healthier.view.visit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class VisitDetailActivity_ViewBinding implements Unbinder {
  private VisitDetailActivity target;

  @UiThread
  public VisitDetailActivity_ViewBinding(VisitDetailActivity target) {
    // Uses the window's decor view as the search root, so every view the activity has inflated is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitDetailActivity_ViewBinding(VisitDetailActivity target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a plain View, so no type check is made on this one.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.limgUserIcon = Utils.findRequiredViewAsType(source, R.id.limg_user_icon, "field 'limgUserIcon'", ImageView.class);
    // The field name differs from the ID: tv_my_Name holds the view R.id.tv_cliente_name.
    target.tv_my_Name = Utils.findRequiredViewAsType(source, R.id.tv_cliente_name, "field 'tv_my_Name'", TextView.class);
    target.tv_cliente_age = Utils.findRequiredViewAsType(source, R.id.tv_cliente_age, "field 'tv_cliente_age'", TextView.class);
    target.iv_cliente_sex = Utils.findRequiredViewAsType(source, R.id.iv_cliente_sex, "field 'iv_cliente_sex'", ImageView.class);
    target.tv_cliente_phone = Utils.findRequiredViewAsType(source, R.id.tv_cliente_phone, "field 'tv_cliente_phone'", TextView.class);
    target.ed_visit_content = Utils.findRequiredViewAsType(source, R.id.ed_visit_content, "field 'ed_visit_content'", EditText.class);
    target.ed_history_person = Utils.findRequiredViewAsType(source, R.id.ed_history_person, "field 'ed_history_person'", TextView.class);
    target.tv_visit_cance = Utils.findRequiredViewAsType(source, R.id.tv_visit_cance, "field 'tv_visit_cance'", TextView.class);
    target.tv_visit_update = Utils.findRequiredViewAsType(source, R.id.tv_visit_update, "field 'tv_visit_update'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.llBirth = Utils.findRequiredViewAsType(source, R.id.ll_birth, "field 'llBirth'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitDetailActivity target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the binding drops its reference to the activity and
    // each view reference is released.
    this.target = null;

    target.scrollView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.limgUserIcon = null;
    target.tv_my_Name = null;
    target.tv_cliente_age = null;
    target.iv_cliente_sex = null;
    target.tv_cliente_phone = null;
    target.ed_visit_content = null;
    target.ed_history_person = null;
    target.tv_visit_cance = null;
    target.tv_visit_update = null;
    target.tvBirthday = null;
    target.llBirth = null;
  }
}
