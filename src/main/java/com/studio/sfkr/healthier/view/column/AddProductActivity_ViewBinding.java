/*
 * Wires AddProductActivity's fields and click handling to its layout. The constructor finds each
 * required view, assigns the activity's fields, and routes clicks on the cancel text, clear icon,
 * confirm area and back icon to onViewClicked. It keeps those four clicked views so unbind can
 * detach their listeners and clear every reference, and unbind works only once.
 */
package com.studio.sfkr.healthier.view.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.ui.SearchEditText;

public class AddProductActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second unbind checks it and throws.
   */
  private AddProductActivity target;

  /**
   * These four fields keep the views that got click listeners, so unbind can remove them. iv_back
   * has no activity field, so this is the only reference to it.
   */
  private View view2131297879;

  private View view2131296793;

  private View view2131297094;

  private View view2131296789;

  @UiThread
  public AddProductActivity_ViewBinding(AddProductActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProductActivity_ViewBinding(final AddProductActivity target, View source) {
    this.target = target;

    View view;
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    // The error text names both the field and the method that need tv_right, so a missing view
    // reports each use.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297879 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sure, "field 'tvSure' and method 'onViewClicked'");
    // ll_sure is cast to LinearLayout, matching the type of the tvSure field.
    target.tvSure = Utils.castView(view, R.id.ll_sure, "field 'tvSure'", LinearLayout.class);
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // iv_back only gets a click listener; no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.ivClear = null;
    target.tvSure = null;
    target.recyclerview = null;

    // Removing each listener drops the reference from the view back to the activity through the
    // anonymous listener.
    view2131297879.setOnClickListener(null);
    view2131297879 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}
