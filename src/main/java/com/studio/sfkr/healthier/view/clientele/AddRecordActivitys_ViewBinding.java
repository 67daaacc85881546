/*
 * Wires the views of the add-record screen into fields of AddRecordActivitys and releases them
 * again. The constructor looks up 24 views by id under a root view, casts each one to its field's
 * widget type and keeps the activity as target. unbind later sets the same 24 fields to null and
 * drops target. The two steps must run in that order, and unbind may run only once for each
 * binding.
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

public class AddRecordActivitys_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private AddRecordActivitys target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required lookups below find nothing and throw.
   */
  public AddRecordActivitys_ViewBinding(AddRecordActivitys target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another class, throws with the quoted
   * field description. The layout must therefore hold all 24 ids with exactly these types.
   */
  public AddRecordActivitys_ViewBinding(AddRecordActivitys target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // v_bar is taken as a plain View, so any widget class fits under this id.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", EditText.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.llBirth = Utils.findRequiredViewAsType(source, R.id.ll_birth, "field 'llBirth'", LinearLayout.class);
    target.ed_my_phone = Utils.findRequiredViewAsType(source, R.id.ed_my_phone, "field 'ed_my_phone'", EditText.class);
    target.rl_full_name = Utils.findRequiredViewAsType(source, R.id.rl_full_name, "field 'rl_full_name'", RelativeLayout.class);
    // tv_full_name and tv_remark_name must be EditText views in the layout despite their prefixes;
    // a plain TextView there fails the cast.
    target.tv_full_name = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tv_full_name'", EditText.class);
    target.tv_remark_name = Utils.findRequiredViewAsType(source, R.id.tv_remark_name, "field 'tv_remark_name'", EditText.class);
    target.ed_address_details = Utils.findRequiredViewAsType(source, R.id.ed_address_details, "field 'ed_address_details'", EditText.class);
    target.tv_record_save = Utils.findRequiredViewAsType(source, R.id.tv_record_save, "field 'tv_record_save'", Button.class);
    target.ll_nickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'll_nickname'", LinearLayout.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.ll_star = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'll_star'", LinearLayout.class);
    target.ll_head_view = Utils.findRequiredViewAsType(source, R.id.ll_head_view, "field 'll_head_view'", LinearLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.ll_add_record_info = Utils.findRequiredViewAsType(source, R.id.ll_add_record_info, "field 'll_add_record_info'", LinearLayout.class);
    target.switch_star = Utils.findRequiredViewAsType(source, R.id.switch_star, "field 'switch_star'", Switch.class);
  }

  @Override
  public void unbind() {
    // target is read into a local and cleared before the views are released, so a repeated call
    // hits the null check and throws IllegalStateException rather than clearing twice.
    AddRecordActivitys target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.rl_full_name = null;
    target.tv_full_name = null;
    target.tv_remark_name = null;
    target.ed_address_details = null;
    target.tv_record_save = null;
    target.ll_nickname = null;
    target.tv_nickname = null;
    target.ll_star = null;
    target.ll_head_view = null;
    target.iv_head = null;
    target.ll_add_record_info = null;
    target.switch_star = null;
  }
}
