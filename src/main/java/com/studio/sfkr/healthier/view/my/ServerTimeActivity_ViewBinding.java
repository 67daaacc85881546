/*
 * Binds the time-settings screen's views into the activity's fields: the header, two mode rows
 * with their check icons, the save button, the status-bar spacer and two time pickers. Each
 * required lookup searches the given root for an id and casts the view to the field's type,
 * failing if the layout lacks that id. unbind drops the activity reference and nulls all eleven
 * fields, and it may run only once.
 */
package com.studio.sfkr.healthier.view.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.ui.PickTimeView;

public class ServerTimeActivity_ViewBinding implements Unbinder {
  private ServerTimeActivity target;

  public ServerTimeActivity_ViewBinding(ServerTimeActivity target) {
    // The decor view is the window's root, so the content must already be set, as
    // ServerTimeActivity does before it calls ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ServerTimeActivity_ViewBinding(ServerTimeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_server_day = Utils.findRequiredViewAsType(source, R.id.rl_server_day, "field 'rl_server_day'", RelativeLayout.class);
    target.rl_server_offer = Utils.findRequiredViewAsType(source, R.id.rl_server_offer, "field 'rl_server_offer'", RelativeLayout.class);
    target.img_server_day = Utils.findRequiredViewAsType(source, R.id.img_server_day, "field 'img_server_day'", ImageView.class);
    target.img_server_offer = Utils.findRequiredViewAsType(source, R.id.img_server_offer, "field 'img_server_offer'", ImageView.class);
    // The save control is bound as a TextView; its click listener is set by the activity itself,
    // not here.
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", TextView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.pickTime = Utils.findRequiredViewAsType(source, R.id.pickTime, "field 'pickTime'", PickTimeView.class);
    target.end_pickTime = Utils.findRequiredViewAsType(source, R.id.end_pickTime, "field 'end_pickTime'", PickTimeView.class);
  }

  @Override
  public void unbind() {
    ServerTimeActivity target = this.target;
    // A second unbind finds target null and throws, which flags a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.rl_server_day = null;
    target.rl_server_offer = null;
    target.img_server_day = null;
    target.img_server_offer = null;
    target.btn_save = null;
    target.v_bar = null;
    target.pickTime = null;
    target.end_pickTime = null;
  }
}
