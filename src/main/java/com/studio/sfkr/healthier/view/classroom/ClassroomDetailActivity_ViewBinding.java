/*
 * Looks up the views of the classroom detail screen by resource id and stores each one into a
 * field of the given ClassroomDetailActivity. unbind clears those fields again. Construction does
 * every lookup at once, and unbind may run only once afterwards, because it nulls the stored
 * target and throws on a second call.
 */
package com.studio.sfkr.healthier.view.classroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.studio.sfkr.healthier.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep it as an Unbinder and release the views
 * through unbind().
 */
public class ClassroomDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and nulled by unbind, which
   * also marks the binding as already released.
   */
  private ClassroomDetailActivity target;

  @UiThread
  public ClassroomDetailActivity_ViewBinding(ClassroomDetailActivity target) {
    // With no root given, the window's decor view is searched. Every id below must therefore exist
    // somewhere in the activity's view tree, which needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassroomDetailActivity_ViewBinding(ClassroomDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type. A layout change that drops or retypes any of these views breaks construction
    // instead of leaving a null field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_classroom = Utils.findRequiredViewAsType(source, R.id.ll_classroom, "field 'll_classroom'", LinearLayout.class);
    target.ll_classroom_list = Utils.findRequiredViewAsType(source, R.id.ll_classroom_list, "field 'll_classroom_list'", LinearLayout.class);
    target.rl_classroom_more = Utils.findRequiredViewAsType(source, R.id.rl_classroom_more, "field 'rl_classroom_more'", RelativeLayout.class);
    target.ll_classroom_lecturer = Utils.findRequiredViewAsType(source, R.id.ll_classroom_lecturer, "field 'll_classroom_lecturer'", LinearLayout.class);
    target.ll_classroom_lecturer_list = Utils.findRequiredViewAsType(source, R.id.ll_classroom_lecturer_list, "field 'll_classroom_lecturer_list'", LinearLayout.class);
    target.tv_classroom_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_classroom_detail_title, "field 'tv_classroom_detail_title'", TextView.class);
    target.tv_classroom_detail_price = Utils.findRequiredViewAsType(source, R.id.tv_classroom_detail_price, "field 'tv_classroom_detail_price'", TextView.class);
    target.tv_classroom_detail_sum = Utils.findRequiredViewAsType(source, R.id.tv_classroom_detail_sum, "field 'tv_classroom_detail_sum'", TextView.class);
    // Despite its prefix, this field is bound as a TextView, so the view under rl_classroom_sum
    // must be a TextView.
    target.rl_classroom_sum = Utils.findRequiredViewAsType(source, R.id.rl_classroom_sum, "field 'rl_classroom_sum'", TextView.class);
    target.rl_dialog_classroom_list = Utils.findRequiredViewAsType(source, R.id.rl_dialog_classroom_list, "field 'rl_dialog_classroom_list'", RelativeLayout.class);
    target.tv_dialog_classroom_sum = Utils.findRequiredViewAsType(source, R.id.tv_dialog_classroom_sum, "field 'tv_dialog_classroom_sum'", TextView.class);
    target.tv_dialog_classroom_close = Utils.findRequiredViewAsType(source, R.id.tv_dialog_classroom_close, "field 'tv_dialog_classroom_close'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassroomDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the activity holds no views from its layout after unbind;
    // every field is null from here on.
    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.mAliyunVodPlayerView = null;
    target.recyclerview = null;
    target.ll_classroom = null;
    target.ll_classroom_list = null;
    target.rl_classroom_more = null;
    target.ll_classroom_lecturer = null;
    target.ll_classroom_lecturer_list = null;
    target.tv_classroom_detail_title = null;
    target.tv_classroom_detail_price = null;
    target.tv_classroom_detail_sum = null;
    target.rl_classroom_sum = null;
    target.rl_dialog_classroom_list = null;
    target.tv_dialog_classroom_sum = null;
    target.tv_dialog_classroom_close = null;
  }
}
