/*
 * Binds MessageListActivity's view fields by looking up each id under a root view and assigning
 * the result to the activity's package-private fields; unbind nulls them again. The one-argument
 * constructor uses the window's decor view as the root. A lookup throws an exception naming the
 * field when its view is missing, and the typed lookups also throw when the view's class differs.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.studio.sfkr.healthier.R;

/**
 * Class Name:  com.studio.sfkr.healthier.view.clientele.MessageListActivity_ViewBinding
 */
public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    this.target = target;

    target.ultimateRecyclerView = Utils.findRequiredViewAsType(source, R.id.ultimateRecyclerView, "field 'ultimateRecyclerView'", UltimateRecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // v_bar is looked up without a type, as a plain View.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target field is cleared before the views are nulled, so a second unbind call finds null
    // and throws.
    MessageListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ultimateRecyclerView = null;
    target.ivBack = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.v_bar = null;
  }
}
