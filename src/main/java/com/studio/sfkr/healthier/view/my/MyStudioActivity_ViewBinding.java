/*
 * ButterKnife view binding for MyStudioActivity. The constructor looks up each bound id in a root
 * view and assigns it to the matching activity field, and unbind clears them all. The lookups are
 * made through ButterKnife's required-view helpers, so a layout without one of these ids, or with
 * a view of another type, stops the binding.
 */
package com.studio.sfkr.healthier.view.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.ui.TagLayout;

public class MyStudioActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set by the constructor and cleared on unbind, which marks the binding as
   * released.
   */
  private MyStudioActivity target;

  /**
   * Uses the window's decor view as the root, so the activity must already have called
   * setContentView, as onCreate does before ButterKnife.bind.
   */
  public MyStudioActivity_ViewBinding(MyStudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field name string is the label ButterKnife uses in its error message when that lookup
   * fails.
   */
  public MyStudioActivity_ViewBinding(MyStudioActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    // v_bar is a plain View field, so it is looked up without a type cast.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.rl_studio_hint = Utils.findRequiredViewAsType(source, R.id.rl_studio_hint, "field 'rl_studio_hint'", RelativeLayout.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", RelativeLayout.class);
    target.tv_studio_upload = Utils.findRequiredViewAsType(source, R.id.tv_studio_upload, "field 'tv_studio_upload'", TextView.class);
    target.tv_studio_name = Utils.findRequiredViewAsType(source, R.id.tv_studio_name, "field 'tv_studio_name'", TextView.class);
    target.tv_studio_type = Utils.findRequiredViewAsType(source, R.id.tv_studio_type, "field 'tv_studio_type'", TextView.class);
    target.ed_studio_name = Utils.findRequiredViewAsType(source, R.id.ed_studio_name, "field 'ed_studio_name'", EditText.class);
    target.ed_studio_introduce = Utils.findRequiredViewAsType(source, R.id.ed_studio_introduce, "field 'ed_studio_introduce'", EditText.class);
    target.ll_studio_birth = Utils.findRequiredViewAsType(source, R.id.ll_studio_birth, "field 'll_studio_birth'", LinearLayout.class);
    target.tv_studio_birthday = Utils.findRequiredViewAsType(source, R.id.tv_studio_birthday, "field 'tv_studio_birthday'", TextView.class);
    target.ll_studio_territory = Utils.findRequiredViewAsType(source, R.id.ll_studio_territory, "field 'll_studio_territory'", LinearLayout.class);
    target.tv_studio_territory = Utils.findRequiredViewAsType(source, R.id.tv_studio_territory, "field 'tv_studio_territory'", TextView.class);
    target.ll_studio_tabs = Utils.findRequiredViewAsType(source, R.id.ll_studio_tabs, "field 'll_studio_tabs'", TagLayout.class);
    target.tc_img_download = Utils.findRequiredViewAsType(source, R.id.tc_img_download, "field 'tc_img_download'", TextView.class);
    target.img_studio_black1 = Utils.findRequiredViewAsType(source, R.id.img_studio_black1, "field 'img_studio_black1'", ImageView.class);
    target.img_studio_black2 = Utils.findRequiredViewAsType(source, R.id.img_studio_black2, "field 'img_studio_black2'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyStudioActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every view bound above, so they are no longer held
    // through these fields.
    target.ivBack = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.iv_head = null;
    target.v_bar = null;
    target.rl_studio_hint = null;
    target.ll_head = null;
    target.tv_studio_upload = null;
    target.tv_studio_name = null;
    target.tv_studio_type = null;
    target.ed_studio_name = null;
    target.ed_studio_introduce = null;
    target.ll_studio_birth = null;
    target.tv_studio_birthday = null;
    target.ll_studio_territory = null;
    target.tv_studio_territory = null;
    target.ll_studio_tabs = null;
    target.tc_img_download = null;
    target.img_studio_black1 = null;
    target.img_studio_black2 = null;
  }
}
