/*
 * Binds the five view fields of a MessageAdapter.ViewHolder to views found by id in a row's source
 * view, and nulls them in unbind. unbind may run only once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.studio.sfkr.healthier.view.common.adapter.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHolder target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view
    // has a different class; all five ids must exist.
    target.img_message_center_head = Utils.findRequiredViewAsType(source, R.id.img_message_center_head, "field 'img_message_center_head'", ImageView.class);
    target.tv_message_center_title = Utils.findRequiredViewAsType(source, R.id.tv_message_center_title, "field 'tv_message_center_title'", TextView.class);
    target.tv_message_center_time = Utils.findRequiredViewAsType(source, R.id.tv_message_center_time, "field 'tv_message_center_time'", TextView.class);
    target.tv_message_center_context = Utils.findRequiredViewAsType(source, R.id.tv_message_center_context, "field 'tv_message_center_context'", TextView.class);
    target.tv_message_center_sum = Utils.findRequiredViewAsType(source, R.id.tv_message_center_sum, "field 'tv_message_center_sum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before the fields means a repeated call fails at the check instead of
    // silently succeeding.
    MessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_message_center_head = null;
    target.tv_message_center_title = null;
    target.tv_message_center_time = null;
    target.tv_message_center_context = null;
    target.tv_message_center_sum = null;
  }
}
