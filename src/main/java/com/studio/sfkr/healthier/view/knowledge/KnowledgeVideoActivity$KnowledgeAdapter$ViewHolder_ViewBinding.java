/*
 * Connects the item views of a KnowledgeAdapter.ViewHolder to its fields and later releases them.
 * The constructor looks up each required view by id inside the row's root view, checks its type
 * and stores it on the holder. unbind clears those references and may run only once per binding.
 */
package com.studio.sfkr.healthier.view.knowledge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class KnowledgeVideoActivity$KnowledgeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KnowledgeVideoActivity.KnowledgeAdapter.ViewHolder target;

  @UiThread
  public KnowledgeVideoActivity$KnowledgeAdapter$ViewHolder_ViewBinding(KnowledgeVideoActivity.KnowledgeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the row layout
    // or the view found is not of the given class. The layout ids and these types must therefore
    // stay in step.
    target.fl_img = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'fl_img'", FrameLayout.class);
    target.img_item_study_knowledge_head = Utils.findRequiredViewAsType(source, R.id.img_item_study_knowledge_head, "field 'img_item_study_knowledge_head'", ImageView.class);
    target.tv_item_study_knowledge_title = Utils.findRequiredViewAsType(source, R.id.tv_item_study_knowledge_title, "field 'tv_item_study_knowledge_title'", TextView.class);
    target.img_item_study_knowledge_pv = Utils.findRequiredViewAsType(source, R.id.img_item_study_knowledge_pv, "field 'img_item_study_knowledge_pv'", TextView.class);
    target.iv_item_study_knowledge_img = Utils.findRequiredViewAsType(source, R.id.iv_item_study_knowledge_img, "field 'iv_item_study_knowledge_img'", ImageView.class);
    target.img_item_study_knowledge_name = Utils.findRequiredViewAsType(source, R.id.img_item_study_knowledge_name, "field 'img_item_study_knowledge_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeVideoActivity.KnowledgeAdapter.ViewHolder target = this.target;
    // A second unbind call fails this check, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_img = null;
    target.img_item_study_knowledge_head = null;
    target.tv_item_study_knowledge_title = null;
    target.img_item_study_knowledge_pv = null;
    target.iv_item_study_knowledge_img = null;
    target.img_item_study_knowledge_name = null;
  }
}
