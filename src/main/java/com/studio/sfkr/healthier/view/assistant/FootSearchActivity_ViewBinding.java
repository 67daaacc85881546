/*
 * Binds the food search screen's header controls, search box and pull-to-refresh list to the
 * activity's fields, and clears them on unbind. The activity's text listener and list setup use
 * these fields, so binding has to finish before initView runs.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.studio.sfkr.healthier.R;

public class FootSearchActivity_ViewBinding implements Unbinder {
  private FootSearchActivity target;

  @UiThread
  public FootSearchActivity_ViewBinding(FootSearchActivity target) {
    // Without an explicit root, lookups search the window's decor view, which contains the layout
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootSearchActivity_ViewBinding(FootSearchActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    // The search box must be an EditText, because the activity attaches a TextWatcher to it.
    target.ed_foot_search = Utils.findRequiredViewAsType(source, R.id.ed_foot_search, "field 'ed_foot_search'", EditText.class);
    target.rcy_foot_list = Utils.findRequiredViewAsType(source, R.id.rcy_foot_list, "field 'rcy_foot_list'", UltimateRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootSearchActivity target = this.target;
    // Binding can be undone only once. A repeated unbind throws because the target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.ed_foot_search = null;
    target.rcy_foot_list = null;
  }
}
