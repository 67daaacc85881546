/*
 * Binds the name and context text views of a CategoriesListAdapter row holder to views found by id
 * in the row view, and nulls them on unbind. A second unbind throws because the stored holder is
 * already cleared.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class FootNutrientActivity$CategoriesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FootNutrientActivity.CategoriesListAdapter.ViewHolder target;

  public FootNutrientActivity$CategoriesListAdapter$ViewHolder_ViewBinding(FootNutrientActivity.CategoriesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not a TextView.
    target.tv_item_categories_name = Utils.findRequiredViewAsType(source, R.id.tv_item_categories_name, "field 'tv_item_categories_name'", TextView.class);
    target.tv_item_categories_context = Utils.findRequiredViewAsType(source, R.id.tv_item_categories_context, "field 'tv_item_categories_context'", TextView.class);
  }

  @Override
  public void unbind() {
    FootNutrientActivity.CategoriesListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, target is null, so repeated unbinds are rejected above.
    this.target = null;

    target.tv_item_categories_name = null;
    target.tv_item_categories_context = null;
  }
}
