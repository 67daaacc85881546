/*
 * Finds the views of a FootDetailActivity's layout by resource id and assigns each one to a
 * matching field on that activity, then later clears those fields. The constructor runs every
 * lookup once in a fixed order, and a lookup that finds no view or a view of another type stops
 * the binding with an exception. The binding keeps the activity as its target until unbind() is
 * called. unbind() nulls the target and each view field, and it may run only once per binding.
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

/**
 * Implements ButterKnife's Unbinder, so the caller keeps this object and calls unbind() to release
 * the views it assigned.
 */
public class FootDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It stays non-null from construction until the first
   * unbind(), and unbind() uses it to detect a second call.
   */
  private FootDetailActivity target;

  /**
   * Binds against the whole window of the activity, for use with an activity whose views live in
   * its window.
   */
  public FootDetailActivity_ViewBinding(FootDetailActivity target) {
    // The decor view holds the content layout only after setContentView has run, so calling this
    // any earlier makes the first required lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches under source, so a caller can pass a narrower root. Every id below must then exist
   * inside that root.
   */
  public FootDetailActivity_ViewBinding(FootDetailActivity target, View source) {
    this.target = target;

    // Each call searches source for the id, casts the result to the given class, and sets the
    // field. The quoted text names the field in the exception thrown when the view is absent or
    // the cast fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Uses the untyped lookup, so v_bar receives a plain View with no cast. Any view type with
    // this id is accepted.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.ll_foot_detail_heat = Utils.findRequiredViewAsType(source, R.id.ll_foot_detail_heat, "field 'll_foot_detail_heat'", LinearLayout.class);
    target.tv_foot_detail_heat = Utils.findRequiredViewAsType(source, R.id.tv_foot_detail_heat, "field 'tv_foot_detail_heat'", TextView.class);
    target.img_foot_detail_bg = Utils.findRequiredViewAsType(source, R.id.img_foot_detail_bg, "field 'img_foot_detail_bg'", ImageView.class);
    target.img_foot_detail_text = Utils.findRequiredViewAsType(source, R.id.img_foot_detail_text, "field 'img_foot_detail_text'", TextView.class);
    target.ll_foot_detail_characteristic = Utils.findRequiredViewAsType(source, R.id.ll_foot_detail_characteristic, "field 'll_foot_detail_characteristic'", LinearLayout.class);
    // The tag containers are the project's TagLayout class. A layout that puts a different view
    // class at this id fails here, not later when the field is used.
    target.ll_foot_detail_characteristic_tag = Utils.findRequiredViewAsType(source, R.id.ll_foot_detail_characteristic_tag, "field 'll_foot_detail_characteristic_tag'", TagLayout.class);
    target.ll_foot_cooking_recommend = Utils.findRequiredViewAsType(source, R.id.ll_foot_cooking_recommend, "field 'll_foot_cooking_recommend'", LinearLayout.class);
    target.ll_foot_cooking_recommend_tag = Utils.findRequiredViewAsType(source, R.id.ll_foot_cooking_recommend_tag, "field 'll_foot_cooking_recommend_tag'", TagLayout.class);
    target.ll_foot_detail_recommend = Utils.findRequiredViewAsType(source, R.id.ll_foot_detail_recommend, "field 'll_foot_detail_recommend'", LinearLayout.class);
    target.ll_foot_detail_recommend_tag = Utils.findRequiredViewAsType(source, R.id.ll_foot_detail_recommend_tag, "field 'll_foot_detail_recommend_tag'", TagLayout.class);
    target.ll_foot_detail_vigilant = Utils.findRequiredViewAsType(source, R.id.ll_foot_detail_vigilant, "field 'll_foot_detail_vigilant'", LinearLayout.class);
    target.ll_foot_detail_vigilant_tag = Utils.findRequiredViewAsType(source, R.id.ll_foot_detail_vigilant_tag, "field 'll_foot_detail_vigilant_tag'", TagLayout.class);
    target.ll_recommend_cooked_food = Utils.findRequiredViewAsType(source, R.id.ll_recommend_cooked_food, "field 'll_recommend_cooked_food'", LinearLayout.class);
    // Only the view reference is taken here. Any adapter or layout manager for this list has to be
    // set up elsewhere after binding.
    target.cy_recommend_cooked_food = Utils.findRequiredViewAsType(source, R.id.cy_recommend_cooked_food, "field 'cy_recommend_cooked_food'", RecyclerView.class);
    target.ll_foot_detail_ringview = Utils.findRequiredViewAsType(source, R.id.ll_foot_detail_ringview, "field 'll_foot_detail_ringview'", LinearLayout.class);
    target.tv_foot_detail_fat = Utils.findRequiredViewAsType(source, R.id.tv_foot_detail_fat, "field 'tv_foot_detail_fat'", TextView.class);
    target.tv_foot_detail_protein = Utils.findRequiredViewAsType(source, R.id.tv_foot_detail_protein, "field 'tv_foot_detail_protein'", TextView.class);
    target.tv_foot_detail_carbohydrate = Utils.findRequiredViewAsType(source, R.id.tv_foot_detail_carbohydrate, "field 'tv_foot_detail_carbohydrate'", TextView.class);
    target.tv_fat_percentage = Utils.findRequiredViewAsType(source, R.id.tv_fat_percentage, "field 'tv_fat_percentage'", TextView.class);
    target.tv_protein_percentage = Utils.findRequiredViewAsType(source, R.id.tv_protein_percentage, "field 'tv_protein_percentage'", TextView.class);
    target.tv_carbohydrate_percentage = Utils.findRequiredViewAsType(source, R.id.tv_carbohydrate_percentage, "field 'tv_carbohydrate_percentage'", TextView.class);
    // The ring view is bound like the text fields next to it. Its contents are set by whatever
    // code uses the field afterwards.
    target.ringView = Utils.findRequiredViewAsType(source, R.id.ringView, "field 'ringView'", RingView.class);
    target.ll_foot_detail_exchange = Utils.findRequiredViewAsType(source, R.id.ll_foot_detail_exchange, "field 'll_foot_detail_exchange'", LinearLayout.class);
    target.tv_foot_detail_exchange_size = Utils.findRequiredViewAsType(source, R.id.tv_foot_detail_exchange_size, "field 'tv_foot_detail_exchange_size'", TextView.class);
    target.tv_foot_detail_exchange_count = Utils.findRequiredViewAsType(source, R.id.tv_foot_detail_exchange_count, "field 'tv_foot_detail_exchange_count'", TextView.class);
    target.tv_foot_detail_nutrient_more = Utils.findRequiredViewAsType(source, R.id.tv_foot_detail_nutrient_more, "field 'tv_foot_detail_nutrient_more'", TextView.class);
    target.tv_dw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tv_dw'", TextView.class);
    // This is the last lookup. The activity's fields are complete only once the constructor
    // returns, so code that reads them must run after this point.
    target.tv_dw2 = Utils.findRequiredViewAsType(source, R.id.tv_dw2, "field 'tv_dw2'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local because the field is cleared before the view fields are
    // reset.
    FootDetailActivity target = this.target;
    // A second call finds the target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind() hit the check above. It also drops this
    // object's reference to the activity.
    this.target = null;

    // Nulling each field drops the activity's references to its views. Any code that reads these
    // fields after unbind() will see null.
    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.ll_foot_detail_heat = null;
    target.tv_foot_detail_heat = null;
    target.img_foot_detail_bg = null;
    target.img_foot_detail_text = null;
    target.ll_foot_detail_characteristic = null;
    target.ll_foot_detail_characteristic_tag = null;
    target.ll_foot_cooking_recommend = null;
    target.ll_foot_cooking_recommend_tag = null;
    target.ll_foot_detail_recommend = null;
    target.ll_foot_detail_recommend_tag = null;
    target.ll_foot_detail_vigilant = null;
    target.ll_foot_detail_vigilant_tag = null;
    target.ll_recommend_cooked_food = null;
    target.cy_recommend_cooked_food = null;
    target.ll_foot_detail_ringview = null;
    target.tv_foot_detail_fat = null;
    target.tv_foot_detail_protein = null;
    target.tv_foot_detail_carbohydrate = null;
    target.tv_fat_percentage = null;
    target.tv_protein_percentage = null;
    target.tv_carbohydrate_percentage = null;
    target.ringView = null;
    target.ll_foot_detail_exchange = null;
    target.tv_foot_detail_exchange_size = null;
    target.tv_foot_detail_exchange_count = null;
    target.tv_foot_detail_nutrient_more = null;
    target.tv_dw = null;
    // The cleared fields match the assigned fields one for one, so a field added to the
    // constructor also needs a matching line here.
    target.tv_dw2 = null;
  }
}
