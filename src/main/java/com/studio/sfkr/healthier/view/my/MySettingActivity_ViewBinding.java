/*
 * Looks up each bound view of MySettingActivity by resource id and stores it in the matching
 * field, then clears those fields on unbind. Lookups are "required", so a layout without one of
 * the ids fails at bind time with the field name in the message.
 */
package com.studio.sfkr.healthier.view.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class MySettingActivity_ViewBinding implements Unbinder {
  private MySettingActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public MySettingActivity_ViewBinding(MySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id is searched under source and, except v_bar, cast to the field's declared type.
   */
  public MySettingActivity_ViewBinding(MySettingActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_setting_exit = Utils.findRequiredViewAsType(source, R.id.tv_setting_exit, "field 'tv_setting_exit'", TextView.class);
    target.tv_setting_version = Utils.findRequiredViewAsType(source, R.id.tv_setting_version, "field 'tv_setting_version'", TextView.class);
    target.rl_setting_seeUser_agrem = Utils.findRequiredViewAsType(source, R.id.rl_setting_seeUser_agrem, "field 'rl_setting_seeUser_agrem'", RelativeLayout.class);
    target.rl_setting_seeyins = Utils.findRequiredViewAsType(source, R.id.rl_setting_seeyins, "field 'rl_setting_seeyins'", RelativeLayout.class);
    target.rl_curVersion = Utils.findRequiredViewAsType(source, R.id.rl_curVersion, "field 'rl_curVersion'", RelativeLayout.class);
    target.iv_reddot = Utils.findRequiredViewAsType(source, R.id.iv_reddot, "field 'iv_reddot'", ImageView.class);
    target.rl_user_agrem = Utils.findRequiredViewAsType(source, R.id.rl_user_agrem, "field 'rl_user_agrem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MySettingActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the activity must not touch them after unbind.
    target.ivBack = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.tv_setting_exit = null;
    target.tv_setting_version = null;
    target.rl_setting_seeUser_agrem = null;
    target.rl_setting_seeyins = null;
    target.rl_curVersion = null;
    target.iv_reddot = null;
    target.rl_user_agrem = null;
  }
}
