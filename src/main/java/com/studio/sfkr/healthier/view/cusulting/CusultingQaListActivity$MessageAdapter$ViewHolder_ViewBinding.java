/*
 * Binds the three TextViews of one questionnaire row to the ViewHolder's fields by resource id,
 * and clears them again on unbind. The constructor fails if a required view is missing or has
 * another type.
 */
package com.studio.sfkr.healthier.view.cusulting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class CusultingQaListActivity$MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CusultingQaListActivity.MessageAdapter.ViewHolder target;

  public CusultingQaListActivity$MessageAdapter$ViewHolder_ViewBinding(
      CusultingQaListActivity.MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_qa_check = Utils.findRequiredViewAsType(source, R.id.tv_qa_check, "field 'tv_qa_check'", TextView.class);
    target.tv_qa_title = Utils.findRequiredViewAsType(source, R.id.tv_qa_title, "field 'tv_qa_title'", TextView.class);
    target.tv_qa_context = Utils.findRequiredViewAsType(source, R.id.tv_qa_context, "field 'tv_qa_context'", TextView.class);
  }

  @Override
  public void unbind() {
    CusultingQaListActivity.MessageAdapter.ViewHolder target = this.target;
    // Because the first unbind nulls target, a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_qa_check = null;
    target.tv_qa_title = null;
    target.tv_qa_context = null;
  }
}
