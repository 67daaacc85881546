/*
 * Connects the record activity's fields to views in its content layout and nulls them again on
 * unbind. The one-argument constructor searches from the window decor view, so it only works after
 * setContentView; onCreate calls ButterKnife.bind right after setting the layout. Every lookup is
 * required, so a missing id or a view of another type fails immediately with an exception naming
 * the field. Activity fields not assigned here, such as cusultingList and Letters, are filled by
 * the activity itself.
 */
package com.studio.sfkr.healthier.view.clientele;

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

public class ClienteleRecordActivity_ViewBinding implements Unbinder {
  private ClienteleRecordActivity target;

  public ClienteleRecordActivity_ViewBinding(ClienteleRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClienteleRecordActivity_ViewBinding(ClienteleRecordActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.iv_add_right = Utils.findRequiredViewAsType(source, R.id.iv_add_right, "field 'iv_add_right'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ed_clientele_search = Utils.findRequiredViewAsType(source, R.id.ed_clientele_search, "field 'ed_clientele_search'", EditText.class);
    target.ll_default = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'll_default'", LinearLayout.class);
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", RelativeLayout.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.rl_sideBar = Utils.findRequiredViewAsType(source, R.id.rl_sideBar, "field 'rl_sideBar'", RelativeLayout.class);
    target.tv_sideBar = Utils.findRequiredViewAsType(source, R.id.tv_sideBar, "field 'tv_sideBar'", TextView.class);
    // v_bar is declared as a plain View, so the untyped lookup is enough and no cast is needed.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.img_clientele_classification = Utils.findRequiredViewAsType(source, R.id.img_clientele_classification, "field 'img_clientele_classification'", ImageView.class);
    target.ll_clientele_classification = Utils.findRequiredViewAsType(source, R.id.ll_clientele_classification, "field 'll_clientele_classification'", LinearLayout.class);
    target.rv_one = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rv_one'", RecyclerView.class);
    // The field name and the resource id differ here: refreshLayout is bound to the view whose id
    // is swiperefreshlayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClienteleRecordActivity target = this.target;
    // A second call throws, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.iv_add_right = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.ed_clientele_search = null;
    target.ll_default = null;
    target.ll_date = null;
    target.sideBar = null;
    target.rl_sideBar = null;
    target.tv_sideBar = null;
    target.v_bar = null;
    target.img_clientele_classification = null;
    target.ll_clientele_classification = null;
    target.rv_one = null;
    target.refreshLayout = null;
  }
}
