/*
 * Binds the title bar, list and empty-state views of CusultingActivity to its fields and clears
 * them on unbind.
 */
package com.studio.sfkr.healthier.view.cusulting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.studio.sfkr.healthier.R;

public class CusultingActivity_ViewBinding implements Unbinder {
  private CusultingActivity target;

  public CusultingActivity_ViewBinding(CusultingActivity target) {
    // Without an explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CusultingActivity_ViewBinding(CusultingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all seven ids.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // v_bar needs no cast, so it is found as a plain View.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.ultimateRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_cusulting, "field 'ultimateRecyclerView'", UltimateRecyclerView.class);
    target.ll_cusulting = Utils.findRequiredViewAsType(source, R.id.ll_cusulting, "field 'll_cusulting'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CusultingActivity target = this.target;
    // Unbinding twice throws because target is cleared on the first call; the fields are set to
    // null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.ultimateRecyclerView = null;
    target.ll_cusulting = null;
  }
}
