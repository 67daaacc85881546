/*
 * Wires the six views of one invitation list row into InviteListFragment's ViewHolder through
 * ButterKnife's Unbinder contract. The constructor looks each view up by id under the row's root
 * view and stores it in the holder's fields, and unbind() releases them again; the held target
 * marks whether unbind() has already run.
 */
package com.studio.sfkr.healthier.view.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class InviteListFragment$InviteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteListFragment.InviteListAdapter.ViewHolder target;

  @UiThread
  public InviteListFragment$InviteListAdapter$ViewHolder_ViewBinding(
      InviteListFragment.InviteListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the row layout lacks the id
    // or the view has another type, so a layout change shows up when the row is bound.
    target.iv_invite_img = Utils.findRequiredViewAsType(source, R.id.iv_invite_img, "field 'iv_invite_img'", ImageView.class);
    target.tv_invite_name = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'tv_invite_name'", TextView.class);
    target.iv_invite_sex = Utils.findRequiredViewAsType(source, R.id.iv_invite_sex, "field 'iv_invite_sex'", ImageView.class);
    target.tv_invite_content = Utils.findRequiredViewAsType(source, R.id.tv_invite_content, "field 'tv_invite_content'", TextView.class);
    target.tv_invite_time = Utils.findRequiredViewAsType(source, R.id.tv_invite_time, "field 'tv_invite_time'", TextView.class);
    target.tv_invite_type = Utils.findRequiredViewAsType(source, R.id.tv_invite_type, "field 'tv_invite_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteListFragment.InviteListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind() call fails on the check above instead of
    // passing silently.
    this.target = null;

    target.iv_invite_img = null;
    target.tv_invite_name = null;
    target.iv_invite_sex = null;
    target.tv_invite_content = null;
    target.tv_invite_time = null;
    target.tv_invite_type = null;
  }
}
