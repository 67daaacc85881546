/*
 * Binds the name and detail text views of a food row to a CategoriesListAdapter holder, and clears
 * both fields in unbind. Lookups run once, in the constructor, and fail at once if an id is
 * missing from the row layout.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class FootIngredientActivity$CategoriesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FootIngredientActivity.CategoriesListAdapter.ViewHolder target;

  @UiThread
  public FootIngredientActivity$CategoriesListAdapter$ViewHolder_ViewBinding(FootIngredientActivity.CategoriesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_item_categories_name = Utils.findRequiredViewAsType(source, R.id.tv_item_categories_name, "field 'tv_item_categories_name'", TextView.class);
    target.tv_item_categories_context = Utils.findRequiredViewAsType(source, R.id.tv_item_categories_context, "field 'tv_item_categories_context'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootIngredientActivity.CategoriesListAdapter.ViewHolder target = this.target;
    // unbind may run only once; calling it again throws, since the target reference is dropped
    // before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_categories_name = null;
    target.tv_item_categories_context = null;
  }
}
