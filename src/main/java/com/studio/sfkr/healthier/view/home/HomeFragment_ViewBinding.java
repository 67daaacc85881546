/*
 * Binds HomeFragment's views for Butterknife: the constructor looks up each view by resource id in
 * the inflated layout, writes it into the matching fragment field, and hooks five of them to the
 * fragment's shared onViewClicked handler. Three clickable views are also stored in fields; two
 * others are only wired for clicks. The view* fields keep every clicked view so unbind can detach
 * its listener later. The constructor must run first, and unbind may run only once: it clears the
 * fragment's fields and every listener, then forbids a second call.
 */
package com.studio.sfkr.healthier.view.home;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.ui.BannerLayout;

/**
 * Its life runs from construction, which binds, to a single unbind, which reverses the binding; no
 * state survives unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, so a second unbind can detect that it
   * already ran.
   */
  private HomeFragment target;

  /**
   * Keeps the user-icon view so unbind can remove the click listener set on it.
   */
  private View view2131296902;

  /**
   * Keeps the home-name text view for listener removal in unbind.
   */
  private View view2131297745;

  /**
   * Keeps the my-icon view for listener removal in unbind.
   */
  private View view2131296700;

  /**
   * Keeps the iv_right view; the fragment has no field for it, so this is the only reference
   * unbind can use.
   */
  private View view2131296851;

  /**
   * Keeps the tv_refresh view; like iv_right, it is held only here, for unbind.
   */
  private View view2131297877;

  /**
   * Precondition: source must contain every id used below. Butterknife's required lookups throw
   * IllegalStateException on a missing id or a wrong view type, and the quoted description string
   * names the field or method in that error.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener, so it can be stored in a view* field before
    // the next lookup overwrites it.
    View view;
    target.view_state_bar = Utils.findRequiredView(source, R.id.view_state_bar, "field 'view_state_bar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_message_sum = Utils.findRequiredViewAsType(source, R.id.tv_message_sum, "field 'tv_message_sum'", TextView.class);
    target.rl_message_center = Utils.findRequiredViewAsType(source, R.id.rl_message_center, "field 'rl_message_center'", RelativeLayout.class);
    target.rl_search_center = Utils.findRequiredViewAsType(source, R.id.rl_search_center, "field 'rl_search_center'", RelativeLayout.class);
    // Lookup and cast are separate steps because the raw view is needed both for the typed field
    // and for the listener and view* field below.
    view = Utils.findRequiredView(source, R.id.limg_user_icon, "field 'limgUserIcon' and method 'onViewClicked'");
    target.limgUserIcon = Utils.castView(view, R.id.limg_user_icon, "field 'limgUserIcon'", ImageView.class);
    view2131296902 = view;
    // Butterknife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler and pass the clicked view, which is how the
        // fragment tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    target.img_btn_go = Utils.findRequiredViewAsType(source, R.id.img_btn_go, "field 'img_btn_go'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_name, "field 'tv_home_name' and method 'onViewClicked'");
    target.tv_home_name = Utils.castView(view, R.id.tv_home_name, "field 'tv_home_name'", TextView.class);
    view2131297745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_home_contribute = Utils.findRequiredViewAsType(source, R.id.ll_home_contribute, "field 'll_home_contribute'", LinearLayout.class);
    target.img_home_level = Utils.findRequiredViewAsType(source, R.id.img_home_level, "field 'img_home_level'", ImageView.class);
    target.tv_home_contribute = Utils.findRequiredViewAsType(source, R.id.tv_home_contribute, "field 'tv_home_contribute'", TextView.class);
    target.tv_home_next_exp = Utils.findRequiredViewAsType(source, R.id.tv_home_next_exp, "field 'tv_home_next_exp'", TextView.class);
    target.tv_home_next_level = Utils.findRequiredViewAsType(source, R.id.tv_home_next_level, "field 'tv_home_next_level'", TextView.class);
    target.ll_home_top_level = Utils.findRequiredViewAsType(source, R.id.ll_home_top_level, "field 'll_home_top_level'", LinearLayout.class);
    target.tv_home_top_level = Utils.findRequiredViewAsType(source, R.id.tv_home_top_level, "field 'tv_home_top_level'", TextView.class);
    target.tv_home_top_levels = Utils.findRequiredViewAsType(source, R.id.tv_home_top_levels, "field 'tv_home_top_levels'", TextView.class);
    target.ll_home_member = Utils.findRequiredViewAsType(source, R.id.ll_home_member, "field 'll_home_member'", LinearLayout.class);
    target.img_home_promotion = Utils.findRequiredViewAsType(source, R.id.img_home_promotion, "field 'img_home_promotion'", ImageView.class);
    target.img_home_promotion_text = Utils.findRequiredViewAsType(source, R.id.img_home_promotion_text, "field 'img_home_promotion_text'", TextView.class);
    target.tv_top_txt = Utils.findRequiredViewAsType(source, R.id.tv_top_txt, "field 'tv_top_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_my_icon, "field 'img_my_icon' and method 'onViewClicked'");
    target.img_my_icon = Utils.castView(view, R.id.img_my_icon, "field 'img_my_icon'", ImageView.class);
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_rvOne = Utils.findRequiredViewAsType(source, R.id.ll_rvOne, "field 'll_rvOne'", LinearLayout.class);
    target.rv_one = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rv_one'", RecyclerView.class);
    target.ll_rvtwo = Utils.findRequiredViewAsType(source, R.id.ll_rvtwo, "field 'll_rvtwo'", LinearLayout.class);
    target.rv_two = Utils.findRequiredViewAsType(source, R.id.rv_two, "field 'rv_two'", RecyclerView.class);
    target.ll_rvtwo_list = Utils.findRequiredViewAsType(source, R.id.ll_rvtwo_list, "field 'll_rvtwo_list'", RelativeLayout.class);
    target.ll_rvhree = Utils.findRequiredViewAsType(source, R.id.ll_rvthree, "field 'll_rvhree'", LinearLayout.class);
    target.rv_three = Utils.findRequiredViewAsType(source, R.id.rv_three, "field 'rv_three'", RecyclerView.class);
    target.ll_rvthree_list = Utils.findRequiredViewAsType(source, R.id.ll_rvthree_list, "field 'll_rvthree_list'", RelativeLayout.class);
    target.rl_assistant_adv = Utils.findRequiredViewAsType(source, R.id.rl_assistant_adv, "field 'rl_assistant_adv'", RelativeLayout.class);
    target.bl_Banner = Utils.findRequiredViewAsType(source, R.id.bl_home_banner, "field 'bl_Banner'", BannerLayout.class);
    target.ll_rvfour = Utils.findRequiredViewAsType(source, R.id.ll_rvfour, "field 'll_rvfour'", LinearLayout.class);
    target.rv_four = Utils.findRequiredViewAsType(source, R.id.rv_four, "field 'rv_four'", RecyclerView.class);
    target.ll_rvfour_list = Utils.findRequiredViewAsType(source, R.id.ll_rvfour_list, "field 'll_rvfour_list'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_not_network = Utils.findRequiredViewAsType(source, R.id.ll_not_network, "field 'll_not_network'", LinearLayout.class);
    target.img_level = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'img_level'", ImageView.class);
    target.rl_title_bar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rl_title_bar'", RelativeLayout.class);
    target.sc_content = Utils.findRequiredViewAsType(source, R.id.sc_content, "field 'sc_content'", NestedScrollView.class);
    // Bound only for its click: the description mentions just the method, and no fragment field
    // receives the view.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for click handling only, like iv_right, and shares the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    view2131297877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor's work; it must be called at most once.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call fails here because the previous call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above holds even if a later step throws.
    this.target = null;

    // Resetting every bound field leaves the fragment holding no views from a layout that is no
    // longer in use.
    target.view_state_bar = null;
    target.tvTitle = null;
    target.tv_message_sum = null;
    target.rl_message_center = null;
    target.rl_search_center = null;
    target.limgUserIcon = null;
    target.img_btn_go = null;
    target.tv_home_name = null;
    target.ll_home_contribute = null;
    target.img_home_level = null;
    target.tv_home_contribute = null;
    target.tv_home_next_exp = null;
    target.tv_home_next_level = null;
    target.ll_home_top_level = null;
    target.tv_home_top_level = null;
    target.tv_home_top_levels = null;
    target.ll_home_member = null;
    target.img_home_promotion = null;
    target.img_home_promotion_text = null;
    target.tv_top_txt = null;
    target.img_my_icon = null;
    target.ll_rvOne = null;
    target.rv_one = null;
    target.ll_rvtwo = null;
    target.rv_two = null;
    target.ll_rvtwo_list = null;
    target.ll_rvhree = null;
    target.rv_three = null;
    target.ll_rvthree_list = null;
    target.rl_assistant_adv = null;
    target.bl_Banner = null;
    target.ll_rvfour = null;
    target.rv_four = null;
    target.ll_rvfour_list = null;
    target.ll_content = null;
    target.ll_not_network = null;
    target.img_level = null;
    target.rl_title_bar = null;
    target.sc_content = null;

    // Each anonymous listener captures the fragment, so a view that keeps its listener would keep
    // the fragment reachable; removing the listeners first and then dropping the view references
    // breaks both links.
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131297745.setOnClickListener(null);
    view2131297745 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131297877.setOnClickListener(null);
    view2131297877 = null;
  }
}
