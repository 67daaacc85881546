/*
 * Fills the four view fields of a row holder in the client list adapter from that row's item view,
 * and nulls them on unbind. Only the two-argument form exists, because a row has no window of its
 * own. The caller passes the item view as the source, as ButterKnife.bind(this, itemView) does in
 * the holder's constructor. Every lookup is required, so a row layout without one of these ids
 * fails at bind time.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class ClienteleRecordActivity$ClienteleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClienteleRecordActivity.ClienteleListAdapter.ViewHolder target;

  public ClienteleRecordActivity$ClienteleListAdapter$ViewHolder_ViewBinding(ClienteleRecordActivity.ClienteleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_cusulting_group = Utils.findRequiredViewAsType(source, R.id.tv_cusulting_group, "field 'tv_cusulting_group'", TextView.class);
    target.rl_cusulting_group = Utils.findRequiredViewAsType(source, R.id.rl_cusulting_group, "field 'rl_cusulting_group'", RelativeLayout.class);
    target.iv_cusulting_group = Utils.findRequiredViewAsType(source, R.id.iv_cusulting_group, "field 'iv_cusulting_group'", ImageView.class);
    target.ll_clientele_content = Utils.findRequiredViewAsType(source, R.id.ll_clientele_content, "field 'll_clientele_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClienteleRecordActivity.ClienteleListAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice; the holder's fields are null once this has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cusulting_group = null;
    target.rl_cusulting_group = null;
    target.iv_cusulting_group = null;
    target.ll_clientele_content = null;
  }
}
