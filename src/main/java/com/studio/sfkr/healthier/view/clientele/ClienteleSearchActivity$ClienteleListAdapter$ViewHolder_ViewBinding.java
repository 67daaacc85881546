/*
 * Binds the four group-header and content views of one customer-group row from its inflated row
 * view, and later clears them. The constructor looks up each id under the given source view and
 * casts it to the field's type. unbind sets the same fields back to null and may run only once per
 * binder instance.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class ClienteleSearchActivity$ClienteleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClienteleSearchActivity.ClienteleListAdapter.ViewHolder target;

  @UiThread
  public ClienteleSearchActivity$ClienteleListAdapter$ViewHolder_ViewBinding(
      ClienteleSearchActivity.ClienteleListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at construction if the row layout lacks the id or holds a view of another
    // type, and the quoted field name appears in the message.
    target.tv_cusulting_group = Utils.findRequiredViewAsType(source, R.id.tv_cusulting_group, "field 'tv_cusulting_group'", TextView.class);
    target.rl_cusulting_group = Utils.findRequiredViewAsType(source, R.id.rl_cusulting_group, "field 'rl_cusulting_group'", RelativeLayout.class);
    target.iv_cusulting_group = Utils.findRequiredViewAsType(source, R.id.iv_cusulting_group, "field 'iv_cusulting_group'", ImageView.class);
    target.ll_clientele_content = Utils.findRequiredViewAsType(source, R.id.ll_clientele_content, "field 'll_clientele_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClienteleSearchActivity.ClienteleListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already nulled and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cusulting_group = null;
    target.rl_cusulting_group = null;
    target.iv_cusulting_group = null;
    target.ll_clientele_content = null;
  }
}
