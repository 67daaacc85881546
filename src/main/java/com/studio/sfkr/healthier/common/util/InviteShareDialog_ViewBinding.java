/*
 * Wires the five share-sheet buttons of InviteShareDialog to its onViewClicked method. Each button
 * is looked up in the given view and given a click listener that drops rapid repeat clicks. unbind
 * removes those listeners and drops every reference. It may run only once, because a second call
 * finds target null and throws IllegalStateException.
 */
package com.studio.sfkr.healthier.common.util;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class InviteShareDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null value is how a repeated unbind is detected.
   */
  private InviteShareDialog target;

  private View llWXFriendView;

  private View llWXView;

  private View llCopyView;

  private View btnCancelView;

  private View llDownloadView;

  public InviteShareDialog_ViewBinding(InviteShareDialog target) {
    // Without an explicit root, the views are searched in the dialog window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public InviteShareDialog_ViewBinding(final InviteShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming onViewClicked in its message, so every
    // one of the five ids must exist in the dialog layout.
    view = Utils.findRequiredView(source, R.id.llWXFriend, "method 'onViewClicked'");
    llWXFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWX, "method 'onViewClicked'");
    llWXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCopy, "method 'onViewClicked'");
    llCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "method 'onViewClicked'");
    llDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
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
