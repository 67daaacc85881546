/*
 * Binds the three views of a category row (container, name text and underline) to the fields of a
 * CategoriesAdapter holder, and clears them again in unbind. Binding happens once, in the
 * constructor. unbind may run only once per binding object.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class FootIngredientActivity$CategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FootIngredientActivity.CategoriesAdapter.ViewHolder target;

  @UiThread
  public FootIngredientActivity$CategoriesAdapter$ViewHolder_ViewBinding(FootIngredientActivity.CategoriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each ButterKnife lookup throws if the row layout lacks the id or holds a view of another
    // type, so a layout change shows up at bind time.
    target.item_categories = Utils.findRequiredViewAsType(source, R.id.item_categories, "field 'item_categories'", RelativeLayout.class);
    target.tv_item_categories_name = Utils.findRequiredViewAsType(source, R.id.tv_item_categories_name, "field 'tv_item_categories_name'", TextView.class);
    target.item_categories_line = Utils.findRequiredViewAsType(source, R.id.item_categories_line, "field 'item_categories_line'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootIngredientActivity.CategoriesAdapter.ViewHolder target = this.target;
    // A second unbind call fails here; the target is nulled before its fields, so the binding is
    // marked cleared even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_categories = null;
    target.tv_item_categories_name = null;
    target.item_categories_line = null;
  }
}
