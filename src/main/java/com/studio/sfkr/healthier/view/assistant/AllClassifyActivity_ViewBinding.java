/*
 * Links the header and grid views in the AllClassifyActivity layout to the activity's fields. The
 * one-argument constructor searches the whole window, and the two-argument constructor searches a
 * given root. unbind() sets each bound field back to null and can run only once.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class AllClassifyActivity_ViewBinding implements Unbinder {
  private AllClassifyActivity target;

  @UiThread
  public AllClassifyActivity_ViewBinding(AllClassifyActivity target) {
    // The window's decor view is the root of the activity's whole view tree, so every id in the
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllClassifyActivity_ViewBinding(AllClassifyActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // v_bar needs no particular widget type, because it is only passed to ImmersionBar as the
    // title bar.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    // As with the other lookups, a missing or wrongly typed view fails here during onCreate rather
    // than later on first use.
    target.rcy_all_classify = Utils.findRequiredViewAsType(source, R.id.rcy_all_classify, "field 'rcy_all_classify'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllClassifyActivity target = this.target;
    // Clearing this.target before the fields makes a repeated unbind() throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.rcy_all_classify = null;
  }
}
