/*
 * Fills the seven view fields of a KnowledgeVideoAdapter.ViewHolder from the row's root view and
 * clears them again on unbind. All lookups by id happen in the constructor, so each listed id must
 * exist in the item layout with a matching view class. unbind nulls its own target and every
 * field, so the holder keeps no views.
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

public class KnowledgeVideoActivity$KnowledgeVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KnowledgeVideoActivity.KnowledgeVideoAdapter.ViewHolder target;

  @UiThread
  public KnowledgeVideoActivity$KnowledgeVideoAdapter$ViewHolder_ViewBinding(KnowledgeVideoActivity.KnowledgeVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.fl_img = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'fl_img'", FrameLayout.class);
    // The field name and the resource id differ here (ivImg against iv_img). The quoted string
    // only labels the field in the error message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_college_class_free = Utils.findRequiredViewAsType(source, R.id.tv_college_class_free, "field 'tv_college_class_free'", TextView.class);
    target.tv_college_class_sum = Utils.findRequiredViewAsType(source, R.id.tv_college_class_sum, "field 'tv_college_class_sum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeVideoActivity.KnowledgeVideoAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice. target is nulled right after this check, so any later call
    // trips it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_img = null;
    target.ivImg = null;
    target.iv_head = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tv_college_class_free = null;
    target.tv_college_class_sum = null;
  }
}
