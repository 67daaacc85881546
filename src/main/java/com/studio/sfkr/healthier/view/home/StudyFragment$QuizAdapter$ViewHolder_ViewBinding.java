/*
 * Binds the title and count text views of a QuizAdapter.ViewHolder from an item view, and clears
 * both on unbind; a second unbind throws.
 */
package com.studio.sfkr.healthier.view.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class StudyFragment$QuizAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudyFragment.QuizAdapter.ViewHolder target;

  public StudyFragment$QuizAdapter$ViewHolder_ViewBinding(StudyFragment.QuizAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // tvTitle is looked up under the id tv_college_quiz_title; a missing or wrongly typed view
    // throws here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_college_quiz_title, "field 'tvTitle'", TextView.class);
    target.tv_college_quiz_sum = Utils.findRequiredViewAsType(source, R.id.tv_college_quiz_sum, "field 'tv_college_quiz_sum'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyFragment.QuizAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_college_quiz_sum = null;
  }
}
