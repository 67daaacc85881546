/*
 * Connects each view field of a KnowledgeAdapter.ViewHolder to its view in an inflated item
 * layout, and later releases those references. The constructor looks up all thirteen fields in the
 * given source view by resource id. unbind sets the same thirteen fields back to null. The holder
 * kept in target links the two calls, so each binding can be cleared exactly once.
 */
package com.studio.sfkr.healthier.view.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class StudyFragment$KnowledgeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudyFragment.KnowledgeAdapter.ViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws if an id is missing from source or its view is not of the
   * requested class, so a layout that lacks any of these ids fails here rather than later in
   * bindData. The quoted field name only feeds that error message.
   */
  public StudyFragment$KnowledgeAdapter$ViewHolder_ViewBinding(StudyFragment.KnowledgeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.fl_img = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'fl_img'", FrameLayout.class);
    target.ll_video_item = Utils.findRequiredViewAsType(source, R.id.ll_video_item, "field 'll_video_item'", LinearLayout.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.img_item_study_knowledge_head = Utils.findRequiredViewAsType(source, R.id.img_item_study_knowledge_head, "field 'img_item_study_knowledge_head'", ImageView.class);
    target.tv_item_study_knowledge_title = Utils.findRequiredViewAsType(source, R.id.tv_item_study_knowledge_title, "field 'tv_item_study_knowledge_title'", TextView.class);
    target.img_item_study_knowledge_pv = Utils.findRequiredViewAsType(source, R.id.img_item_study_knowledge_pv, "field 'img_item_study_knowledge_pv'", TextView.class);
    target.iv_item_study_knowledge_img = Utils.findRequiredViewAsType(source, R.id.iv_item_study_knowledge_img, "field 'iv_item_study_knowledge_img'", ImageView.class);
    target.img_item_study_knowledge_name = Utils.findRequiredViewAsType(source, R.id.img_item_study_knowledge_name, "field 'img_item_study_knowledge_name'", TextView.class);
    target.tv_study_knowledge_title = Utils.findRequiredViewAsType(source, R.id.tv_study_knowledge_title, "field 'tv_study_knowledge_title'", TextView.class);
    target.img_study_knowledge_pic = Utils.findRequiredViewAsType(source, R.id.img_study_knowledge_pic, "field 'img_study_knowledge_pic'", ImageView.class);
    target.tv_study_knowledge_name = Utils.findRequiredViewAsType(source, R.id.tv_study_knowledge_name, "field 'tv_study_knowledge_name'", TextView.class);
    target.tv_study_knowledge_pv = Utils.findRequiredViewAsType(source, R.id.tv_study_knowledge_pv, "field 'tv_study_knowledge_pv'", TextView.class);
    target.img_study_knowledge_video = Utils.findRequiredViewAsType(source, R.id.img_study_knowledge_video, "field 'img_study_knowledge_video'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled before the views are cleared, so a
    // second unbind call hits the null check and throws IllegalStateException instead of clearing
    // twice.
    StudyFragment.KnowledgeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_img = null;
    target.ll_video_item = null;
    target.ll_item = null;
    target.img_item_study_knowledge_head = null;
    target.tv_item_study_knowledge_title = null;
    target.img_item_study_knowledge_pv = null;
    target.iv_item_study_knowledge_img = null;
    target.img_item_study_knowledge_name = null;
    target.tv_study_knowledge_title = null;
    target.img_study_knowledge_pic = null;
    target.tv_study_knowledge_name = null;
    target.tv_study_knowledge_pv = null;
    target.img_study_knowledge_video = null;
  }
}
