/*
 * Binds MyColumnActivity's view fields to views found by id under a root view, and sends clicks on
 * the right title text, the add-article row, the add-video row and the back button to the
 * activity's onViewClicked. Each clickable view is kept in its own field so unbind can detach its
 * listener. unbind also clears every bound field on the activity and can succeed only once.
 */
package com.studio.sfkr.healthier.view.column;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class MyColumnActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind fail.
   */
  private MyColumnActivity target;

  private View tvRightClickView;

  private View llColumnAddArticlesClickView;

  private View llColumnAddVideoClickView;

  private View ivBackClickView;

  /**
   * Uses the window's decor view as the root, so the whole activity layout is searched.
   */
  public MyColumnActivity_ViewBinding(MyColumnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyColumnActivity_ViewBinding(final MyColumnActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has
    // the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    // The debouncing listener ignores a click that follows another too quickly, then passes the
    // clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tabMyDraft is bound to the view with id tab_my_column.
    target.tabMyDraft = Utils.findRequiredViewAsType(source, R.id.tab_my_column, "field 'tabMyDraft'", TabLayout.class);
    target.tv_add_column = Utils.findRequiredViewAsType(source, R.id.tv_add_column, "field 'tv_add_column'", ImageView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.rl_column_add_view = Utils.findRequiredViewAsType(source, R.id.rl_column_add_view, "field 'rl_column_add_view'", RelativeLayout.class);
    target.ll_column_add = Utils.findRequiredViewAsType(source, R.id.ll_column_add, "field 'll_column_add'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_column_add_articles, "field 'll_column_add_articles' and method 'onViewClicked'");
    target.ll_column_add_articles = Utils.castView(view, R.id.ll_column_add_articles, "field 'll_column_add_articles'", LinearLayout.class);
    llColumnAddArticlesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_column_add_video, "field 'll_column_add_video' and method 'onViewClicked'");
    target.ll_column_add_video = Utils.castView(view, R.id.ll_column_add_video, "field 'll_column_add_video'", LinearLayout.class);
    llColumnAddVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_column_day = Utils.findRequiredViewAsType(source, R.id.tv_column_day, "field 'tv_column_day'", TextView.class);
    target.tv_column_week = Utils.findRequiredViewAsType(source, R.id.tv_column_week, "field 'tv_column_week'", TextView.class);
    target.tv_column_month = Utils.findRequiredViewAsType(source, R.id.tv_column_month, "field 'tv_column_month'", TextView.class);
    target.tv_column_cn = Utils.findRequiredViewAsType(source, R.id.tv_column_cn, "field 'tv_column_cn'", TextView.class);
    target.rl_close_btn = Utils.findRequiredViewAsType(source, R.id.rl_close_btn, "field 'rl_close_btn'", RelativeLayout.class);
    // The back button gets only a listener; no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyColumnActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tabMyDraft = null;
    target.tv_add_column = null;
    target.v_bar = null;
    target.rl_column_add_view = null;
    target.ll_column_add = null;
    target.ll_column_add_articles = null;
    target.ll_column_add_video = null;
    target.tv_column_day = null;
    target.tv_column_week = null;
    target.tv_column_month = null;
    target.tv_column_cn = null;
    target.rl_close_btn = null;

    // Removing the listeners drops the views' references to the closures that point at the
    // activity.
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    llColumnAddArticlesClickView.setOnClickListener(null);
    llColumnAddArticlesClickView = null;
    llColumnAddVideoClickView.setOnClickListener(null);
    llColumnAddVideoClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
