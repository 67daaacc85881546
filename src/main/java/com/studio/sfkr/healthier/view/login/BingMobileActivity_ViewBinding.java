/*
 * Connects the views of a BingMobileActivity to its fields and sends taps on five of them to its
 * single onViewClicked method. The constructor looks up each view by resource id under the source
 * view, casts it to the field's type and stores it in the target. The constructor also keeps the
 * five clickable views in its own fields so that unbind can later detach their listeners. unbind
 * must run once, after the activity no longer needs its views; it nulls every bound field, and a
 * second call throws IllegalStateException.
 */
package com.studio.sfkr.healthier.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class BingMobileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the bindings were already
   * released.
   */
  private BingMobileActivity target;

  /**
   * These five fields exist only so unbind can remove the click listeners; the matching target
   * fields are cleared separately.
   */
  private View ivBackView;
  private View ivDeleteView;
  private View tvPhoneLoginView;
  private View tvGetCodeView;
  private View tvCanNotRcodeView;

  @UiThread
  public BingMobileActivity_ViewBinding(BingMobileActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BingMobileActivity_ViewBinding(final BingMobileActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the layout has no view with this
    // id, which shows which field or method needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five clickable views share this handler, so the activity must tell them apart by the
        // clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, and is used for views that
    // get no click listener.
    target.etLoginMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'etLoginMobile'", EditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'tvPhoneLogin' and method 'onViewClicked'");
    target.tvPhoneLogin = Utils.castView(view, R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
    tvPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_canNotRcode, "field 'tv_canNotRcode' and method 'onViewClicked'");
    target.tv_canNotRcode = Utils.castView(view, R.id.tv_canNotRcode, "field 'tv_canNotRcode'", TextView.class);
    tvCanNotRcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Bound as a plain View, with no cast to a narrower type.
    target.v_name = Utils.findRequiredView(source, R.id.v_name, "field 'v_name'");
    target.et_inviter_mobile = Utils.findRequiredViewAsType(source, R.id.et_inviter_mobile, "field 'et_inviter_mobile'", EditText.class);
    target.ll_chek_agree = Utils.findRequiredViewAsType(source, R.id.ll_chek_agree, "field 'll_chek_agree'", LinearLayout.class);
    target.chekAgree = Utils.findRequiredViewAsType(source, R.id.chek_agree, "field 'chekAgree'", CheckBox.class);
    target.tv_seeUserAgrem = Utils.findRequiredViewAsType(source, R.id.tv_seeUserAgrem, "field 'tv_seeUserAgrem'", TextView.class);
    target.tv_seeyins = Utils.findRequiredViewAsType(source, R.id.tv_seeyins, "field 'tv_seeyins'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BingMobileActivity target = this.target;
    // Guards against unbinding twice, since the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call fails the check above.
    this.target = null;

    target.ivBack = null;
    target.ivDelete = null;
    target.etLoginMobile = null;
    target.etLoginCode = null;
    target.tvPhoneLogin = null;
    target.tvGetCode = null;
    target.tv_canNotRcode = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.v_name = null;
    target.et_inviter_mobile = null;
    target.ll_chek_agree = null;
    target.chekAgree = null;
    target.tv_seeUserAgrem = null;
    target.tv_seeyins = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvPhoneLoginView.setOnClickListener(null);
    tvPhoneLoginView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvCanNotRcodeView.setOnClickListener(null);
    tvCanNotRcodeView = null;
  }
}
