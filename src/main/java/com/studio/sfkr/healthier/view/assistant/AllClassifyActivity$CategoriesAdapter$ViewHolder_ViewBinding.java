/*
 * Links the one name label in an AllClassifyActivity category cell to its view. The constructor
 * looks up the view and stores it in the holder's field. unbind() clears that field and the stored
 * holder, so the binding can be released only once.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class AllClassifyActivity$CategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllClassifyActivity.CategoriesAdapter.ViewHolder target;

  @UiThread
  public AllClassifyActivity$CategoriesAdapter$ViewHolder_ViewBinding(
      AllClassifyActivity.CategoriesAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the cell layout has no tv_item_classify_name view or
    // that view is not a TextView, naming the field in its message.
    target.tv_item_classify_name = Utils.findRequiredViewAsType(source, R.id.tv_item_classify_name, "field 'tv_item_classify_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllClassifyActivity.CategoriesAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so callers must unbind each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_classify_name = null;
  }
}
