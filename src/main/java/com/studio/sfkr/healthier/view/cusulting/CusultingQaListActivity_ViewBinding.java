/*
 * Assigns the activity's view fields from the layout by resource id and routes clicks on
 * btn_qa_send to onViewClicked. unbind nulls those fields and removes the click listener, and
 * calling it a second time throws IllegalStateException.
 */
package com.studio.sfkr.healthier.view.cusulting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class CusultingQaListActivity_ViewBinding implements Unbinder {
  private CusultingQaListActivity target;

  private View btnQaSendView;

  public CusultingQaListActivity_ViewBinding(CusultingQaListActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run, as
    // it does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public CusultingQaListActivity_ViewBinding(final CusultingQaListActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv_qa_list = Utils.findRequiredViewAsType(source, R.id.rv_qa_list, "field 'rv_qa_list'", RecyclerView.class);
    target.tv_qa_sum = Utils.findRequiredViewAsType(source, R.id.tv_qa_sum, "field 'tv_qa_sum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_qa_send, "field 'btn_qa_send' and method 'onViewClicked'");
    target.btn_qa_send = Utils.castView(view, R.id.btn_qa_send, "field 'btn_qa_send'", TextView.class);
    // Kept so unbind can detach the click listener later.
    btnQaSendView = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so a double tap on send does not
    // open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
  }

  @Override
  public void unbind() {
    CusultingQaListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rv_qa_list = null;
    target.tv_qa_sum = null;
    target.btn_qa_send = null;
    target.v_bar = null;

    btnQaSendView.setOnClickListener(null);
    btnQaSendView = null;
  }
}
