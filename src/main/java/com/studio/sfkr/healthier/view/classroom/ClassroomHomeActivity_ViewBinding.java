/*
 * Finds the title bar, banner and category list container of the classroom home screen, stores
 * them into ClassroomHomeActivity's fields, and clears them on unbind. ButterKnife.bind(this) in
 * onCreate runs after setContentView, so the lookups search the window's decor view once the
 * layout is in place.
 */
package com.studio.sfkr.healthier.view.classroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.ui.BannerLayout;

public class ClassroomHomeActivity_ViewBinding implements Unbinder {
  private ClassroomHomeActivity target;

  @UiThread
  public ClassroomHomeActivity_ViewBinding(ClassroomHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassroomHomeActivity_ViewBinding(ClassroomHomeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as BannerLayout, so the view at bl_home_banner must be that type or construction
    // fails.
    target.bl_Banner = Utils.findRequiredViewAsType(source, R.id.bl_home_banner, "field 'bl_Banner'", BannerLayout.class);
    target.ll_classroom_list = Utils.findRequiredViewAsType(source, R.id.ll_classroom_list, "field 'll_classroom_list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassroomHomeActivity target = this.target;
    // Throws on a second unbind, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.bl_Banner = null;
    target.ll_classroom_list = null;
  }
}
