/*
 * Links the header, the tag container, the hint text and both nutrient lists in the
 * CrowdNutritionActivity layout to the activity's fields. The one-argument constructor uses the
 * window's decor view as the search root, and the two-argument constructor accepts any root.
 * unbind() sets all ten fields back to null and refuses a second call.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class CrowdNutritionActivity_ViewBinding implements Unbinder {
  private CrowdNutritionActivity target;

  @UiThread
  public CrowdNutritionActivity_ViewBinding(CrowdNutritionActivity target) {
    // Searching from the decor view reaches every view id in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrowdNutritionActivity_ViewBinding(CrowdNutritionActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // v_bar is bound as a plain View because it only serves as the ImmersionBar title bar.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.ll_recommend_list = Utils.findRequiredViewAsType(source, R.id.ll_recommend_list, "field 'll_recommend_list'", LinearLayout.class);
    target.ll_vigilant_list = Utils.findRequiredViewAsType(source, R.id.ll_vigilant_list, "field 'll_vigilant_list'", LinearLayout.class);
    target.tv_foot_exchange_hint = Utils.findRequiredViewAsType(source, R.id.tv_foot_exchange_hint, "field 'tv_foot_exchange_hint'", TextView.class);
    // rcy_foot_categories must be a LinearLayout in the layout, because addTagView adds the tag
    // rows to it directly.
    target.rcy_foot_categories = Utils.findRequiredViewAsType(source, R.id.rcy_foot_categories, "field 'rcy_foot_categories'", LinearLayout.class);
    // Both lists must be RecyclerViews, or the typed lookup fails while onCreate is binding the
    // views.
    target.rcy_recommend_list = Utils.findRequiredViewAsType(source, R.id.rcy_recommend_list, "field 'rcy_recommend_list'", RecyclerView.class);
    target.rcy_vigilant_list = Utils.findRequiredViewAsType(source, R.id.rcy_vigilant_list, "field 'rcy_vigilant_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdNutritionActivity target = this.target;
    // The null check together with clearing this.target allows each binding to be released once; a
    // second unbind() throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these views from the activity's code will find null fields.
    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.ll_recommend_list = null;
    target.ll_vigilant_list = null;
    target.tv_foot_exchange_hint = null;
    target.rcy_foot_categories = null;
    target.rcy_recommend_list = null;
    target.rcy_vigilant_list = null;
  }
}
