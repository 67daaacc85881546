/*
 * Connects MaterialCircleFragment to its layout. The constructor finds the recycler view under the
 * given root and stores it in the fragment, and unbind clears that field again.
 */
package com.studio.sfkr.healthier.view.my.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.studio.sfkr.healthier.R;

public class MaterialCircleFragment_ViewBinding implements Unbinder {
  private MaterialCircleFragment target;

  public MaterialCircleFragment_ViewBinding(MaterialCircleFragment target, View source) {
    this.target = target;

    target.ultimateRecyclerView = Utils.findRequiredViewAsType(source, R.id.ultimateRecyclerView, "field 'ultimateRecyclerView'", UltimateRecyclerView.class);
  }

  @Override
  public void unbind() {
    MaterialCircleFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ultimateRecyclerView = null;
  }
}
