/*
 * Finds MyCourseActivity's views by id inside a source view, the window's decor view by default,
 * and stores them in the activity's fields. It also wires the back button to onClicked through a
 * debouncing click listener. unbind clears all of these and may run only once.
 */
package com.studio.sfkr.healthier.view.classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.ui.UltimateSlideRecyclerView;

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  /**
   * Keeps the back-button view so unbind can detach its click listener.
   */
  private View view2131296789;

  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stl_tab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stl_tab'", CommonTabLayout.class);
    target.ultimateRecyclerView = Utils.findRequiredViewAsType(source, R.id.urv_recycler, "field 'ultimateRecyclerView'", UltimateSlideRecyclerView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
  }

  @Override
  public void unbind() {
    MyCourseActivity target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.stl_tab = null;
    target.ultimateRecyclerView = null;
    target.v_bar = null;

    // Detaching the listener stops it from calling onClicked on an activity whose bindings are
    // cleared.
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}
