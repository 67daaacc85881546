/*
 * Connects a BtnFourAdapter row holder to its row view: the constructor finds the questionnaire
 * image and count text by id in the source view and stores them on the holder, and unbind clears
 * both fields.
 */
package com.studio.sfkr.healthier.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class HomeFragment$BtnFourAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeFragment.BtnFourAdapter.ViewHolder target;

  public HomeFragment$BtnFourAdapter$ViewHolder_ViewBinding(HomeFragment.BtnFourAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img_questionnaire = Utils.findRequiredViewAsType(source, R.id.img_questionnaire, "field 'img_questionnaire'", ImageView.class);
    target.tv_questionnaire_sum = Utils.findRequiredViewAsType(source, R.id.tv_questionnaire_sum, "field 'tv_questionnaire_sum'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment.BtnFourAdapter.ViewHolder target = this.target;
    // Nulling this.target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_questionnaire = null;
    target.tv_questionnaire_sum = null;
  }
}
