/*
 * Looks up the eight views of one article row inside the row's root view, stores them in the
 * ViewHolder's fields, and sets them back to null on unbind. The constructor has to run before
 * bindData reads those fields. Each instance can unbind only once, because unbind drops its target
 * reference and a second call throws.
 */
package com.studio.sfkr.healthier.view.knowledge;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class KnowledgeArticlesActivity$KnowledgeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private KnowledgeArticlesActivity.KnowledgeAdapter.ViewHolder target;

  public KnowledgeArticlesActivity$KnowledgeAdapter$ViewHolder_ViewBinding(KnowledgeArticlesActivity.KnowledgeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted text names the field in that error. img_item_study_knowledge_pv is looked up as a
    // TextView, matching its field type.
    target.fl_img = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'fl_img'", FrameLayout.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.img_item_study_knowledge_head = Utils.findRequiredViewAsType(source, R.id.img_item_study_knowledge_head, "field 'img_item_study_knowledge_head'", ImageView.class);
    target.tv_item_study_knowledge_title = Utils.findRequiredViewAsType(source, R.id.tv_item_study_knowledge_title, "field 'tv_item_study_knowledge_title'", TextView.class);
    target.img_item_study_knowledge_pv = Utils.findRequiredViewAsType(source, R.id.img_item_study_knowledge_pv, "field 'img_item_study_knowledge_pv'", TextView.class);
    target.iv_item_study_knowledge_img = Utils.findRequiredViewAsType(source, R.id.iv_item_study_knowledge_img, "field 'iv_item_study_knowledge_img'", ImageView.class);
    target.img_item_study_knowledge_name = Utils.findRequiredViewAsType(source, R.id.img_item_study_knowledge_name, "field 'img_item_study_knowledge_name'", TextView.class);
    target.img_item_study_knowledge_level = Utils.findRequiredViewAsType(source, R.id.img_item_study_knowledge_level, "field 'img_item_study_knowledge_level'", ImageView.class);
  }

  @Override
  public void unbind() {
    KnowledgeArticlesActivity.KnowledgeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer reaches the holder.
    this.target = null;

    // After these lines the holder's view fields are null, so bindData must not run on it again.
    target.fl_img = null;
    target.ll_item = null;
    target.img_item_study_knowledge_head = null;
    target.tv_item_study_knowledge_title = null;
    target.img_item_study_knowledge_pv = null;
    target.iv_item_study_knowledge_img = null;
    target.img_item_study_knowledge_name = null;
    target.img_item_study_knowledge_level = null;
  }
}
