/*
 * Binds the icon, label and container views of one requirement grid cell in ServerFragment's
 * ServerAdapter to its ViewHolder, and nulls them on unbind.
 */
package com.studio.sfkr.healthier.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class ServerFragment$ServerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServerFragment.ServerAdapter.ViewHolder target;

  public ServerFragment$ServerAdapter$ViewHolder_ViewBinding(
      ServerFragment.ServerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img_server_quiz_pic = Utils.findRequiredViewAsType(source, R.id.img_server_quiz_pic, "field 'img_server_quiz_pic'", ImageView.class);
    target.tv_server_quiz_name = Utils.findRequiredViewAsType(source, R.id.tv_server_quiz_name, "field 'tv_server_quiz_name'", TextView.class);
    // ll_item must be a LinearLayout in the cell layout, because the lookup casts to that type and
    // fails otherwise.
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServerFragment.ServerAdapter.ViewHolder target = this.target;
    // Once cleared, target stays null, so this object cannot bind or unbind again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_server_quiz_pic = null;
    target.tv_server_quiz_name = null;
    target.ll_item = null;
  }
}
