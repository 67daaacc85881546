/*
 * Binds the server-management screen's views from its layout into the activity's fields, and
 * clears them again later. The one-argument constructor uses the window's decor view as the search
 * root and passes it to the two-argument constructor. That constructor looks up each id and casts
 * the view to the field's type. Calling unbind afterwards drops the activity reference and nulls
 * every bound field, so a second call throws.
 */
package com.studio.sfkr.healthier.view.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mbg.library.RefreshRelativeLayout;
import com.studio.sfkr.healthier.R;

public class ServerManagerActivity_ViewBinding implements Unbinder {
  private ServerManagerActivity target;

  public ServerManagerActivity_ViewBinding(ServerManagerActivity target) {
    // The decor view is the root of the whole window, so any id placed there by setContentView can
    // be found from it; the activity must set its content before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ServerManagerActivity_ViewBinding(ServerManagerActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_server_join = Utils.findRequiredViewAsType(source, R.id.ll_server_join, "field 'll_server_join'", LinearLayout.class);
    target.ll_server_join_list = Utils.findRequiredViewAsType(source, R.id.ll_server_join_list, "field 'll_server_join_list'", LinearLayout.class);
    target.ll_server_un_join = Utils.findRequiredViewAsType(source, R.id.ll_server_un_join, "field 'll_server_un_join'", LinearLayout.class);
    target.ll_server_un_join_list = Utils.findRequiredViewAsType(source, R.id.ll_server_un_join_list, "field 'll_server_un_join_list'", LinearLayout.class);
    // The bar view needs no cast, so it is looked up as a plain View.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.base_refresh = Utils.findRequiredViewAsType(source, R.id.base_refresh, "field 'base_refresh'", RefreshRelativeLayout.class);
  }

  @Override
  public void unbind() {
    ServerManagerActivity target = this.target;
    // Because this.target is cleared below, unbind works only once: a repeat call sees null and
    // throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.ll_server_join = null;
    target.ll_server_join_list = null;
    target.ll_server_un_join = null;
    target.ll_server_un_join_list = null;
    target.v_bar = null;
    target.base_refresh = null;
  }
}
