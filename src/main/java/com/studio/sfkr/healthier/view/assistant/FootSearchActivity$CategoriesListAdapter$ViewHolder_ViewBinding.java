/*
 * Binds the name and detail text views of one search result row to its view holder, and clears
 * them on unbind. The holder's constructor calls ButterKnife.bind with the row view, which reaches
 * this constructor.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class FootSearchActivity$CategoriesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FootSearchActivity.CategoriesListAdapter.ViewHolder target;

  @UiThread
  public FootSearchActivity$CategoriesListAdapter$ViewHolder_ViewBinding(FootSearchActivity.CategoriesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup fails if the id is missing from the row layout or the view there is not a TextView.
    target.tv_item_categories_name = Utils.findRequiredViewAsType(source, R.id.tv_item_categories_name, "field 'tv_item_categories_name'", TextView.class);
    target.tv_item_categories_context = Utils.findRequiredViewAsType(source, R.id.tv_item_categories_context, "field 'tv_item_categories_context'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootSearchActivity.CategoriesListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because this.target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_categories_name = null;
    target.tv_item_categories_context = null;
  }
}
