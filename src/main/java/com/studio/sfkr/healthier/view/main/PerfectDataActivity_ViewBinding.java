/*
 * Binds each view field of the activity to its view by id, and fails with a message naming the
 * field if a view is missing or has the wrong type. unbind later clears every one of those fields.
 */
package com.studio.sfkr.healthier.view.main;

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

public class PerfectDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set; it becomes null after unbind.
   */
  private PerfectDataActivity target;

  public PerfectDataActivity_ViewBinding(PerfectDataActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so this must run
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectDataActivity_ViewBinding(PerfectDataActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", EditText.class);
    target.ll_studio_territory = Utils.findRequiredViewAsType(source, R.id.ll_studio_territory, "field 'll_studio_territory'", RelativeLayout.class);
    target.tv_studio_territory = Utils.findRequiredViewAsType(source, R.id.tv_studio_territory, "field 'tv_studio_territory'", TextView.class);
    target.ll_studio_tabs = Utils.findRequiredViewAsType(source, R.id.ll_studio_tabs, "field 'll_studio_tabs'", TagLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ed_institution = Utils.findRequiredViewAsType(source, R.id.ed_institution, "field 'ed_institution'", EditText.class);
    target.btn_apply_submit = Utils.findRequiredViewAsType(source, R.id.btn_apply_submit, "field 'btn_apply_submit'", TextView.class);
    // v_bar is a plain View, so it needs no type check.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
  }

  @Override
  public void unbind() {
    PerfectDataActivity target = this.target;
    // A second unbind fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ed_phone = null;
    target.ed_email = null;
    target.ll_studio_territory = null;
    target.tv_studio_territory = null;
    target.ll_studio_tabs = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.ed_institution = null;
    target.btn_apply_submit = null;
    target.v_bar = null;
  }
}
