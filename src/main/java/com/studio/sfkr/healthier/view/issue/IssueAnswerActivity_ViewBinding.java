/*
 * Wires an IssueAnswerActivity to its layout. The constructor looks up the title, right-hand text,
 * tab layout and bar views by id, stores them in the activity's fields, and routes clicks on the
 * back view to the activity's onViewClicked. unbind reverses this once, nulling those fields and
 * detaching the click listener.
 */
package com.studio.sfkr.healthier.view.issue;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class IssueAnswerActivity_ViewBinding implements Unbinder {
  private IssueAnswerActivity target;

  private View backView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs.
   */
  public IssueAnswerActivity_ViewBinding(IssueAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IssueAnswerActivity_ViewBinding(final IssueAnswerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tabMyDraft = Utils.findRequiredViewAsType(source, R.id.tab_my_column, "field 'tabMyDraft'", TabLayout.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IssueAnswerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tabMyDraft = null;
    target.v_bar = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
