/*
 * Links the picture, name and description views of one nutrient row in CrowdNutritionActivity to
 * its ViewHolder. The constructor looks up three views in the row's root and assigns them.
 * unbind() nulls those three fields and drops the holder reference, and it may be called only
 * once.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class CrowdNutritionActivity$NutritionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CrowdNutritionActivity.NutritionAdapter.ViewHolder target;

  @UiThread
  public CrowdNutritionActivity$NutritionAdapter$ViewHolder_ViewBinding(
      CrowdNutritionActivity.NutritionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if the row layout lacks the id or the view has
    // another type.
    target.img_nutrient_pic = Utils.findRequiredViewAsType(source, R.id.img_nutrient_pic, "field 'img_nutrient_pic'", ImageView.class);
    target.tv_nutrient_name = Utils.findRequiredViewAsType(source, R.id.tv_nutrient_name, "field 'tv_nutrient_name'", TextView.class);
    target.tv_nutrient_describe = Utils.findRequiredViewAsType(source, R.id.tv_nutrient_describe, "field 'tv_nutrient_describe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdNutritionActivity.NutritionAdapter.ViewHolder target = this.target;
    // A cleared binding throws on a second unbind() rather than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_nutrient_pic = null;
    target.tv_nutrient_name = null;
    target.tv_nutrient_describe = null;
  }
}
