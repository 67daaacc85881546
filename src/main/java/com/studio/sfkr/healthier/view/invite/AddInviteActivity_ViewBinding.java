/*
 * Connects AddInviteActivity's view fields to the views of its layout and later releases them. The
 * one-argument constructor uses the activity window's decor view as the root; the two-argument one
 * looks up each id under the given root and assigns the result, requiring each view to exist and
 * to be of the stated type. unbind nulls every assigned field and may run only once; a second call
 * throws IllegalStateException.
 */
package com.studio.sfkr.healthier.view.invite;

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

public class AddInviteActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were assigned; null marks the bindings as already cleared.
   */
  private AddInviteActivity target;

  @UiThread
  public AddInviteActivity_ViewBinding(AddInviteActivity target) {
    // Delegates with the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInviteActivity_ViewBinding(AddInviteActivity target, View source) {
    this.target = target;

    // The quoted field name describes the field in the error raised when a required view is
    // missing or of the wrong type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // v_bar is a plain View, so it is found without a type check or cast.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_invite_name = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'tv_invite_name'", TextView.class);
    target.tv_invite_age = Utils.findRequiredViewAsType(source, R.id.tv_invite_age, "field 'tv_invite_age'", TextView.class);
    target.tv_invite_sex = Utils.findRequiredViewAsType(source, R.id.tv_invite_sex, "field 'tv_invite_sex'", TextView.class);
    target.ed_invite_phone = Utils.findRequiredViewAsType(source, R.id.ed_invite_phone, "field 'ed_invite_phone'", EditText.class);
    target.ed_invite_content = Utils.findRequiredViewAsType(source, R.id.ed_invite_content, "field 'ed_invite_content'", EditText.class);
    target.ed_invite_type = Utils.findRequiredViewAsType(source, R.id.ed_invite_type, "field 'ed_invite_type'", EditText.class);
    target.ed_history_person = Utils.findRequiredViewAsType(source, R.id.ed_history_person, "field 'ed_history_person'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.llBirth = Utils.findRequiredViewAsType(source, R.id.ll_birth, "field 'llBirth'", LinearLayout.class);
    target.tv_save_medical = Utils.findRequiredViewAsType(source, R.id.tv_save_medical, "field 'tv_save_medical'", Button.class);
    target.ll_customer_invite = Utils.findRequiredViewAsType(source, R.id.ll_customer_invite, "field 'll_customer_invite'", LinearLayout.class);
    target.ll_new_invite = Utils.findRequiredViewAsType(source, R.id.ll_new_invite, "field 'll_new_invite'", LinearLayout.class);
    target.tv_add_clientele = Utils.findRequiredViewAsType(source, R.id.tv_add_clientele, "field 'tv_add_clientele'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInviteActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference lets the views be released while the activity object lives on.
    target.scrollView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.tv_invite_name = null;
    target.tv_invite_age = null;
    target.tv_invite_sex = null;
    target.ed_invite_phone = null;
    target.ed_invite_content = null;
    target.ed_invite_type = null;
    target.ed_history_person = null;
    target.tvBirthday = null;
    target.llBirth = null;
    target.tv_save_medical = null;
    target.ll_customer_invite = null;
    target.ll_new_invite = null;
    target.tv_add_clientele = null;
  }
}
