/*
 * Binds the five views of one client row in ServerFragment's ClientAdapter to its ViewHolder, and
 * releases them on unbind. The constructor does all lookups at once, so a row layout missing any
 * of these ids fails when the holder is created, not later when a field is used.
 */
package com.studio.sfkr.healthier.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class ServerFragment$ClientAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServerFragment.ClientAdapter.ViewHolder target;

  public ServerFragment$ClientAdapter$ViewHolder_ViewBinding(
      ServerFragment.ClientAdapter.ViewHolder target, View source) {
    this.target = target;

    // The ids are looked up only under source, the inflated row, so identical ids in other rows or
    // in the fragment layout do not clash.
    target.img_server_client_pic = Utils.findRequiredViewAsType(source, R.id.img_server_client_pic, "field 'img_server_client_pic'", ImageView.class);
    target.tv_server_client_name = Utils.findRequiredViewAsType(source, R.id.tv_server_client_name, "field 'tv_server_client_name'", TextView.class);
    target.tv_server_client_state = Utils.findRequiredViewAsType(source, R.id.tv_server_client_state, "field 'tv_server_client_state'", TextView.class);
    target.tv_server_client_laiyuan = Utils.findRequiredViewAsType(source, R.id.tv_server_client_laiyuan, "field 'tv_server_client_laiyuan'", TextView.class);
    target.tv_server_client_time = Utils.findRequiredViewAsType(source, R.id.tv_server_client_time, "field 'tv_server_client_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ServerFragment.ClientAdapter.ViewHolder target = this.target;
    // Clearing this.target before nulling the fields turns a repeated unbind into an immediate
    // IllegalStateException, with no second pass over already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_server_client_pic = null;
    target.tv_server_client_name = null;
    target.tv_server_client_state = null;
    target.tv_server_client_laiyuan = null;
    target.tv_server_client_time = null;
  }
}
