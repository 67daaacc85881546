/*
 * Binds the three view fields of a CategoriesAdapter row holder to views found by id in the row
 * view, and clears them again on unbind. The constructor does every lookup at once. unbind works
 * only once: it drops the stored holder, so a second call throws.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class FootNutrientActivity$CategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FootNutrientActivity.CategoriesAdapter.ViewHolder target;

  public FootNutrientActivity$CategoriesAdapter$ViewHolder_ViewBinding(FootNutrientActivity.CategoriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class, and
    // the quoted field name goes into that error.
    target.item_categories = Utils.findRequiredViewAsType(source, R.id.item_categories, "field 'item_categories'", RelativeLayout.class);
    target.tv_item_categories_name = Utils.findRequiredViewAsType(source, R.id.tv_item_categories_name, "field 'tv_item_categories_name'", TextView.class);
    target.item_categories_line = Utils.findRequiredViewAsType(source, R.id.item_categories_line, "field 'item_categories_line'", TextView.class);
  }

  @Override
  public void unbind() {
    FootNutrientActivity.CategoriesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the holder reference first makes any later unbind hit the check above.
    this.target = null;

    target.item_categories = null;
    target.tv_item_categories_name = null;
    target.item_categories_line = null;
  }
}
