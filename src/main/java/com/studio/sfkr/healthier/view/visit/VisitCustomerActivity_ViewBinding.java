/*
 * Finds the customer visit screen's twelve bound views by resource id inside a source view and
 * stores each one in the matching activity field. unbind nulls all twelve fields so the activity
 * no longer holds references to its views. The one-argument constructor searches the whole window.
 */
package com.studio.sfkr.healthier.view.visit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class VisitCustomerActivity_ViewBinding implements Unbinder {
  private VisitCustomerActivity target;

  @UiThread
  public VisitCustomerActivity_ViewBinding(VisitCustomerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitCustomerActivity_ViewBinding(VisitCustomerActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if its id is missing from the layout or
    // the view found has the wrong type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // v_bar is taken as a plain View with no type check because its field is declared as View.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.limgUserIcon = Utils.findRequiredViewAsType(source, R.id.limg_user_icon, "field 'limgUserIcon'", ImageView.class);
    target.tv_my_Name = Utils.findRequiredViewAsType(source, R.id.tv_cliente_name, "field 'tv_my_Name'", TextView.class);
    target.tv_cliente_age = Utils.findRequiredViewAsType(source, R.id.tv_cliente_age, "field 'tv_cliente_age'", TextView.class);
    target.iv_cliente_sex = Utils.findRequiredViewAsType(source, R.id.iv_cliente_sex, "field 'iv_cliente_sex'", ImageView.class);
    target.tv_cliente_phone = Utils.findRequiredViewAsType(source, R.id.tv_cliente_phone, "field 'tv_cliente_phone'", TextView.class);
    target.ll_rvOne = Utils.findRequiredViewAsType(source, R.id.ll_rvOne, "field 'll_rvOne'", LinearLayout.class);
    target.rv_one = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rv_one'", RecyclerView.class);
    target.tv_add_visit = Utils.findRequiredViewAsType(source, R.id.tv_add_visit, "field 'tv_add_visit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitCustomerActivity target = this.target;
    // A binding can be cleared only once, since a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a view added to the binding needs a
    // matching line in both places.
    target.scrollView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.limgUserIcon = null;
    target.tv_my_Name = null;
    target.tv_cliente_age = null;
    target.iv_cliente_sex = null;
    target.tv_cliente_phone = null;
    target.ll_rvOne = null;
    target.rv_one = null;
    target.tv_add_visit = null;
  }
}
