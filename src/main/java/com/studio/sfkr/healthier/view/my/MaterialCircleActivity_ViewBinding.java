/*
 * Connects MaterialCircleActivity to its layout. The constructor looks up each bound view by id,
 * stores it in the activity's field, and attaches debounced click listeners to the back button and
 * the ad image that call onClicked. unbind reverses this by clearing the fields and listeners, and
 * it may be called only once.
 */
package com.studio.sfkr.healthier.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MaterialCircleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a second unbind is detected.
   */
  private MaterialCircleActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View ivBackView;

  private View adImgView;

  @UiThread
  public MaterialCircleActivity_ViewBinding(MaterialCircleActivity target) {
    // Uses the window's decor view as the root for every lookup, so each id must exist somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialCircleActivity_ViewBinding(final MaterialCircleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout without
    // iv_back fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing drops further clicks in quick succession, so a double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.cv_card = Utils.findRequiredViewAsType(source, R.id.cv_card, "field 'cv_card'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_ad_img, "field 'iv_ad_img' and method 'onClicked'");
    target.iv_ad_img = Utils.castView(view, R.id.iv_ad_img, "field 'iv_ad_img'", ImageView.class);
    adImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mi_indicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'mi_indicator'", MagicIndicator.class);
    target.vp_pager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vp_pager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialCircleActivity target = this.target;
    // A second call throws instead of clearing state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rl_head = null;
    target.v_bar = null;
    target.cv_card = null;
    target.iv_ad_img = null;
    target.mi_indicator = null;
    target.vp_pager = null;
    target.appBarLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    adImgView.setOnClickListener(null);
    adImgView = null;
  }
}
