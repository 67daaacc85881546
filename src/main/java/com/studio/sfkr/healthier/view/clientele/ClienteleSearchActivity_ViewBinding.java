/*
 * Wires the search screen's eleven view fields to views found under a root view, and clears them
 * on unbind. The one-argument constructor uses the activity window's decor view as that root, so
 * the content layout must already be set. The two-argument form accepts any root. unbind may run
 * once, and after it the activity's view fields are null.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.ui.SideBar;

public class ClienteleSearchActivity_ViewBinding implements Unbinder {
  private ClienteleSearchActivity target;

  @UiThread
  public ClienteleSearchActivity_ViewBinding(ClienteleSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClienteleSearchActivity_ViewBinding(ClienteleSearchActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ed_clientele_search = Utils.findRequiredViewAsType(source, R.id.ed_clientele_search, "field 'ed_clientele_search'", EditText.class);
    target.ll_default = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'll_default'", LinearLayout.class);
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", RelativeLayout.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.rl_sideBar = Utils.findRequiredViewAsType(source, R.id.rl_sideBar, "field 'rl_sideBar'", RelativeLayout.class);
    target.tv_sideBar = Utils.findRequiredViewAsType(source, R.id.tv_sideBar, "field 'tv_sideBar'", TextView.class);
    // v_bar is used only as a plain View, so it is looked up without the type check the other
    // fields get.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.rv_one = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rv_one'", RecyclerView.class);
    // The id here is swiperefreshlayout while the field is refreshLayout; the quoted text in each
    // lookup names the field, not the id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClienteleSearchActivity target = this.target;
    // A second unbind finds target already nulled and fails instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.ed_clientele_search = null;
    target.ll_default = null;
    target.ll_date = null;
    target.sideBar = null;
    target.rl_sideBar = null;
    target.tv_sideBar = null;
    target.v_bar = null;
    target.rv_one = null;
    target.refreshLayout = null;
  }
}
