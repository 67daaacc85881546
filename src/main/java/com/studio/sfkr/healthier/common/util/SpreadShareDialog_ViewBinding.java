/*
 * Wires click handling for five views of a SpreadShareDialog. Each view is found by id under a
 * root view, stored in a field, and given a DebouncingOnClickListener that passes the clicked view
 * to the dialog's onViewClicked; that method can tell the views apart by their ids. Construction
 * must come first. unbind may then run once: it drops the target and clears every listener and
 * stored view.
 */
package com.studio.sfkr.healthier.common.util;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class SpreadShareDialog_ViewBinding implements Unbinder {
  private SpreadShareDialog target;

  /**
   * Each View field keeps its bound view only so that unbind can remove the listener later; all
   * five are set in the constructor and nulled in unbind.
   */
  private View llWXFriendView;

  private View llWXView;

  private View llCopyView;

  private View btnCancelView;

  private View llDownloadView;

  public SpreadShareDialog_ViewBinding(SpreadShareDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be in its window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SpreadShareDialog_ViewBinding(final SpreadShareDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not under source; the description string goes into that error message.
    // The debouncing listener drops a rapid repeat click.
    view = Utils.findRequiredView(source, R.id.llWXFriend, "method 'onViewClicked'");
    llWXFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWX, "method 'onViewClicked'");
    llWXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCopy, "method 'onViewClicked'");
    llCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "method 'onViewClicked'");
    llDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is nulled on the first call, so a second unbind fails here instead of calling
    // setOnClickListener on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llWXFriendView.setOnClickListener(null);
    llWXFriendView = null;
    llWXView.setOnClickListener(null);
    llWXView = null;
    llCopyView.setOnClickListener(null);
    llCopyView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    llDownloadView.setOnClickListener(null);
    llDownloadView = null;
  }
}
