/*
 * Binds the seven annotated views of KnowledgeVideoActivity from its layout and releases them on
 * unbind. The one-argument constructor uses the window's decor view as the search root, so it must
 * run after setContentView has inflated the layout. The two-argument form searches any given root.
 * Every lookup is required and type-checked, and unbind may run only once.
 */
package com.studio.sfkr.healthier.view.knowledge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.studio.sfkr.healthier.R;

public class KnowledgeVideoActivity_ViewBinding implements Unbinder {
  private KnowledgeVideoActivity target;

  @UiThread
  public KnowledgeVideoActivity_ViewBinding(KnowledgeVideoActivity target) {
    // Delegates to the two-argument constructor with the decor view, which holds the whole content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeVideoActivity_ViewBinding(KnowledgeVideoActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // v_bar is a plain View field, so no type check or cast is needed.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.ll_knowledge_tags = Utils.findRequiredViewAsType(source, R.id.ll_knowledge_tags, "field 'll_knowledge_tags'", LinearLayout.class);
    target.ll_view_default_video = Utils.findRequiredViewAsType(source, R.id.ll_view_default_video, "field 'll_view_default_video'", LinearLayout.class);
    target.ultimateRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_knowledge_video_list, "field 'ultimateRecyclerView'", UltimateRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeVideoActivity target = this.target;
    // Once cleared, target stays null, so any repeated unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.ll_knowledge_tags = null;
    target.ll_view_default_video = null;
    target.ultimateRecyclerView = null;
  }
}
