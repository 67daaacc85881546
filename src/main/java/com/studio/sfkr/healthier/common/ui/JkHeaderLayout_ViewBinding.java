/*
 * Fills the header's text and frame fields by id. The search starts from the header itself.
 * unbind() nulls both fields once.
 */
package com.studio.sfkr.healthier.common.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class JkHeaderLayout_ViewBinding implements Unbinder {
  private JkHeaderLayout target;

  public JkHeaderLayout_ViewBinding(JkHeaderLayout target) {
    // The header inflates its layout into itself, so it is its own lookup root.
    this(target, target);
  }

  public JkHeaderLayout_ViewBinding(JkHeaderLayout target, View source) {
    this.target = target;

    target.mHeaderText = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_text, "field 'mHeaderText'", TextView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    JkHeaderLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() fail at the check above.
    this.target = null;

    target.mHeaderText = null;
    target.flHead = null;
  }
}
