/*
 * Binds the views of a MobileLoginActivity layout to the activity's fields and wires their click
 * handling, then undoes both on unbind. The constructor finds each required view by id under a
 * root view, casts it to its field's type and assigns it to the target. Five clickable views also
 * get a debouncing listener that forwards to target.onViewClicked, and they are kept in fields
 * here so unbind can detach those listeners. unbind may succeed only once: it clears the target's
 * fields and listeners, and a second call throws IllegalStateException.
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

public class MobileLoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as already cleared.
   */
  private MobileLoginActivity target;

  /**
   * This and the next four fields keep the clickable views so unbind can remove their listeners
   * after the target's own fields are nulled.
   */
  private View view2131296641;

  private View view2131297343;

  private View view2131297258;

  private View view2131297199;

  private View view2131296594;

  @UiThread
  public MobileLoginActivity_ViewBinding(MobileLoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileLoginActivity_ViewBinding(final MobileLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131296641 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each of the five listeners calls the same handler and passes the clicked view, which is
        // the only way the handler can tell the sources apart.
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step; a view of the wrong type throws
    // an error naming the field.
    target.etLoginMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'etLoginMobile'", EditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'tvPhoneLogin' and method 'onViewClicked'");
    target.tvPhoneLogin = Utils.castView(view, R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
    view2131297343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    view2131297258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_canNotRcode, "field 'tv_canNotRcode' and method 'onViewClicked'");
    target.tv_canNotRcode = Utils.castView(view, R.id.tv_canNotRcode, "field 'tv_canNotRcode'", TextView.class);
    view2131297199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.v_name = Utils.findRequiredView(source, R.id.v_name, "field 'v_name'");
    view = Utils.findRequiredView(source, R.id.img_wechat_login, "field 'img_wechat_login' and method 'onViewClicked'");
    target.img_wechat_login = Utils.castView(view, R.id.img_wechat_login, "field 'img_wechat_login'", ImageView.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The views from here on are bound without listeners; any clicks on them must be handled by
    // the activity itself.
    target.ll_chek_agree = Utils.findRequiredViewAsType(source, R.id.ll_chek_agree, "field 'll_chek_agree'", LinearLayout.class);
    target.chekAgree = Utils.findRequiredViewAsType(source, R.id.chek_agree, "field 'chekAgree'", CheckBox.class);
    target.tv_seeUserAgrem = Utils.findRequiredViewAsType(source, R.id.tv_seeUserAgrem, "field 'tv_seeUserAgrem'", TextView.class);
    target.tv_seeyins = Utils.findRequiredViewAsType(source, R.id.tv_seeyins, "field 'tv_seeyins'", TextView.class);
    target.ll_wx_login = Utils.findRequiredViewAsType(source, R.id.ll_wx_login, "field 'll_wx_login'", LinearLayout.class);
    target.ll_inviter = Utils.findRequiredViewAsType(source, R.id.ll_inviter, "field 'll_inviter'", LinearLayout.class);
    target.et_inviter_mobile = Utils.findRequiredViewAsType(source, R.id.et_inviter_mobile, "field 'et_inviter_mobile'", EditText.class);
    target.btn_phone_login = Utils.findRequiredViewAsType(source, R.id.btn_phone_login, "field 'btn_phone_login'", TextView.class);
    target.btn_phone_register = Utils.findRequiredViewAsType(source, R.id.btn_phone_register, "field 'btn_phone_register'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileLoginActivity target = this.target;
    // A second unbind lands here, because the first call nulls the target field below before
    // clearing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared so the instance is marked unbound even if a later step
    // throws.
    this.target = null;

    target.ivDelete = null;
    target.etLoginMobile = null;
    target.etLoginCode = null;
    target.tvPhoneLogin = null;
    target.tvGetCode = null;
    target.tv_canNotRcode = null;
    target.v_name = null;
    target.img_wechat_login = null;
    target.ll_chek_agree = null;
    target.chekAgree = null;
    target.tv_seeUserAgrem = null;
    target.tv_seeyins = null;
    target.ll_wx_login = null;
    target.ll_inviter = null;
    target.et_inviter_mobile = null;
    target.btn_phone_login = null;
    target.btn_phone_register = null;

    // Removing the listeners keeps the views from holding the anonymous listeners, which capture
    // the activity.
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131297343.setOnClickListener(null);
    view2131297343 = null;
    view2131297258.setOnClickListener(null);
    view2131297258 = null;
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
  }
}
