/*
 * Binds each view field of the invitation row holder to the view with the matching id in the row
 * layout, and unbind releases them. The constructor runs when the holder calls
 * ButterKnife.bind(this, view) on its row, and it has to finish before bindData touches any field.
 * The unbind method is the only other member and reverses that work.
 */
package com.studio.sfkr.healthier.view.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class InviteCustomerActivity$BtnOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteCustomerActivity.BtnOneAdapter.ViewHolder target;

  public InviteCustomerActivity$BtnOneAdapter$ViewHolder_ViewBinding(InviteCustomerActivity.BtnOneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // view_head is looked up as a plain View, while every later field is also checked against the
    // given class, so changing a widget's type in the layout fails here when the row is created
    // rather than later in bindData.
    target.view_head = Utils.findRequiredView(source, R.id.view_head, "field 'view_head'");
    // The quoted field names are used only in the exception message that is raised when an id is
    // missing from the row layout.
    target.tv_invite_time = Utils.findRequiredViewAsType(source, R.id.tv_invite_time, "field 'tv_invite_time'", TextView.class);
    target.tv_visit_state = Utils.findRequiredViewAsType(source, R.id.tv_visit_state, "field 'tv_visit_state'", TextView.class);
    target.tv_invite_person = Utils.findRequiredViewAsType(source, R.id.tv_invite_person, "field 'tv_invite_person'", TextView.class);
    target.tv_visit_type = Utils.findRequiredViewAsType(source, R.id.tv_visit_type, "field 'tv_visit_type'", TextView.class);
    target.btn_apply_submit_visit_state = Utils.findRequiredViewAsType(source, R.id.btn_apply_submit_visit_state, "field 'btn_apply_submit_visit_state'", ImageView.class);
    target.ll_apply_submit_visit_state = Utils.findRequiredViewAsType(source, R.id.ll_apply_submit_visit_state, "field 'll_apply_submit_visit_state'", LinearLayout.class);
    target.ll_apply_submit_visit_off = Utils.findRequiredViewAsType(source, R.id.ll_apply_submit_visit_off, "field 'll_apply_submit_visit_off'", LinearLayout.class);
    target.img_visit_off = Utils.findRequiredViewAsType(source, R.id.img_visit_off, "field 'img_visit_off'", ImageView.class);
    target.tv_apply_submit_visit_off = Utils.findRequiredViewAsType(source, R.id.tv_apply_submit_visit_off, "field 'tv_apply_submit_visit_off'", TextView.class);
    target.ll_apply_submit_visit_no = Utils.findRequiredViewAsType(source, R.id.ll_apply_submit_visit_no, "field 'll_apply_submit_visit_no'", LinearLayout.class);
    target.img_visit_no = Utils.findRequiredViewAsType(source, R.id.img_visit_no, "field 'img_visit_no'", ImageView.class);
    target.tv_apply_submit_visit_no = Utils.findRequiredViewAsType(source, R.id.tv_apply_submit_visit_no, "field 'tv_apply_submit_visit_no'", TextView.class);
    target.tv_visit_content = Utils.findRequiredViewAsType(source, R.id.tv_visit_content, "field 'tv_visit_content'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteCustomerActivity.BtnOneAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so unbind works only once and a second call fails
    // here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views after unbinding.
    target.view_head = null;
    target.tv_invite_time = null;
    target.tv_visit_state = null;
    target.tv_invite_person = null;
    target.tv_visit_type = null;
    target.btn_apply_submit_visit_state = null;
    target.ll_apply_submit_visit_state = null;
    target.ll_apply_submit_visit_off = null;
    target.img_visit_off = null;
    target.tv_apply_submit_visit_off = null;
    target.ll_apply_submit_visit_no = null;
    target.img_visit_no = null;
    target.tv_apply_submit_visit_no = null;
    target.tv_visit_content = null;
  }
}
