/*
 * Connects the four text views of one points-history row to the fields of
 * MyAccumulativeActivity.ExperienceAdapter.ViewHolder, searching under the row's root view, and
 * nulls them again on unbind(). The holder's constructor triggers this binding through
 * ButterKnife.bind, and bindData() then writes into these fields.
 */
package com.studio.sfkr.healthier.view.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class MyAccumulativeActivity$ExperienceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAccumulativeActivity.ExperienceAdapter.ViewHolder target;

  public MyAccumulativeActivity$ExperienceAdapter$ViewHolder_ViewBinding(
      MyAccumulativeActivity.ExperienceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view found is not a TextView.
    target.item_tv_experience_title = Utils.findRequiredViewAsType(source, R.id.item_tv_experience_title, "field 'item_tv_experience_title'", TextView.class);
    target.item_tv_experience_time = Utils.findRequiredViewAsType(source, R.id.item_tv_experience_time, "field 'item_tv_experience_time'", TextView.class);
    target.item_tv_experience_context = Utils.findRequiredViewAsType(source, R.id.item_tv_experience_context, "field 'item_tv_experience_context'", TextView.class);
    target.item_tv_experience_sum = Utils.findRequiredViewAsType(source, R.id.item_tv_experience_sum, "field 'item_tv_experience_sum'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAccumulativeActivity.ExperienceAdapter.ViewHolder target = this.target;
    // target is cleared on the first call, so any repeat unbind() trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_tv_experience_title = null;
    target.item_tv_experience_time = null;
    target.item_tv_experience_context = null;
    target.item_tv_experience_sum = null;
  }
}
