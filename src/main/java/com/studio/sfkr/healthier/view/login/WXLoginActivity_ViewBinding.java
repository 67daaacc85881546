/*
 * Wires WXLoginActivity's views and clicks. Construction looks up the bar, agreement text, WeChat
 * button and checkbox into the activity's fields and sends clicks on four views to onClicked.
 * unbind undoes both and can run only once. The single-argument constructor binds against the
 * window's decor view.
 */
package com.studio.sfkr.healthier.view.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class WXLoginActivity_ViewBinding implements Unbinder {
  private WXLoginActivity target;

  private View wxLoginView;
  private View chekAgreeView;

  private View ivPhoneLoginView;
  private View tvPhoneLoginView;

  public WXLoginActivity_ViewBinding(WXLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WXLoginActivity_ViewBinding(final WXLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when an id is absent from the layout, so
    // a layout edit that drops one fails at bind time.
    target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "field 'tv_wx_login' and method 'onClicked'");
    target.tv_wx_login = Utils.castView(view, R.id.tv_wx_login, "field 'tv_wx_login'", TextView.class);
    wxLoginView = view;
    // DebouncingOnClickListener ignores a click arriving before the previous one has been handled,
    // so a quick double tap calls onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chek_agree, "field 'chek_agree' and method 'onClicked'");
    target.chek_agree = Utils.castView(view, R.id.chek_agree, "field 'chek_agree'", CheckBox.class);
    chekAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The phone-login views only get listeners; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.iv_phone_login, "method 'onClicked'");
    ivPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "method 'onClicked'");
    tvPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WXLoginActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar = null;
    target.tv_agree = null;
    target.tv_wx_login = null;
    target.chek_agree = null;

    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    chekAgreeView.setOnClickListener(null);
    chekAgreeView = null;
    ivPhoneLoginView.setOnClickListener(null);
    ivPhoneLoginView = null;
    tvPhoneLoginView.setOnClickListener(null);
    tvPhoneLoginView = null;
  }
}
