/*
 * Binds the four text views of one experience-list row into its ViewHolder and nulls them on
 * unbind. There is only a two-argument constructor, so the caller must pass the inflated row view
 * as source.
 */
package com.studio.sfkr.healthier.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class MyExperienceActivity$ExperienceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyExperienceActivity.ExperienceAdapter.ViewHolder target;

  @UiThread
  public MyExperienceActivity$ExperienceAdapter$ViewHolder_ViewBinding(MyExperienceActivity.ExperienceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup runs under the row view and throws IllegalStateException if the id is missing
    // from the row layout or is not a TextView.
    target.item_tv_experience_title = Utils.findRequiredViewAsType(source, R.id.item_tv_experience_title, "field 'item_tv_experience_title'", TextView.class);
    target.item_tv_experience_time = Utils.findRequiredViewAsType(source, R.id.item_tv_experience_time, "field 'item_tv_experience_time'", TextView.class);
    target.item_tv_experience_context = Utils.findRequiredViewAsType(source, R.id.item_tv_experience_context, "field 'item_tv_experience_context'", TextView.class);
    target.item_tv_experience_sum = Utils.findRequiredViewAsType(source, R.id.item_tv_experience_sum, "field 'item_tv_experience_sum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExperienceActivity.ExperienceAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws, because the first call set the stored target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are nulled; the row views themselves are left as they are.
    target.item_tv_experience_title = null;
    target.item_tv_experience_time = null;
    target.item_tv_experience_context = null;
    target.item_tv_experience_sum = null;
  }
}
