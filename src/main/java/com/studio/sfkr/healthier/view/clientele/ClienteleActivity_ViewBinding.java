/*
 * Connects the views of a ClienteleActivity to its fields, and later clears them. The two-argument
 * constructor finds each required view by resource id under the source view and assigns it to the
 * matching field of the target. unbind sets every one of those fields back to null. The
 * one-argument constructor uses the activity's window decor view as the source, so the content
 * view must already be set when it runs. The binding keeps its own target reference only until
 * unbind, and unbind can run only once.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class ClienteleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. A null value here marks the bindings as already
   * cleared.
   */
  private ClienteleActivity target;

  public ClienteleActivity_ViewBinding(ClienteleActivity target) {
    // Searching from the decor view reaches every view of the activity's inflated content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ClienteleActivity_ViewBinding(ClienteleActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception that names the field if the id is missing under
    // source or the view has another type. A layout mismatch therefore fails at bind time rather
    // than as a later null dereference.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_user_icon = Utils.findRequiredViewAsType(source, R.id.rl_user_icon, "field 'rl_user_icon'", RelativeLayout.class);
    target.limgUserIcon = Utils.findRequiredViewAsType(source, R.id.limg_user_icon, "field 'limgUserIcon'", ImageView.class);
    // The field name and the resource id differ here: tv_my_Name receives the view whose id is
    // tv_cliente_name.
    target.tv_my_Name = Utils.findRequiredViewAsType(source, R.id.tv_cliente_name, "field 'tv_my_Name'", TextView.class);
    target.tv_cliente_age = Utils.findRequiredViewAsType(source, R.id.tv_cliente_age, "field 'tv_cliente_age'", TextView.class);
    target.iv_cliente_sex = Utils.findRequiredViewAsType(source, R.id.iv_cliente_sex, "field 'iv_cliente_sex'", ImageView.class);
    target.tv_cliente_phone = Utils.findRequiredViewAsType(source, R.id.tv_cliente_phone, "field 'tv_cliente_phone'", TextView.class);
    target.ll_rvOne = Utils.findRequiredViewAsType(source, R.id.ll_rvOne, "field 'll_rvOne'", LinearLayout.class);
    target.rv_one = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rv_one'", RecyclerView.class);
    target.ll_rvtwo = Utils.findRequiredViewAsType(source, R.id.ll_rvtwo, "field 'll_rvtwo'", LinearLayout.class);
    target.ll_rvtwo_hint = Utils.findRequiredViewAsType(source, R.id.ll_rvtwo_hint, "field 'll_rvtwo_hint'", LinearLayout.class);
    target.rv_two = Utils.findRequiredViewAsType(source, R.id.rv_two, "field 'rv_two'", RecyclerView.class);
    target.rl_add_type = Utils.findRequiredViewAsType(source, R.id.rl_add_type, "field 'rl_add_type'", RelativeLayout.class);
    target.rl_server_time = Utils.findRequiredViewAsType(source, R.id.rl_server_time, "field 'rl_server_time'", RelativeLayout.class);
    target.tv_add_type = Utils.findRequiredViewAsType(source, R.id.tv_add_type, "field 'tv_add_type'", TextView.class);
    target.tv_server_time = Utils.findRequiredViewAsType(source, R.id.tv_server_time, "field 'tv_server_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ClienteleActivity target = this.target;
    // A second call throws instead of silently doing nothing, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the guard above fires on
    // any later call.
    this.target = null;

    // After this point the activity's bound fields are null, and any code that still reads them
    // will dereference null.
    target.scrollView = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.rl_user_icon = null;
    target.limgUserIcon = null;
    target.tv_my_Name = null;
    target.tv_cliente_age = null;
    target.iv_cliente_sex = null;
    target.tv_cliente_phone = null;
    target.ll_rvOne = null;
    target.rv_one = null;
    target.ll_rvtwo = null;
    target.ll_rvtwo_hint = null;
    target.rv_two = null;
    target.rl_add_type = null;
    target.rl_server_time = null;
    target.tv_add_type = null;
    target.tv_server_time = null;
  }
}
