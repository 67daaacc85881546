/*
 * Binds the views of an UpdateRecordActivity's layout into the activity's fields with Butter
 * Knife, and clears them again on unbind. The one-argument constructor looks views up under the
 * activity window's decor view, and the two-argument one takes any root view. Either must run
 * after the layout has been set, because every lookup is required. unbind releases the activity
 * reference first and then nulls every field it assigned, so it works only once per binding.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class UpdateRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private UpdateRecordActivity target;

  public UpdateRecordActivity_ViewBinding(UpdateRecordActivity target) {
    // The decor view is the window's root, so every id in the content layout can be reached from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateRecordActivity_ViewBinding(UpdateRecordActivity target, View source) {
    this.target = target;

    // Each findRequired call throws IllegalStateException, naming the quoted field, if the id is
    // absent under source. The AsType variant also throws if the view has a different class, so
    // the layout and these field types must stay in step.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // v_bar is bound as a plain View, so a view of any type with this id is accepted.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", EditText.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.llBirth = Utils.findRequiredViewAsType(source, R.id.ll_birth, "field 'llBirth'", LinearLayout.class);
    target.ed_my_phone = Utils.findRequiredViewAsType(source, R.id.ed_my_phone, "field 'ed_my_phone'", EditText.class);
    // tv_full_name and tv_remark_name are bound as EditText despite their tv prefix, so the layout
    // must declare editable views for these ids.
    target.tv_full_name = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tv_full_name'", EditText.class);
    target.tv_remark_name = Utils.findRequiredViewAsType(source, R.id.tv_remark_name, "field 'tv_remark_name'", EditText.class);
    target.ed_address_details = Utils.findRequiredViewAsType(source, R.id.ed_address_details, "field 'ed_address_details'", EditText.class);
    // tv_record_save must be a Button in the layout, or binding fails.
    target.tv_record_save = Utils.findRequiredViewAsType(source, R.id.tv_record_save, "field 'tv_record_save'", Button.class);
    target.ll_nickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'll_nickname'", LinearLayout.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.ll_star = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'll_star'", LinearLayout.class);
    target.ll_head_view = Utils.findRequiredViewAsType(source, R.id.ll_head_view, "field 'll_head_view'", LinearLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.switch_star = Utils.findRequiredViewAsType(source, R.id.switch_star, "field 'switch_star'", Switch.class);
    target.rl_add_type = Utils.findRequiredViewAsType(source, R.id.rl_add_type, "field 'rl_add_type'", RelativeLayout.class);
    target.rl_server_time = Utils.findRequiredViewAsType(source, R.id.rl_server_time, "field 'rl_server_time'", RelativeLayout.class);
    target.tv_add_type = Utils.findRequiredViewAsType(source, R.id.tv_add_type, "field 'tv_add_type'", TextView.class);
    target.tv_server_time = Utils.findRequiredViewAsType(source, R.id.tv_server_time, "field 'tv_server_time'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateRecordActivity target = this.target;
    // The local copy is checked before this.target is cleared, so a repeated unbind throws instead
    // of touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the references to the view tree so it can be collected with the
    // activity. Activity code must not use these fields after unbind.
    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.llSex = null;
    target.tvSex = null;
    target.ed_email = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.tvBirthday = null;
    target.llBirth = null;
    target.ed_my_phone = null;
    target.tv_full_name = null;
    target.tv_remark_name = null;
    target.ed_address_details = null;
    target.tv_record_save = null;
    target.ll_nickname = null;
    target.tv_nickname = null;
    target.ll_star = null;
    target.ll_head_view = null;
    target.iv_head = null;
    target.switch_star = null;
    target.rl_add_type = null;
    target.rl_server_time = null;
    target.tv_add_type = null;
    target.tv_server_time = null;
  }
}
