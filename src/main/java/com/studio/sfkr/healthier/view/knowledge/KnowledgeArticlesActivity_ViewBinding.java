/*
 * Finds the six views that KnowledgeArticlesActivity reads in onCreate and initEvent, assigns them
 * to its fields, and nulls them all in unbind.
 */
package com.studio.sfkr.healthier.view.knowledge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.studio.sfkr.healthier.R;

public class KnowledgeArticlesActivity_ViewBinding implements Unbinder {
  private KnowledgeArticlesActivity target;

  public KnowledgeArticlesActivity_ViewBinding(KnowledgeArticlesActivity target) {
    // Without an explicit root, the window's decor view is searched, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeArticlesActivity_ViewBinding(KnowledgeArticlesActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // v_bar needs only View, so this lookup makes no class check.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.ll_knowledge_tags = Utils.findRequiredViewAsType(source, R.id.ll_knowledge_tags, "field 'll_knowledge_tags'", LinearLayout.class);
    // The field name differs from the layout id rv_knowledge_articles_list; the lookup uses the
    // id.
    target.ultimateRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_knowledge_articles_list, "field 'ultimateRecyclerView'", UltimateRecyclerView.class);
  }

  @Override
  public void unbind() {
    KnowledgeArticlesActivity target = this.target;
    // A second unbind throws because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.ll_knowledge_tags = null;
    target.ultimateRecyclerView = null;
  }
}
