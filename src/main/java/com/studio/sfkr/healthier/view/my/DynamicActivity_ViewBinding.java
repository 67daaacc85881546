/*
 * Fills DynamicActivity's five @BindView fields from its view tree and nulls them again on unbind.
 * Both constructors search under a root view, and the one-argument form uses the window's decor
 * view. Each lookup is required, so a missing id or a wrong view type fails at bind time.
 */
package com.studio.sfkr.healthier.view.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.studio.sfkr.healthier.R;

public class DynamicActivity_ViewBinding implements Unbinder {
  private DynamicActivity target;

  @UiThread
  public DynamicActivity_ViewBinding(DynamicActivity target) {
    // The decor view holds the activity's views only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicActivity_ViewBinding(DynamicActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // v_bar is fetched as a plain View, so no type check is made for it.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.ultimateRecyclerView = Utils.findRequiredViewAsType(source, R.id.ultimateRecyclerView, "field 'ultimateRecyclerView'", UltimateRecyclerView.class);
  }

  @Override
  public void unbind() {
    DynamicActivity target = this.target;
    // this.target is nulled just below, so a repeated unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.ultimateRecyclerView = null;
  }
}
