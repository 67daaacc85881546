/*
 * Looks up fourteen views of KnowledgeHomeActivity inside a root view and stores each in the
 * matching activity field. unbind sets all fourteen back to null. The lookups happen in the
 * constructor, so the layout must already be set when it runs. Each instance unbinds only once.
 */
package com.studio.sfkr.healthier.view.knowledge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class KnowledgeHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind clears it, and a second unbind then throws.
   */
  private KnowledgeHomeActivity target;

  /**
   * Uses the window's decor view as root, which covers the whole content placed by setContentView.
   */
  public KnowledgeHomeActivity_ViewBinding(KnowledgeHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeHomeActivity_ViewBinding(KnowledgeHomeActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view has a different class, and the
    // error names the quoted field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // v_bar needs only View, so it uses the lookup without a class check.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.img_my_question = Utils.findRequiredViewAsType(source, R.id.img_my_question, "field 'img_my_question'", ImageView.class);
    target.ll_knowledge_tags = Utils.findRequiredViewAsType(source, R.id.ll_knowledge_tags, "field 'll_knowledge_tags'", LinearLayout.class);
    target.ll_knowledge_dietitian = Utils.findRequiredViewAsType(source, R.id.ll_knowledge_dietitian, "field 'll_knowledge_dietitian'", LinearLayout.class);
    target.ll_knowledge_articles_more = Utils.findRequiredViewAsType(source, R.id.ll_knowledge_articles_more, "field 'll_knowledge_articles_more'", LinearLayout.class);
    target.ll_knowledge_articles = Utils.findRequiredViewAsType(source, R.id.ll_knowledge_articles, "field 'll_knowledge_articles'", LinearLayout.class);
    // Both lists are bound as plain RecyclerViews, unlike the pull-to-refresh list on the articles
    // screen.
    target.rv_knowledge_articles_list = Utils.findRequiredViewAsType(source, R.id.rv_knowledge_articles_list, "field 'rv_knowledge_articles_list'", RecyclerView.class);
    target.ll_knowledge_video_more = Utils.findRequiredViewAsType(source, R.id.ll_knowledge_video_more, "field 'll_knowledge_video_more'", LinearLayout.class);
    target.ll_knowledge_video = Utils.findRequiredViewAsType(source, R.id.ll_knowledge_video, "field 'll_knowledge_video'", LinearLayout.class);
    target.rv_knowledge_video_list = Utils.findRequiredViewAsType(source, R.id.rv_knowledge_video_list, "field 'rv_knowledge_video_list'", RecyclerView.class);
    target.iv_zzbs = Utils.findRequiredViewAsType(source, R.id.iv_zzbs, "field 'iv_zzbs'", ImageView.class);
  }

  @Override
  public void unbind() {
    KnowledgeHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding keeps no reference to the activity.
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.img_my_question = null;
    target.ll_knowledge_tags = null;
    target.ll_knowledge_dietitian = null;
    target.ll_knowledge_articles_more = null;
    target.ll_knowledge_articles = null;
    target.rv_knowledge_articles_list = null;
    target.ll_knowledge_video_more = null;
    target.ll_knowledge_video = null;
    target.rv_knowledge_video_list = null;
    target.iv_zzbs = null;
  }
}
