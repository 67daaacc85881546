/*
 * Connects AllCourseActivity's view fields to views in its layout by id and routes back-arrow
 * clicks to the activity's onClicked method. unbind clears those fields and the listener again.
 */
package com.studio.sfkr.healthier.view.classroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AllCourseActivity_ViewBinding implements Unbinder {
  private AllCourseActivity target;

  private View ivBackView;

  @UiThread
  public AllCourseActivity_ViewBinding(AllCourseActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCourseActivity_ViewBinding(final AllCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no such id, with the quoted text naming the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks arriving right after one has been handled,
    // so a quick double tap calls onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mi_indicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'mi_indicator'", MagicIndicator.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCourseActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.mi_indicator = null;
    target.rv_list = null;
    target.v_bar = null;

    // The listener is cleared so the back-arrow view no longer holds a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
