/*
 * Connects an AddListAdapter.ItemViewHolder to the views of one item_add_product row. The
 * constructor looks up each required view under the row and stores it in the holder's fields, and
 * unbind sets those fields back to null. Calls must go in that order, and unbind succeeds only
 * once per binding.
 */
package com.studio.sfkr.healthier.view.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class AddProductActivity$AddListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null means the bindings were already cleared.
   */
  private AddProductActivity.AddListAdapter.ItemViewHolder target;

  @UiThread
  public AddProductActivity$AddListAdapter$ItemViewHolder_ViewBinding(AddProductActivity.AddListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type. The quoted string
    // names the field in that error.
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", ImageView.class);
    target.tvProductStatus = Utils.findRequiredViewAsType(source, R.id.tv_product_status, "field 'tvProductStatus'", TextView.class);
    // tvChk is looked up as an ImageView, matching the field's declared type.
    target.tvChk = Utils.findRequiredViewAsType(source, R.id.tv_chk, "field 'tvChk'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductContent = Utils.findRequiredViewAsType(source, R.id.tv_product_content, "field 'tvProductContent'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    // occupied_view is kept as a plain View, so no cast is needed.
    target.occupied_view = Utils.findRequiredView(source, R.id.occupied_view, "field 'occupied_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProductActivity.AddListAdapter.ItemViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductImg = null;
    target.tvProductStatus = null;
    target.tvChk = null;
    target.tvProductName = null;
    target.tvProductContent = null;
    target.tvProductPrice = null;
    target.occupied_view = null;
  }
}
