/*
 * Binds the views of a mobile login and registration screen to fields of
 * MobileLoginRegisterActivity and sends their clicks to one handler. The constructor looks up each
 * view id in a root view, assigns most of them to the activity's fields, and gives seven views
 * click listeners that all call target.onViewClicked. The binding keeps its own references to
 * those seven views so that unbind can remove their listeners. unbind must be called at most once,
 * after which the activity's bound fields are null.
 */
package com.studio.sfkr.healthier.view.login;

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

public class MobileLoginRegisterActivity_ViewBinding implements Unbinder {
  private MobileLoginRegisterActivity target;

  /**
   * Each of these fields holds a view that got a click listener, so unbind can detach it. For
   * iv_wx, tv_wx, iv_mobile and tv_mobile this is the only reference, because the activity has no
   * field for them.
   */
  private View ivDeleteView;

  private View tvPhoneLoginView;

  private View tvGetCodeView;

  private View ivWxView;

  private View tvWxView;

  private View ivMobileView;

  private View tvMobileView;

  public MobileLoginRegisterActivity_ViewBinding(MobileLoginRegisterActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MobileLoginRegisterActivity_ViewBinding(final MobileLoginRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // method for that error message.
    target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // A debouncing listener ignores a click that arrives before the main thread re-enables clicks,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onViewClicked, so that method must tell the views
        // apart by the id of v.
        target.onViewClicked(v);
      }
    });
    target.etLoginMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'etLoginMobile'", EditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'tvPhoneLogin' and method 'onViewClicked'");
    target.tvPhoneLogin = Utils.castView(view, R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
    tvPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_auth_mobile = Utils.findRequiredViewAsType(source, R.id.ll_auth_mobile, "field 'll_auth_mobile'", LinearLayout.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    target.chek_agree = Utils.findRequiredViewAsType(source, R.id.chek_agree, "field 'chek_agree'", CheckBox.class);
    // Only a click listener is set here; the view is not assigned to any field of the activity.
    view = Utils.findRequiredView(source, R.id.iv_wx, "method 'onViewClicked'");
    ivWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onViewClicked'");
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mobile, "method 'onViewClicked'");
    ivMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile, "method 'onViewClicked'");
    tvMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MobileLoginRegisterActivity target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar = null;
    target.ivDelete = null;
    target.etLoginMobile = null;
    target.etLoginCode = null;
    target.tvPhoneLogin = null;
    target.tvGetCode = null;
    target.ll_auth_mobile = null;
    target.tv_agree = null;
    target.chek_agree = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, each of
    // which keeps a reference to the activity.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvPhoneLoginView.setOnClickListener(null);
    tvPhoneLoginView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivWxView.setOnClickListener(null);
    ivWxView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
    ivMobileView.setOnClickListener(null);
    ivMobileView = null;
    tvMobileView.setOnClickListener(null);
    tvMobileView = null;
  }
}
