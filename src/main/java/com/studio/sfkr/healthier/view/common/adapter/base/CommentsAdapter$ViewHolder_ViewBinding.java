/*
 * Binds the nine view fields of a CommentsAdapter.ViewHolder to views found by id inside a row's
 * source view, and clears them again in unbind. Every field is filled in the constructor, so the
 * holder is usable right after construction. unbind works once: a second call finds target null
 * and throws IllegalStateException.
 */
package com.studio.sfkr.healthier.view.common.adapter.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class CommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private CommentsAdapter.ViewHolder target;

  @UiThread
  public CommentsAdapter$ViewHolder_ViewBinding(CommentsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception carrying the quoted field description if the id is
    // absent from source or the view is not of the given class, so the layout must contain all
    // nine ids.
    target.img_comments_pic = Utils.findRequiredViewAsType(source, R.id.img_comments_pic, "field 'img_comments_pic'", ImageView.class);
    target.tv_comments_name = Utils.findRequiredViewAsType(source, R.id.tv_comments_name, "field 'tv_comments_name'", TextView.class);
    target.tv_comments_content = Utils.findRequiredViewAsType(source, R.id.tv_comments_content, "field 'tv_comments_content'", TextView.class);
    target.tv_comments_delete = Utils.findRequiredViewAsType(source, R.id.tv_comments_delete, "field 'tv_comments_delete'", TextView.class);
    target.tv_comments_time = Utils.findRequiredViewAsType(source, R.id.tv_comments_time, "field 'tv_comments_time'", TextView.class);
    target.ll_comments_server = Utils.findRequiredViewAsType(source, R.id.ll_comments_server, "field 'll_comments_server'", LinearLayout.class);
    target.ll_comments_list = Utils.findRequiredViewAsType(source, R.id.ll_comments_list, "field 'll_comments_list'", LinearLayout.class);
    target.gvPoster = Utils.findRequiredViewAsType(source, R.id.gv_poster, "field 'gvPoster'", GridView.class);
    target.img_submit_comment = Utils.findRequiredViewAsType(source, R.id.img_submit_comment, "field 'img_submit_comment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and the field is nulled before the views are cleared, so a
    // second call reaches the throw instead of clearing twice.
    CommentsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the row's views be released while the holder object itself
    // is still referenced.
    target.img_comments_pic = null;
    target.tv_comments_name = null;
    target.tv_comments_content = null;
    target.tv_comments_delete = null;
    target.tv_comments_time = null;
    target.ll_comments_server = null;
    target.ll_comments_list = null;
    target.gvPoster = null;
    target.img_submit_comment = null;
  }
}
