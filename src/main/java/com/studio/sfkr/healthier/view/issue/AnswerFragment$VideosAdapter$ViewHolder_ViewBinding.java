/*
 * Binds one row holder of the answered-list adapter to its row view. A single lookup of
 * item_surface serves both as the itemSurface field and as a debounced click source that calls the
 * holder's no-argument onViewClicked. The remaining views are found by id and cast into the
 * holder's fields. unbind nulls those fields and removes the click listener, and it throws if the
 * bindings were already cleared.
 */
package com.studio.sfkr.healthier.view.issue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class AnswerFragment$VideosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerFragment.VideosAdapter.ViewHolder target;

  private View view2131296760;

  public AnswerFragment$VideosAdapter$ViewHolder_ViewBinding(final AnswerFragment.VideosAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup supplies both the field and the click target, and castView then checks that the
    // found view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.item_surface, "field 'itemSurface' and method 'onViewClicked'");
    target.itemSurface = Utils.castView(view, R.id.item_surface, "field 'itemSurface'", LinearLayout.class);
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The holder's handler takes no view argument, because the row has only one clickable
        // surface.
        target.onViewClicked();
      }
    });
    target.fl_img = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'fl_img'", FrameLayout.class);
    // Field names and ids differ here; for example ivImg is found by iv_answer_img, so lookups
    // depend on the ids only.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_answer_img, "field 'ivImg'", ImageView.class);
    target.iv_answer_answer = Utils.findRequiredViewAsType(source, R.id.iv_answer_answer, "field 'iv_answer_answer'", ImageView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.img_answer_icon, "field 'ivUserIcon'", ImageView.class);
    target.ivUserName = Utils.findRequiredViewAsType(source, R.id.tv_answer_name, "field 'ivUserName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_title, "field 'tvTitle'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'tv_time'", TextView.class);
    target.tv_scan_number = Utils.findRequiredViewAsType(source, R.id.tv_scan_number, "field 'tv_scan_number'", TextView.class);
    target.tv_comments_number = Utils.findRequiredViewAsType(source, R.id.tv_comments_number, "field 'tv_comments_number'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer_answer, "field 'tvAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerFragment.VideosAdapter.ViewHolder target = this.target;
    // Repeating unbind throws instead of silently clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSurface = null;
    target.fl_img = null;
    target.ivImg = null;
    target.iv_answer_answer = null;
    target.ivUserIcon = null;
    target.ivUserName = null;
    target.tvTitle = null;
    target.tv_time = null;
    target.tv_scan_number = null;
    target.tv_comments_number = null;
    target.tvAnswer = null;

    // Removing the listener drops the click callback's reference to the holder.
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
  }
}
