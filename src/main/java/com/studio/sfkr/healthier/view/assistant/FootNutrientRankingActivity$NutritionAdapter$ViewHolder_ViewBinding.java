/*
 * Binds one nutrient row's picture, name and description views to a ranking adapter view holder,
 * and releases them on unbind. The ranking activity's ViewHolder constructor calls
 * ButterKnife.bind, which reaches this constructor with the row's item view as the root.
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

public class FootNutrientRankingActivity$NutritionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FootNutrientRankingActivity.NutritionAdapter.ViewHolder target;

  @UiThread
  public FootNutrientRankingActivity$NutritionAdapter$ViewHolder_ViewBinding(FootNutrientRankingActivity.NutritionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups are limited to the row view, so ids repeated in other rows never clash.
    target.img_nutrient_pic = Utils.findRequiredViewAsType(source, R.id.img_nutrient_pic, "field 'img_nutrient_pic'", ImageView.class);
    target.tv_nutrient_name = Utils.findRequiredViewAsType(source, R.id.tv_nutrient_name, "field 'tv_nutrient_name'", TextView.class);
    target.tv_nutrient_describe = Utils.findRequiredViewAsType(source, R.id.tv_nutrient_describe, "field 'tv_nutrient_describe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootNutrientRankingActivity.NutritionAdapter.ViewHolder target = this.target;
    // A second unbind on the same binder throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_nutrient_pic = null;
    target.tv_nutrient_name = null;
    target.tv_nutrient_describe = null;
  }
}
