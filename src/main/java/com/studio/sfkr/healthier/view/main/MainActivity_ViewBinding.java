/*
 * Binds MainActivity's pager, indicator and badge text view to its fields by id, searching the
 * window's decor view unless a root view is given. unbind nulls those fields and throws
 * IllegalStateException if called a second time.
 */
package com.studio.sfkr.healthier.view.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.ui.viewpager.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The view with this id must be a NoScrollViewPager, otherwise binding fails immediately.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.nscroll_vp_main, "field 'mViewPager'", NoScrollViewPager.class);
    target.mi_indicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'mi_indicator'", MagicIndicator.class);
    target.wgt_badge = Utils.findRequiredViewAsType(source, R.id.wgt_badge, "field 'wgt_badge'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.mViewPager = null;
    target.mi_indicator = null;
    target.wgt_badge = null;
  }
}
