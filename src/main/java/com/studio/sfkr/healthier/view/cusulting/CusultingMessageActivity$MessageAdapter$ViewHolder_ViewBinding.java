/*
 * Connects a chat row's holder to its layout by looking up seventeen views, one for each annotated
 * field, by resource id and casting each to its declared widget type. The constructor fills every
 * field at once from the row view, and unbind later clears them all. Left-bubble and right-bubble
 * widgets are both bound, because each row layout holds both bubbles and the adapter picks which
 * one to show.
 */
package com.studio.sfkr.healthier.view.cusulting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class CusultingMessageActivity$MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; unbind sets it to null, and that null value is what
   * marks the bindings as already cleared.
   */
  private CusultingMessageActivity.MessageAdapter.ViewHolder target;

  /**
   * Each lookup is a required one, so a row layout that lacks any of these ids, or has one with a
   * different widget type, fails here, while the holder is being built.
   */
  @UiThread
  public CusultingMessageActivity$MessageAdapter$ViewHolder_ViewBinding(CusultingMessageActivity.MessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the holder field, so a failed lookup reports which field could not be
    // bound.
    target.rl_cusulting_left = Utils.findRequiredViewAsType(source, R.id.rl_cusulting_left, "field 'rl_cusulting_left'", RelativeLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_qa_pic = Utils.findRequiredViewAsType(source, R.id.tv_qa_pic, "field 'tv_qa_pic'", ImageView.class);
    target.tv_content_pic = Utils.findRequiredViewAsType(source, R.id.tv_content_pic, "field 'tv_content_pic'", ImageView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rl_cusulting_right = Utils.findRequiredViewAsType(source, R.id.rl_cusulting_right, "field 'rl_cusulting_right'", RelativeLayout.class);
    target.ll_head_context = Utils.findRequiredViewAsType(source, R.id.ll_head_context, "field 'll_head_context'", LinearLayout.class);
    target.img_head_context_angle = Utils.findRequiredViewAsType(source, R.id.img_head_context_angle, "field 'img_head_context_angle'", ImageView.class);
    target.ivrightImg = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'ivrightImg'", ImageView.class);
    target.tvrightContent = Utils.findRequiredViewAsType(source, R.id.tv_right_content, "field 'tvrightContent'", TextView.class);
    target.tv_right_qa_pic = Utils.findRequiredViewAsType(source, R.id.tv_right_qa_pic, "field 'tv_right_qa_pic'", ImageView.class);
    target.tv_right_description = Utils.findRequiredViewAsType(source, R.id.tv_right_description, "field 'tv_right_description'", TextView.class);
    target.tv_right_content_pic = Utils.findRequiredViewAsType(source, R.id.tv_right_content_pic, "field 'tv_right_content_pic'", ImageView.class);
    target.ll_right_head_context = Utils.findRequiredViewAsType(source, R.id.ll_right_head_context, "field 'll_right_head_context'", LinearLayout.class);
    // The resource id ends in "_angle" but the field is named img_right_head_context; the message
    // text carries the field name.
    target.img_right_head_context = Utils.findRequiredViewAsType(source, R.id.img_right_head_context_angle, "field 'img_right_head_context'", ImageView.class);
  }

  /**
   * Must run on a bound instance: it can be called only once, and after it runs every view field
   * on the holder is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CusultingMessageActivity.MessageAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the holder is released even though
    // its widget fields are still being cleared one by one.
    this.target = null;

    target.rl_cusulting_left = null;
    target.ivImg = null;
    target.tvContent = null;
    target.tv_qa_pic = null;
    target.tv_content_pic = null;
    target.tv_description = null;
    target.tvTime = null;
    target.rl_cusulting_right = null;
    target.ll_head_context = null;
    target.img_head_context_angle = null;
    target.ivrightImg = null;
    target.tvrightContent = null;
    target.tv_right_qa_pic = null;
    target.tv_right_description = null;
    target.tv_right_content_pic = null;
    target.ll_right_head_context = null;
    target.img_right_head_context = null;
  }
}
