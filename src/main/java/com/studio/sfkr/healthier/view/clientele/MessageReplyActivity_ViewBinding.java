/*
 * Binds MessageReplyActivity's six view fields from a layout and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup throws if its id is
 * missing or, for the typed fields, holds a view of another class, and the error names the field.
 * unbind nulls every field and the target, so a second call throws IllegalStateException.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class MessageReplyActivity_ViewBinding implements Unbinder {
  private MessageReplyActivity target;

  public MessageReplyActivity_ViewBinding(MessageReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageReplyActivity_ViewBinding(MessageReplyActivity target, View source) {
    this.target = target;

    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ed_message_reply = Utils.findRequiredViewAsType(source, R.id.ed_message_reply, "field 'ed_message_reply'", EditText.class);
    target.tv_message_reply_sum = Utils.findRequiredViewAsType(source, R.id.tv_message_reply_sum, "field 'tv_message_reply_sum'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageReplyActivity target = this.target;
    // Guards against unbinding twice, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.ivBack = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.ed_message_reply = null;
    target.tv_message_reply_sum = null;
  }
}
