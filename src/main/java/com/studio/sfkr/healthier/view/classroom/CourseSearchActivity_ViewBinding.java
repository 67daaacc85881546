/*
 * Binds CourseSearchActivity's six view fields from the given root and sends debounced taps on
 * iv_back to onClicked(), which takes no view argument. unbind() may run once: it nulls those six
 * fields and removes the back button's listener, the only listener it attached.
 */
package com.studio.sfkr.healthier.view.classroom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.studio.sfkr.healthier.R;

public class CourseSearchActivity_ViewBinding implements Unbinder {
  private CourseSearchActivity target;

  /**
   * Holds the back button so that unbind() can detach its listener.
   */
  private View view2131296789;

  public CourseSearchActivity_ViewBinding(CourseSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException when its id is missing under source or the view has
   * the wrong class.
   */
  public CourseSearchActivity_ViewBinding(final CourseSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked();
      }
    });
    // The remaining five views have no click handler and are only found and cast.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ed_course_search = Utils.findRequiredViewAsType(source, R.id.ed_course_search, "field 'ed_course_search'", EditText.class);
    target.rcy_course_list = Utils.findRequiredViewAsType(source, R.id.rcy_course_list, "field 'rcy_course_list'", UltimateRecyclerView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
  }

  @Override
  public void unbind() {
    CourseSearchActivity target = this.target;
    // A second unbind() fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.ed_course_search = null;
    target.rcy_course_list = null;
    target.v_bar = null;

    // Detaching the listener drops its captured reference to the activity.
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}
