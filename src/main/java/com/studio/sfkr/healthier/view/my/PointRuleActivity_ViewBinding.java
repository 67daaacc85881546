/*
 * Connects PointRuleActivity's annotated fields and its click handler to the views of a layout
 * tree. The constructor looks up each required view and stores it in the activity's field. It also
 * gives the advert image and the back arrow debouncing listeners that forward to onClicked. Those
 * two views are kept in their own fields so unbind can detach the listeners later. unbind clears
 * the activity fields and the listeners, and it may be called only once.
 */
package com.studio.sfkr.healthier.view.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.ui.RoundImageView;

public class PointRuleActivity_ViewBinding implements Unbinder {
  private PointRuleActivity target;

  private View view2131296783;

  private View view2131296789;

  public PointRuleActivity_ViewBinding(PointRuleActivity target) {
    // With no source view given, the lookup starts from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PointRuleActivity_ViewBinding(final PointRuleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with a message naming the field, if the id is missing from the
    // layout.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    view = Utils.findRequiredView(source, R.id.iv_ad_img, "field 'iv_ad_img' and method 'onClicked'");
    target.iv_ad_img = Utils.castView(view, R.id.iv_ad_img, "field 'iv_ad_img'", RoundImageView.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.rv_point_list = Utils.findRequiredViewAsType(source, R.id.rv_point_list, "field 'rv_point_list'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_ad_info = Utils.findRequiredViewAsType(source, R.id.tv_ad_info, "field 'tv_ad_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointRuleActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.iv_ad_img = null;
    target.rv_point_list = null;
    target.tvTitle = null;
    target.tv_ad_info = null;

    // Removing the listeners drops their reference to the activity held through target.
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}
