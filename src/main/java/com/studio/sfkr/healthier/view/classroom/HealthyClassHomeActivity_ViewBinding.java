/*
 * Connects HealthyClassHomeActivity to its layout. The constructor looks up each required view by
 * id, casts it into the matching activity field, and gives four clickable views a debouncing
 * listener that forwards to onClickedView. References to those clickable views are kept so that
 * unbind can detach their listeners and clear every field, after which this binding can't be used
 * again.
 */
package com.studio.sfkr.healthier.view.classroom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.ui.BannerLayout;

public class HealthyClassHomeActivity_ViewBinding implements Unbinder {
  private HealthyClassHomeActivity target;

  /**
   * Kept only so unbind can remove the click listeners. ll_study_dietitian_more and
   * ed_course_search have no activity field at all.
   */
  private View ivBackView;
  private View tvRightView;
  private View llStudyDietitianMoreView;
  private View edCourseSearchView;

  public HealthyClassHomeActivity_ViewBinding(HealthyClassHomeActivity target) {
    // The one-argument form searches the whole window through the decor view, so setContentView
    // must have run first, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public HealthyClassHomeActivity_ViewBinding(final HealthyClassHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is missing from
    // the layout, so a layout change fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickedView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which guards against double navigation
    // from one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickedView(clicked);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClickedView'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickedView(clicked);
      }
    });
    target.bl_Banner = Utils.findRequiredViewAsType(source, R.id.bl_home_banner, "field 'bl_Banner'", BannerLayout.class);
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    target.rv_teacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rv_teacher'", RecyclerView.class);
    target.rv_class_list = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'rv_class_list'", RecyclerView.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    // v_bar is stored as a plain View, so no cast is needed.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    view = Utils.findRequiredView(source, R.id.ll_study_dietitian_more, "method 'onClickedView'");
    llStudyDietitianMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickedView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_course_search, "method 'onClickedView'");
    edCourseSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickedView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HealthyClassHomeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.bl_Banner = null;
    target.rv_type = null;
    target.rv_teacher = null;
    target.rv_class_list = null;
    target.rl_banner = null;
    target.v_bar = null;

    // Listeners are removed so the views no longer hold a reference back to the activity through
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llStudyDietitianMoreView.setOnClickListener(null);
    llStudyDietitianMoreView = null;
    edCourseSearchView.setOnClickListener(null);
    edCourseSearchView = null;
  }
}
