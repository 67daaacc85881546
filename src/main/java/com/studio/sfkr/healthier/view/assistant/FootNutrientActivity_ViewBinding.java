/*
 * Binds the food nutrient screen's header controls, category strip, food list, horizontal tag
 * scroller and description panels to the activity's fields, and clears them again. The
 * constructors look up each id under a root view and store it in the target. unbind later nulls
 * the same fields, and a binder may be unbound only once.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.studio.sfkr.healthier.R;

public class FootNutrientActivity_ViewBinding implements Unbinder {
  private FootNutrientActivity target;

  @UiThread
  public FootNutrientActivity_ViewBinding(FootNutrientActivity target) {
    // With no explicit root, lookups start from the window's decor view, so every id in the
    // activity's content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootNutrientActivity_ViewBinding(FootNutrientActivity target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field in its message, if the id is missing from the
    // layout or the view is not of the given class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This one uses the untyped lookup because the field is a plain View, so any widget class at
    // this id is accepted.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.rcy_foot_categories = Utils.findRequiredViewAsType(source, R.id.rcy_foot_categories, "field 'rcy_foot_categories'", LinearLayout.class);
    target.rcy_foot_list = Utils.findRequiredViewAsType(source, R.id.rcy_foot_list, "field 'rcy_foot_list'", UltimateRecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", HorizontalScrollView.class);
    target.ll_nutrient_tags = Utils.findRequiredViewAsType(source, R.id.ll_nutrient_tags, "field 'll_nutrient_tags'", LinearLayout.class);
    target.tv_nutrient_describe = Utils.findRequiredViewAsType(source, R.id.tv_nutrient_describe, "field 'tv_nutrient_describe'", TextView.class);
    target.rl_nutrient_describe = Utils.findRequiredViewAsType(source, R.id.rl_nutrient_describe, "field 'rl_nutrient_describe'", RelativeLayout.class);
    target.rl_more_tabs = Utils.findRequiredViewAsType(source, R.id.rl_more_tabs, "field 'rl_more_tabs'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootNutrientActivity target = this.target;
    // Clearing this.target first makes a second unbind throw instead of silently nulling fields
    // that may already have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the activity from holding views after they are released.
    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.rcy_foot_categories = null;
    target.rcy_foot_list = null;
    target.scroll = null;
    target.ll_nutrient_tags = null;
    target.tv_nutrient_describe = null;
    target.rl_nutrient_describe = null;
    target.rl_more_tabs = null;
  }
}
