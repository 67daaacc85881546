/*
 * Binds one row holder of the question list to its item layout. The constructor finds each
 * required child view by id, checks its type and stores it in the holder's fields. The row's outer
 * surface is both stored and given a click listener that calls the holder's onViewClicked. unbind
 * clears every field and that listener, and may run only once per binding.
 */
package com.studio.sfkr.healthier.view.issue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class PeerAnswerFragment$VideosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PeerAnswerFragment.VideosAdapter.ViewHolder target;

  private View itemSurfaceView;

  public PeerAnswerFragment$VideosAdapter$ViewHolder_ViewBinding(
      final PeerAnswerFragment.VideosAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click target, and the description string names both
    // uses so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.item_surface, "field 'itemSurface' and method 'onViewClicked'");
    // castView checks that the found view really is a LinearLayout before it is assigned.
    target.itemSurface = Utils.castView(view, R.id.item_surface, "field 'itemSurface'", LinearLayout.class);
    // Kept so that unbind can still detach the listener after the holder's own field has been
    // nulled.
    itemSurfaceView = view;
    // The debouncing listener drops a click that follows another too closely, so a fast double tap
    // opens the question once. The click is forwarded without the view because onViewClicked takes
    // no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.fl_img = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'fl_img'", FrameLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_answer_img, "field 'ivImg'", ImageView.class);
    target.iv_answer_answer = Utils.findRequiredViewAsType(source, R.id.iv_answer_answer, "field 'iv_answer_answer'", ImageView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.img_answer_icon, "field 'ivUserIcon'", ImageView.class);
    target.ivUserName = Utils.findRequiredViewAsType(source, R.id.tv_answer_name, "field 'ivUserName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_title, "field 'tvTitle'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'tv_time'", TextView.class);
    target.tv_scan_number = Utils.findRequiredViewAsType(source, R.id.tv_scan_number, "field 'tv_scan_number'", TextView.class);
    target.tv_comments_number = Utils.findRequiredViewAsType(source, R.id.tv_comments_number, "field 'tv_comments_number'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer_answer, "field 'tvAnswer'", TextView.class);
    target.img_no_anwser_tab = Utils.findRequiredViewAsType(source, R.id.img_no_anwser_tab, "field 'img_no_anwser_tab'", ImageView.class);
    target.img_eye_pic = Utils.findRequiredViewAsType(source, R.id.img_eye_pic, "field 'img_eye_pic'", ImageView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PeerAnswerFragment.VideosAdapter.ViewHolder target = this.target;
    // Throws if this binding was already cleared.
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
    target.img_no_anwser_tab = null;
    target.img_eye_pic = null;
    target.rl_content = null;

    // Removing the listener stops the recycled row view from calling into a holder whose fields
    // are now null.
    itemSurfaceView.setOnClickListener(null);
    itemSurfaceView = null;
  }
}
