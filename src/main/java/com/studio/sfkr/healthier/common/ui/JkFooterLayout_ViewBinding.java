/*
 * Fills the footer's text and frame fields by id. The search starts from the footer itself.
 * unbind() nulls both fields, and a second call throws.
 */
package com.studio.sfkr.healthier.common.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class JkFooterLayout_ViewBinding implements Unbinder {
  private JkFooterLayout target;

  public JkFooterLayout_ViewBinding(JkFooterLayout target) {
    // The footer inflates its layout into itself, so it serves as its own lookup root.
    this(target, target);
  }

  public JkFooterLayout_ViewBinding(JkFooterLayout target, View source) {
    this.target = target;

    target.mFooterText = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_tv, "field 'mFooterText'", TextView.class);
    target.flFooter = Utils.findRequiredViewAsType(source, R.id.fl_footer, "field 'flFooter'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    JkFooterLayout target = this.target;
    // target doubles as the bound marker; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFooterText = null;
    target.flFooter = null;
  }
}
