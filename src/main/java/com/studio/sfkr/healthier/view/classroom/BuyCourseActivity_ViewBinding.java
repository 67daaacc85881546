/*
 * Links BuyCourseActivity's annotated view fields to the views found by id under a root view. It
 * routes clicks on iv_back and tv_pay to the activity's onClicked. The constructor performs every
 * lookup, and unbind reverses it by nulling each field and detaching both click listeners. The
 * stored target doubles as a flag, so unbind can run only once.
 */
package com.studio.sfkr.healthier.view.classroom;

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
import com.studio.sfkr.healthier.common.ui.RoundImageView;

public class BuyCourseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. It is null afterwards, which marks the binding as cleared.
   */
  private BuyCourseActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View ivBackView;

  private View tvPayView;

  @UiThread
  public BuyCourseActivity_ViewBinding(BuyCourseActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCourseActivity_ViewBinding(final BuyCourseActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the layout, so every bound view must
    // exist in activity_buy_course.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The description names both the field and the method so that a lookup failure reports what
    // depends on this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.riv_img = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'riv_img'", RoundImageView.class);
    target.tv_course_title = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tv_course_title'", TextView.class);
    target.tv_show_price = Utils.findRequiredViewAsType(source, R.id.tv_show_price, "field 'tv_show_price'", TextView.class);
    target.tv_ky_points = Utils.findRequiredViewAsType(source, R.id.tv_ky_points, "field 'tv_ky_points'", TextView.class);
    target.tv_ky_money = Utils.findRequiredViewAsType(source, R.id.tv_ky_money, "field 'tv_ky_money'", TextView.class);
    target.tv_points_text = Utils.findRequiredViewAsType(source, R.id.tv_points_text, "field 'tv_points_text'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.tv_money_text = Utils.findRequiredViewAsType(source, R.id.tv_money_text, "field 'tv_money_text'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.ll_pay_way = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'll_pay_way'", LinearLayout.class);
    // Bound with a debounced listener like iv_back, so a quick double tap on pay reaches
    // onClicked, and thus createOrder, only once.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClicked'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.rv_pay_way_list = Utils.findRequiredViewAsType(source, R.id.rv_pay_way_list, "field 'rv_pay_way_list'", RecyclerView.class);
    target.ll_kyjf = Utils.findRequiredViewAsType(source, R.id.ll_kyjf, "field 'll_kyjf'", LinearLayout.class);
    target.v_line1 = Utils.findRequiredView(source, R.id.v_line1, "field 'v_line1'");
    target.ll_kyye = Utils.findRequiredViewAsType(source, R.id.ll_kyye, "field 'll_kyye'", LinearLayout.class);
    target.v_line2 = Utils.findRequiredView(source, R.id.v_line2, "field 'v_line2'");
    target.v_line3 = Utils.findRequiredView(source, R.id.v_line3, "field 'v_line3'");
    target.ll_yfje = Utils.findRequiredViewAsType(source, R.id.ll_yfje, "field 'll_yfje'", LinearLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCourseActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding stops holding the
    // activity even if nulling fails partway.
    this.target = null;

    target.v_bar = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.riv_img = null;
    target.tv_course_title = null;
    target.tv_show_price = null;
    target.tv_ky_points = null;
    target.tv_ky_money = null;
    target.tv_points_text = null;
    target.tv_points = null;
    target.tv_money_text = null;
    target.tv_money = null;
    target.ll_pay_way = null;
    target.tv_pay = null;
    target.tv_pay_money = null;
    target.rv_pay_way_list = null;
    target.ll_kyjf = null;
    target.v_line1 = null;
    target.ll_kyye = null;
    target.v_line2 = null;
    target.v_line3 = null;
    target.ll_yfje = null;
    target.tv_num = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
