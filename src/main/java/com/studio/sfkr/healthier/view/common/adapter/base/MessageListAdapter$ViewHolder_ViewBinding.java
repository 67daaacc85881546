/*
 * Connects each view field of MessageListAdapter.ViewHolder to the child of the item view with the
 * matching resource id when the binding is built, and sets those same fields back to null in
 * unbind. findRequiredViewAsType throws when an id is absent from source or the view there has a
 * different type. unbind works once: the first call clears target, so any later call throws
 * instead of nulling fields again.
 */
package com.studio.sfkr.healthier.view.common.adapter.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.ui.MyRecyclerViewItem;

public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder; it is kept so unbind can clear the same fields, and null here means the
   * bindings were already cleared.
   */
  private MessageListAdapter.ViewHolder target;

  public MessageListAdapter$ViewHolder_ViewBinding(MessageListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message if this lookup fails.
    target.img_message_center_head = Utils.findRequiredViewAsType(source, R.id.img_message_center_head, "field 'img_message_center_head'", ImageView.class);
    target.tv_message_center_title = Utils.findRequiredViewAsType(source, R.id.tv_message_center_title, "field 'tv_message_center_title'", TextView.class);
    target.tv_message_center_time = Utils.findRequiredViewAsType(source, R.id.tv_message_center_time, "field 'tv_message_center_time'", TextView.class);
    target.tv_message_center_context = Utils.findRequiredViewAsType(source, R.id.tv_message_center_context, "field 'tv_message_center_context'", TextView.class);
    target.tv_message_center_sum = Utils.findRequiredViewAsType(source, R.id.tv_message_center_sum, "field 'tv_message_center_sum'", TextView.class);
    // The scroll_item view must be a MyRecyclerViewItem in the layout, or this lookup fails.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.scroll_item, "field 'recyclerViewItem'", MyRecyclerViewItem.class);
    target.click = Utils.findRequiredViewAsType(source, R.id.click, "field 'click'", TextView.class);
    target.ll_click = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'll_click'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is cleared before the views, so a repeated call
    // hits the throw.
    MessageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_message_center_head = null;
    target.tv_message_center_title = null;
    target.tv_message_center_time = null;
    target.tv_message_center_context = null;
    target.tv_message_center_sum = null;
    target.recyclerViewItem = null;
    target.click = null;
    target.ll_click = null;
    target.contentLayout = null;
  }
}
