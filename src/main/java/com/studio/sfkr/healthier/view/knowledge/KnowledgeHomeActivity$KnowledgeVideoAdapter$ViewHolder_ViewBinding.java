/*
 * Wires the video cell holder of KnowledgeVideoAdapter to its cell layout. The constructor finds
 * seven child views by id and type and stores them in the holder's fields, and unbind clears them
 * again. The holder's constructor runs this lookup through ButterKnife.bind, before bindData ever
 * uses the fields.
 */
package com.studio.sfkr.healthier.view.knowledge;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class KnowledgeHomeActivity$KnowledgeVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind, where null marks the binding as released.
   */
  private KnowledgeHomeActivity.KnowledgeVideoAdapter.ViewHolder target;

  public KnowledgeHomeActivity$KnowledgeVideoAdapter$ViewHolder_ViewBinding(
      KnowledgeHomeActivity.KnowledgeVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup throws if its id is absent or the view is not of the given class. The quoted
    // text names the holder field, so a mismatch between layout and holder shows up in the
    // exception message.
    target.fl_img = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'fl_img'", FrameLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_college_class_free = Utils.findRequiredViewAsType(source, R.id.tv_college_class_free, "field 'tv_college_class_free'", TextView.class);
    target.tv_college_class_sum = Utils.findRequiredViewAsType(source, R.id.tv_college_class_sum, "field 'tv_college_class_sum'", TextView.class);
  }

  @Override
  public void unbind() {
    KnowledgeHomeActivity.KnowledgeVideoAdapter.ViewHolder target = this.target;
    // Calling unbind twice hits this check, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_img = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.iv_head = null;
    target.tvName = null;
    target.tv_college_class_free = null;
    target.tv_college_class_sum = null;
  }
}
