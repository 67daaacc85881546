/*
 * Binds the views in ApplyStudioActivity's layout to the activity's fields by id and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, while
 * the two-argument one accepts any root view. Every lookup is required, so a missing id or a view
 * of the wrong type fails while binding rather than later. unbind may run only once: it clears
 * target first, and a second call throws IllegalStateException.
 */
package com.studio.sfkr.healthier.view.main;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class ApplyStudioActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private ApplyStudioActivity target;

  public ApplyStudioActivity_ViewBinding(ApplyStudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyStudioActivity_ViewBinding(ApplyStudioActivity target, View source) {
    this.target = target;

    // The quoted field description appears only in the error raised when the view is missing or
    // has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.ivhead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivhead'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.tv_studio_type = Utils.findRequiredViewAsType(source, R.id.tv_studio_type, "field 'tv_studio_type'", TextView.class);
    target.ll_correlation = Utils.findRequiredViewAsType(source, R.id.ll_correlation, "field 'll_correlation'", LinearLayout.class);
    target.gv_poster = Utils.findRequiredViewAsType(source, R.id.gv_poster, "field 'gv_poster'", GridView.class);
    target.ed_introduction = Utils.findRequiredViewAsType(source, R.id.ed_introduction, "field 'ed_introduction'", EditText.class);
    // The submit button is bound as a TextView, so the layout's view with this id must be a
    // TextView or a subclass of it.
    target.btn_apply_submit = Utils.findRequiredViewAsType(source, R.id.btn_apply_submit, "field 'btn_apply_submit'", TextView.class);
    target.ed_card_no = Utils.findRequiredViewAsType(source, R.id.ed_card_no, "field 'ed_card_no'", EditText.class);
    target.iv_info = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'iv_info'", ImageView.class);
    // v_bar is looked up without a type check, so any View with this id is accepted.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
  }

  @Override
  public void unbind() {
    ApplyStudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind fails at the null check instead of
    // nulling the fields twice.
    this.target = null;

    // Nulling every field drops the activity's references to the views once the bindings are
    // released.
    target.ivBack = null;
    target.tvTitle = null;
    target.ll_head = null;
    target.ivhead = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.ed_name = null;
    target.tv_studio_type = null;
    target.ll_correlation = null;
    target.gv_poster = null;
    target.ed_introduction = null;
    target.btn_apply_submit = null;
    target.ed_card_no = null;
    target.iv_info = null;
    target.v_bar = null;
  }
}
