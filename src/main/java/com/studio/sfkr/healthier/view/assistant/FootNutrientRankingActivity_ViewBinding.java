/*
 * Binds the nutrient ranking screen's back and right icons, title, bar spacer and RecyclerView to
 * the activity's fields, and clears them on unbind. The field types here match the activity's
 * declarations, so the list is looked up as a plain RecyclerView.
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

public class FootNutrientRankingActivity_ViewBinding implements Unbinder {
  private FootNutrientRankingActivity target;

  @UiThread
  public FootNutrientRankingActivity_ViewBinding(FootNutrientRankingActivity target) {
    // Lookups start from the decor view when no root is given, which covers the whole content view
    // set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootNutrientRankingActivity_ViewBinding(FootNutrientRankingActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // v_bar is declared as a plain View, so the untyped lookup is used and any widget at that id
    // is accepted.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.rcy_foot_list = Utils.findRequiredViewAsType(source, R.id.rcy_foot_list, "field 'rcy_foot_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootNutrientRankingActivity target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.rcy_foot_list = null;
  }
}
