/*
 * Connects the row views of the unanswered-question list to its view holder. The constructor finds
 * each required view by id in the row, stores it on the holder, and gives the row surface a
 * debounced click listener that calls the holder's click handler. unbind clears those fields and
 * the listener. It may run only once, because a second call finds the target already null and
 * throws.
 */
package com.studio.sfkr.healthier.view.issue;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class UnAnswerFragment$ActiclesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnAnswerFragment.ActiclesAdapter.ViewHolder target;

  /**
   * Kept apart from the target's fields so unbind can still reach this view and detach its
   * listener after those fields are nulled.
   */
  private View itemSurfaceClickView;

  @UiThread
  public UnAnswerFragment$ActiclesAdapter$ViewHolder_ViewBinding(UnAnswerFragment.ActiclesAdapter.ViewHolder target,
                                                                  View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the row, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.item_surface, "field 'itemSurface' and method 'onViewClicked'");
    target.itemSurface = Utils.castView(view, R.id.item_surface, "field 'itemSurface'", LinearLayout.class);
    itemSurfaceClickView = view;
    // The debouncing listener drops clicks that come in quick succession, so one tap opens the
    // detail page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.img_unanswer_icon = Utils.findRequiredViewAsType(source, R.id.img_unanswer_icon, "field 'img_unanswer_icon'", ImageView.class);
    target.tv_unanswer_name = Utils.findRequiredViewAsType(source, R.id.tv_unanswer_name, "field 'tv_unanswer_name'", TextView.class);
    target.tv_unanswer_title = Utils.findRequiredViewAsType(source, R.id.tv_unanswer_title, "field 'tv_unanswer_title'", TextView.class);
    target.tv_unanswer_time = Utils.findRequiredViewAsType(source, R.id.tv_unanswer_time, "field 'tv_unanswer_time'", TextView.class);
    target.tv_unanswer_one = Utils.findRequiredViewAsType(source, R.id.tv_unanswer_one, "field 'tv_unanswer_one'", TextView.class);
    target.btn_unanswer_answer = Utils.findRequiredViewAsType(source, R.id.btn_unanswer_answer, "field 'btn_unanswer_answer'", TextView.class);
  }

  @Override
  public void unbind() {
    UnAnswerFragment.ActiclesAdapter.ViewHolder target = this.target;
    // This guard makes a second unbind fail loudly instead of nulling fields on a holder that is
    // no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSurface = null;
    target.img_unanswer_icon = null;
    target.tv_unanswer_name = null;
    target.tv_unanswer_title = null;
    target.tv_unanswer_time = null;
    target.tv_unanswer_one = null;
    target.btn_unanswer_answer = null;

    // Removing the listener stops the row view from keeping the anonymous listener, and through it
    // the holder, alive.
    itemSurfaceClickView.setOnClickListener(null);
    itemSurfaceClickView = null;
  }
}
