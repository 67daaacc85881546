/*
 * Binds MessageCenterActivity's annotated view fields by looking up each id under a root view and
 * assigning the result to the matching package-private field; unbind reverses this by nulling the
 * same fields. The one-argument constructor uses the activity window's decor view as the root.
 * Each lookup throws an exception naming the field when the id is missing, and the typed lookups
 * also throw when the view has another class.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.studio.sfkr.healthier.R;

/**
 * Class Name:  com.studio.sfkr.healthier.view.clientele.MessageCenterActivity_ViewBinding
 */
public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
    this.target = target;

    target.ultimateRecyclerView = Utils.findRequiredViewAsType(source, R.id.ultimateRecyclerView, "field 'ultimateRecyclerView'", UltimateRecyclerView.class);
    target.ll_default = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'll_default'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // v_bar is looked up without a type, as a plain View.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and the field cleared before the views are nulled, so a second unbind call
    // finds null and throws instead of running twice.
    MessageCenterActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ultimateRecyclerView = null;
    target.ll_default = null;
    target.ivBack = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.v_bar = null;
  }
}
