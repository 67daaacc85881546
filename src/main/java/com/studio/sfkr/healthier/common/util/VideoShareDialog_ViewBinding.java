/*
 * Wires five buttons in VideoShareDialog's content to its onViewClicked method, which
 * ButterKnife.bind creates by class name when the dialog is built. Each click is funnelled through
 * a debouncing listener, and unbind removes every listener and drops the references so the dialog
 * can be released.
 */
package com.studio.sfkr.healthier.common.util;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class VideoShareDialog_ViewBinding implements Unbinder {
  private VideoShareDialog target;

  private View viewWXFriend;

  private View viewWX;

  private View viewCopy;

  private View viewCancel;

  private View viewDownload;

  public VideoShareDialog_ViewBinding(VideoShareDialog target) {
    // Without an explicit root, the views are searched for in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VideoShareDialog_ViewBinding(final VideoShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so every one of these five ids must
    // exist in the dialog layout.
    view = Utils.findRequiredView(source, R.id.llWXFriend, "method 'onViewClicked'");
    viewWXFriend = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWX, "method 'onViewClicked'");
    viewWX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCopy, "method 'onViewClicked'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "method 'onViewClicked'");
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoShareDialog target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewWXFriend.setOnClickListener(null);
    viewWXFriend = null;
    viewWX.setOnClickListener(null);
    viewWX = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
  }
}
