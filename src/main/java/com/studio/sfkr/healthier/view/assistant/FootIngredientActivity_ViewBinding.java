/*
 * Binds the activity's header, category strip, food list and search row views to its fields, and
 * nulls them again in unbind. The one-argument constructor searches the whole window's decor view.
 * The two-argument form searches a given root view instead. Both need the content view to be set
 * already, since a missing view fails the lookup. After unbind, the activity's view fields are
 * null, and the same binding object cannot be unbound a second time.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.studio.sfkr.healthier.R;

public class FootIngredientActivity_ViewBinding implements Unbinder {
  private FootIngredientActivity target;

  @UiThread
  public FootIngredientActivity_ViewBinding(FootIngredientActivity target) {
    // The decor view is the window's top view, so it covers every view set through setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootIngredientActivity_ViewBinding(FootIngredientActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, naming the field in
    // the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // v_bar needs no cast, so the plain View lookup is used.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_foot_exchange_hint = Utils.findRequiredViewAsType(source, R.id.tv_foot_exchange_hint, "field 'tv_foot_exchange_hint'", TextView.class);
    target.rcy_foot_categories = Utils.findRequiredViewAsType(source, R.id.rcy_foot_categories, "field 'rcy_foot_categories'", LinearLayout.class);
    target.rcy_foot_list = Utils.findRequiredViewAsType(source, R.id.rcy_foot_list, "field 'rcy_foot_list'", UltimateRecyclerView.class);
    target.rl_foot_search = Utils.findRequiredViewAsType(source, R.id.rl_foot_search, "field 'rl_foot_search'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootIngredientActivity target = this.target;
    // A repeated unbind throws here. The target reference is cleared first so this binding counts
    // as cleared from this point on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.tv_foot_exchange_hint = null;
    target.rcy_foot_categories = null;
    target.rcy_foot_list = null;
    target.rl_foot_search = null;
  }
}
