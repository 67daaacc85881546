/*
 * ButterKnife binding for FootCookActivity: the constructor finds each view by id under the given
 * source view and assigns it to the activity's matching field, and unbind sets all those fields
 * back to null. Lookups run in field order, and a missing id or a view of the wrong type raises an
 * exception naming the field, so the layout must contain every id listed here. The target
 * reference is kept so that unbind can reach the fields.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.ui.RingView;
import com.studio.sfkr.healthier.common.ui.TagLayout;

public class FootCookActivity_ViewBinding implements Unbinder {
  private FootCookActivity target;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity window;
   * setContentView must already have run.
   */
  public FootCookActivity_ViewBinding(FootCookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any view tree as the search root; the one-argument constructor calls it with the decor
   * view.
   */
  public FootCookActivity_ViewBinding(FootCookActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts the view to the given class;
    // the quoted field text is used only in the exception message when that fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_foot_detail_heat = Utils.findRequiredViewAsType(source, R.id.ll_foot_detail_heat, "field 'll_foot_detail_heat'", LinearLayout.class);
    target.tv_foot_detail_heat = Utils.findRequiredViewAsType(source, R.id.tv_foot_detail_heat, "field 'tv_foot_detail_heat'", TextView.class);
    target.img_foot_detail_bg = Utils.findRequiredViewAsType(source, R.id.img_foot_detail_bg, "field 'img_foot_detail_bg'", ImageView.class);
    target.img_foot_detail_text = Utils.findRequiredViewAsType(source, R.id.img_foot_detail_text, "field 'img_foot_detail_text'", TextView.class);
    target.ll_recommend_cooked_food = Utils.findRequiredViewAsType(source, R.id.ll_recommend_cooked_food, "field 'll_recommend_cooked_food'", LinearLayout.class);
    target.cy_recommend_cooked_food = Utils.findRequiredViewAsType(source, R.id.cy_recommend_cooked_food, "field 'cy_recommend_cooked_food'", RecyclerView.class);
    target.ll_foot_cooking_recommend = Utils.findRequiredViewAsType(source, R.id.ll_foot_cooking_recommend, "field 'll_foot_cooking_recommend'", LinearLayout.class);
    // Tag containers are typed as the app's TagLayout, so each of these ids must be a TagLayout in
    // the layout.
    target.ll_foot_cooking_recommend_tag = Utils.findRequiredViewAsType(source, R.id.ll_foot_cooking_recommend_tag, "field 'll_foot_cooking_recommend_tag'", TagLayout.class);
    target.ll_foot_detail_recommend = Utils.findRequiredViewAsType(source, R.id.ll_foot_detail_recommend, "field 'll_foot_detail_recommend'", LinearLayout.class);
    target.ll_foot_detail_recommend_tag = Utils.findRequiredViewAsType(source, R.id.ll_foot_detail_recommend_tag, "field 'll_foot_detail_recommend_tag'", TagLayout.class);
    target.ll_foot_detail_vigilant = Utils.findRequiredViewAsType(source, R.id.ll_foot_detail_vigilant, "field 'll_foot_detail_vigilant'", LinearLayout.class);
    target.ll_foot_detail_vigilant_tag = Utils.findRequiredViewAsType(source, R.id.ll_foot_detail_vigilant_tag, "field 'll_foot_detail_vigilant_tag'", TagLayout.class);
    target.ll_foot_detail_ringview = Utils.findRequiredViewAsType(source, R.id.ll_foot_detail_ringview, "field 'll_foot_detail_ringview'", LinearLayout.class);
    target.tv_foot_detail_fat = Utils.findRequiredViewAsType(source, R.id.tv_foot_detail_fat, "field 'tv_foot_detail_fat'", TextView.class);
    target.tv_foot_detail_protein = Utils.findRequiredViewAsType(source, R.id.tv_foot_detail_protein, "field 'tv_foot_detail_protein'", TextView.class);
    target.tv_foot_detail_carbohydrate = Utils.findRequiredViewAsType(source, R.id.tv_foot_detail_carbohydrate, "field 'tv_foot_detail_carbohydrate'", TextView.class);
    target.tv_fat_percentage = Utils.findRequiredViewAsType(source, R.id.tv_fat_percentage, "field 'tv_fat_percentage'", TextView.class);
    target.tv_protein_percentage = Utils.findRequiredViewAsType(source, R.id.tv_protein_percentage, "field 'tv_protein_percentage'", TextView.class);
    target.tv_carbohydrate_percentage = Utils.findRequiredViewAsType(source, R.id.tv_carbohydrate_percentage, "field 'tv_carbohydrate_percentage'", TextView.class);
    // Cast to the app's RingView, which onNextSuccess uses through setShow and Invalidate.
    target.ringView = Utils.findRequiredViewAsType(source, R.id.ringView, "field 'ringView'", RingView.class);
    target.ll_foot_cook_ingredient = Utils.findRequiredViewAsType(source, R.id.ll_foot_cook_ingredient, "field 'll_foot_cook_ingredient'", LinearLayout.class);
    target.ll_foot_cook = Utils.findRequiredViewAsType(source, R.id.ll_foot_cook, "field 'll_foot_cook'", LinearLayout.class);
    target.tv_foot_detail_nutrient_more = Utils.findRequiredViewAsType(source, R.id.tv_foot_detail_nutrient_more, "field 'tv_foot_detail_nutrient_more'", TextView.class);
    target.tv_dw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tv_dw'", TextView.class);
    target.tv_dw2 = Utils.findRequiredViewAsType(source, R.id.tv_dw2, "field 'tv_dw2'", TextView.class);
    target.tv_dw3 = Utils.findRequiredViewAsType(source, R.id.tv_dw3, "field 'tv_dw3'", TextView.class);
    // Looked up with findRequiredView and no cast because the field is a plain View; the id only
    // has to exist.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are released, so a
    // second unbind finds null and throws.
    FootCookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on each view field of the activity is null, so the activity must not read them
    // after unbind.
    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.ll_foot_detail_heat = null;
    target.tv_foot_detail_heat = null;
    target.img_foot_detail_bg = null;
    target.img_foot_detail_text = null;
    target.ll_recommend_cooked_food = null;
    target.cy_recommend_cooked_food = null;
    target.ll_foot_cooking_recommend = null;
    target.ll_foot_cooking_recommend_tag = null;
    target.ll_foot_detail_recommend = null;
    target.ll_foot_detail_recommend_tag = null;
    target.ll_foot_detail_vigilant = null;
    target.ll_foot_detail_vigilant_tag = null;
    target.ll_foot_detail_ringview = null;
    target.tv_foot_detail_fat = null;
    target.tv_foot_detail_protein = null;
    target.tv_foot_detail_carbohydrate = null;
    target.tv_fat_percentage = null;
    target.tv_protein_percentage = null;
    target.tv_carbohydrate_percentage = null;
    target.ringView = null;
    target.ll_foot_cook_ingredient = null;
    target.ll_foot_cook = null;
    target.tv_foot_detail_nutrient_more = null;
    target.tv_dw = null;
    target.tv_dw2 = null;
    target.tv_dw3 = null;
    target.v_bar = null;
  }
}
