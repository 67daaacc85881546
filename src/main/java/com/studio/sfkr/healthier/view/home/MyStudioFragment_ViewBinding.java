/*
 * Connects a MyStudioFragment to the views of an inflated layout. The constructor looks up each
 * view by resource id inside the source view and stores it in a field of the fragment. For eight
 * of those views it also installs a debouncing click listener that forwards to the fragment's
 * single onViewClicked method. The binder keeps its own references to those eight views so that
 * unbind can later null every fragment field, detach the listeners and drop the references.
 * Construction must happen before the fragment reads any bound field, and unbind may run only once
 * per binder.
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

public class MyStudioFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bindings. It is non-null from construction until unbind, which
   * sets it to null and so marks the binding as cleared.
   */
  private MyStudioFragment target;

  /**
   * Holds the settings image only so unbind can remove its click listener; the seven fields below
   * play the same role for the other clickable views.
   */
  private View imgMySettingView;
  private View rlMessageCenterView;
  private View rlMyStudioView;
  private View tvGzsView;
  private View imgJoinWxView;
  private View ivLookMoneyView;
  private View llNoRzView;
  private View imgBtnGoView;

  /**
   * Every lookup is required: a missing id, or a view whose class does not match, makes Utils
   * throw an IllegalStateException whose message carries the quoted field description. A
   * mismatched layout therefore fails here, not later as a null field.
   */
  public MyStudioFragment_ViewBinding(final MyStudioFragment target, View source) {
    this.target = target;

    // A reused scratch variable that holds each clickable view between lookup, cast, storage and
    // listener registration.
    View view;
    // The two state-bar fields are stored as plain View, so no cast or type check is applied to
    // them.
    target.view_state_bar = Utils.findRequiredView(source, R.id.view_state_bar, "field 'view_state_bar'");
    target.v_state_bar = Utils.findRequiredView(source, R.id.v_state_bar, "field 'v_state_bar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are fetched untyped first because the same View instance is used three ways:
    // cast into the typed fragment field, kept in the binder field, and given the listener.
    view = Utils.findRequiredView(source, R.id.img_my_setting, "field 'img_my_setting' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws an IllegalStateException naming
    // this field if it is not one.
    target.img_my_setting = Utils.castView(view, R.id.img_my_setting, "field 'img_my_setting'", ImageView.class);
    imgMySettingView = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // waiting to be re-enabled on the main thread, so a quick double tap reaches the fragment
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method with the clicked view, so the fragment has to
        // tell them apart from v, for example by its id. Adding another clickable view means
        // extending that dispatch as well.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_center, "field 'rl_message_center' and method 'onViewClicked'");
    target.rl_message_center = Utils.castView(view, R.id.rl_message_center, "field 'rl_message_center'", RelativeLayout.class);
    rlMessageCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_studio, "field 'rl_my_studio' and method 'onViewClicked'");
    target.rl_my_studio = Utils.castView(view, R.id.rl_my_studio, "field 'rl_my_studio'", RelativeLayout.class);
    rlMyStudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views such as these are bound with findRequiredViewAsType, which does the
    // lookup and the type check in one call and registers no listener.
    target.tv_my_name = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tv_my_name'", TextView.class);
    target.img_my_level = Utils.findRequiredViewAsType(source, R.id.img_my_level, "field 'img_my_level'", ImageView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.img_my_icon = Utils.findRequiredViewAsType(source, R.id.img_my_icon, "field 'img_my_icon'", ImageView.class);
    target.iv_mpl = Utils.findRequiredViewAsType(source, R.id.iv_mpl, "field 'iv_mpl'", ImageView.class);
    target.tv_my_accumulative_contribution = Utils.findRequiredViewAsType(source, R.id.tv_my_accumulative_contribution, "field 'tv_my_accumulative_contribution'", TextView.class);
    target.tv_my_current_contribution = Utils.findRequiredViewAsType(source, R.id.tv_my_current_contribution, "field 'tv_my_current_contribution'", TextView.class);
    target.tv_read_sum = Utils.findRequiredViewAsType(source, R.id.tv_read_sum, "field 'tv_read_sum'", TextView.class);
    target.tv_zan_sum = Utils.findRequiredViewAsType(source, R.id.tv_zan_sum, "field 'tv_zan_sum'", TextView.class);
    // tv_gzs is the only TextView in this binder that gets a click handler.
    view = Utils.findRequiredView(source, R.id.tv_gzs, "field 'tv_gzs' and method 'onViewClicked'");
    target.tv_gzs = Utils.castView(view, R.id.tv_gzs, "field 'tv_gzs'", TextView.class);
    tvGzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_my_current_contribution = Utils.findRequiredViewAsType(source, R.id.ll_my_current_contribution, "field 'll_my_current_contribution'", LinearLayout.class);
    target.ll_my_contribution = Utils.findRequiredViewAsType(source, R.id.ll_my_contribution, "field 'll_my_contribution'", LinearLayout.class);
    // Follows the same lookup, cast, store and listen sequence as the settings image, here for
    // img_join_wx.
    view = Utils.findRequiredView(source, R.id.img_join_wx, "field 'img_join_wx' and method 'onViewClicked'");
    target.img_join_wx = Utils.castView(view, R.id.img_join_wx, "field 'img_join_wx'", ImageView.class);
    imgJoinWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_my_navigation = Utils.findRequiredViewAsType(source, R.id.ll_my_navigation, "field 'll_my_navigation'", LinearLayout.class);
    // ll_my_navigation_lager is checked against RelativeLayout, while its neighbours use
    // LinearLayout, so the fragment field must be declared with a type that accepts a
    // RelativeLayout.
    target.ll_my_navigation_lager = Utils.findRequiredViewAsType(source, R.id.ll_my_navigation_lager, "field 'll_my_navigation_lager'", RelativeLayout.class);
    target.ll_my_navigation_small = Utils.findRequiredViewAsType(source, R.id.ll_my_navigation_small, "field 'll_my_navigation_small'", LinearLayout.class);
    target.tv_item_my_money_hint = Utils.findRequiredViewAsType(source, R.id.tv_item_my_money_hint, "field 'tv_item_my_money_hint'", TextView.class);
    target.tv_item_my_money = Utils.findRequiredViewAsType(source, R.id.tv_item_my_money, "field 'tv_item_my_money'", TextView.class);
    target.btn_item_my_text = Utils.findRequiredViewAsType(source, R.id.btn_item_my_text, "field 'btn_item_my_text'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.tv_my_small_hint = Utils.findRequiredViewAsType(source, R.id.tv_my_small_hint, "field 'tv_my_small_hint'", TextView.class);
    target.tv_my_small_sum = Utils.findRequiredViewAsType(source, R.id.tv_my_small_sum, "field 'tv_my_small_sum'", TextView.class);
    target.ll_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'll_layout1'", LinearLayout.class);
    target.tv_my_small_hint_1 = Utils.findRequiredViewAsType(source, R.id.tv_my_small_hint_1, "field 'tv_my_small_hint_1'", TextView.class);
    target.tv_my_small_sum_1 = Utils.findRequiredViewAsType(source, R.id.tv_my_small_sum_1, "field 'tv_my_small_sum_1'", TextView.class);
    target.ll_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'll_layout2'", LinearLayout.class);
    target.tv_my_small_hint_2 = Utils.findRequiredViewAsType(source, R.id.tv_my_small_hint_2, "field 'tv_my_small_hint_2'", TextView.class);
    target.tv_my_small_sum_2 = Utils.findRequiredViewAsType(source, R.id.tv_my_small_sum_2, "field 'tv_my_small_sum_2'", TextView.class);
    target.tv_xh = Utils.findRequiredViewAsType(source, R.id.tv_xh, "field 'tv_xh'", TextView.class);
    target.tv_xh1 = Utils.findRequiredViewAsType(source, R.id.tv_xh1, "field 'tv_xh1'", TextView.class);
    target.tv_xh2 = Utils.findRequiredViewAsType(source, R.id.tv_xh2, "field 'tv_xh2'", TextView.class);
    target.tv_xh3 = Utils.findRequiredViewAsType(source, R.id.tv_xh3, "field 'tv_xh3'", TextView.class);
    // iv_look_money and ll_no_rz below follow the same clickable pattern; for ll_no_rz the
    // listener sits on a LinearLayout container rather than on a single image or text.
    view = Utils.findRequiredView(source, R.id.iv_look_money, "field 'iv_look_money' and method 'onViewClicked'");
    target.iv_look_money = Utils.castView(view, R.id.iv_look_money, "field 'iv_look_money'", ImageView.class);
    ivLookMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_rz, "field 'll_no_rz' and method 'onViewClicked'");
    target.ll_no_rz = Utils.castView(view, R.id.ll_no_rz, "field 'll_no_rz'", LinearLayout.class);
    llNoRzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_yrz = Utils.findRequiredViewAsType(source, R.id.ll_yrz, "field 'll_yrz'", LinearLayout.class);
    target.tv_wrz = Utils.findRequiredViewAsType(source, R.id.tv_wrz, "field 'tv_wrz'", TextView.class);
    // The two RecyclerViews, rv_center and rv_one, are only located here; adapters and layout
    // managers are not set by this binder.
    target.rv_center = Utils.findRequiredViewAsType(source, R.id.rv_center, "field 'rv_center'", RecyclerView.class);
    // img_btn_go is the eighth and last clickable view; its binder reference is also the last one
    // released in unbind.
    view = Utils.findRequiredView(source, R.id.img_btn_go, "field 'img_btn_go' and method 'onViewClicked'");
    target.img_btn_go = Utils.castView(view, R.id.img_btn_go, "field 'img_btn_go'", ImageView.class);
    imgBtnGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_title_bar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rl_title_bar'", RelativeLayout.class);
    // sc_content is checked against the support-library NestedScrollView, in line with the
    // support-library RecyclerView used for the lists.
    target.sc_content = Utils.findRequiredViewAsType(source, R.id.sc_content, "field 'sc_content'", NestedScrollView.class);
    target.tv_message_sum = Utils.findRequiredViewAsType(source, R.id.tv_message_sum, "field 'tv_message_sum'", TextView.class);
    target.ll_rvOne = Utils.findRequiredViewAsType(source, R.id.ll_rvOne, "field 'll_rvOne'", LinearLayout.class);
    target.rv_one = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rv_one'", RecyclerView.class);
  }

  /**
   * Reverses the constructor: once it returns, the fragment holds no view references from this
   * binding, and the clickable views no longer call into it.
   */
  @Override
  public void unbind() {
    MyStudioFragment target = this.target;
    // A second call finds target already null and throws, so each binder instance supports exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the field resets, so the guard above still trips on a repeat call even if
    // a later step here throws.
    this.target = null;

    // Nulls exactly the fields the constructor assigned, so the fragment object no longer keeps
    // those views reachable.
    target.view_state_bar = null;
    target.v_state_bar = null;
    target.tvTitle = null;
    target.img_my_setting = null;
    target.rl_message_center = null;
    target.rl_my_studio = null;
    target.tv_my_name = null;
    target.img_my_level = null;
    target.iv_vip = null;
    target.img_my_icon = null;
    target.iv_mpl = null;
    target.tv_my_accumulative_contribution = null;
    target.tv_my_current_contribution = null;
    target.tv_read_sum = null;
    target.tv_zan_sum = null;
    target.tv_gzs = null;
    target.ll_my_current_contribution = null;
    target.ll_my_contribution = null;
    target.img_join_wx = null;
    target.ll_my_navigation = null;
    target.ll_my_navigation_lager = null;
    target.ll_my_navigation_small = null;
    target.tv_item_my_money_hint = null;
    target.tv_item_my_money = null;
    target.btn_item_my_text = null;
    target.ll_layout = null;
    target.tv_my_small_hint = null;
    target.tv_my_small_sum = null;
    target.ll_layout1 = null;
    target.tv_my_small_hint_1 = null;
    target.tv_my_small_sum_1 = null;
    target.ll_layout2 = null;
    target.tv_my_small_hint_2 = null;
    target.tv_my_small_sum_2 = null;
    target.tv_xh = null;
    target.tv_xh1 = null;
    target.tv_xh2 = null;
    target.tv_xh3 = null;
    target.iv_look_money = null;
    target.ll_no_rz = null;
    target.ll_yrz = null;
    target.tv_wrz = null;
    target.rv_center = null;
    target.img_btn_go = null;
    target.rl_title_bar = null;
    target.sc_content = null;
    target.tv_message_sum = null;
    target.ll_rvOne = null;
    target.rv_one = null;

    // The eight binder fields are non-null here, because a binder exists only when its constructor
    // ran to the end. Removing each listener matters because the anonymous listeners capture the
    // fragment: a view kept alive elsewhere would otherwise keep the fragment reachable and could
    // still call onViewClicked.
    imgMySettingView.setOnClickListener(null);
    imgMySettingView = null;
    rlMessageCenterView.setOnClickListener(null);
    rlMessageCenterView = null;
    rlMyStudioView.setOnClickListener(null);
    rlMyStudioView = null;
    tvGzsView.setOnClickListener(null);
    tvGzsView = null;
    imgJoinWxView.setOnClickListener(null);
    imgJoinWxView = null;
    ivLookMoneyView.setOnClickListener(null);
    ivLookMoneyView = null;
    llNoRzView.setOnClickListener(null);
    llNoRzView = null;
    imgBtnGoView.setOnClickListener(null);
    imgBtnGoView = null;
  }
}
