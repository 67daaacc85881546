/*
 * Connects a MyFragment to the views inside a given root view and later releases them. The
 * constructor looks up each required view by id, casts it to the declared widget type and stores
 * it straight into the fragment's fields. It then attaches a debounced click listener to the
 * iv_right view that forwards to the fragment's onViewClicked. unbind reverses this: it nulls each
 * field it set, detaches that listener and drops its own reference to the fragment. The
 * constructor must therefore run first, and unbind may run only once.
 */
package com.studio.sfkr.healthier.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MyFragment target;

  /**
   * Kept only so unbind can remove the click listener attached to it; the other views get no
   * listener and need no such cleanup.
   */
  private View viewIvRight;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is absent from source or the view is not of
    // the given class. The quoted text names the field in that error message.
    target.img_my_setting = Utils.findRequiredViewAsType(source, R.id.img_my_setting, "field 'img_my_setting'", ImageView.class);
    target.rl_my_studio = Utils.findRequiredViewAsType(source, R.id.rl_my_studio, "field 'rl_my_studio'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This field is filled from the img_my_icon id, not from an id matching its own name.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.img_my_icon, "field 'iv_head'", ImageView.class);
    target.tv_nice_name = Utils.findRequiredViewAsType(source, R.id.tv_nice_name, "field 'tv_nice_name'", EditText.class);
    target.tv_full_name = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tv_full_name'", TextView.class);
    target.ed_my_phone = Utils.findRequiredViewAsType(source, R.id.ed_my_phone, "field 'ed_my_phone'", EditText.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", EditText.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llCertificate = Utils.findRequiredViewAsType(source, R.id.ll_certificate, "field 'llCertificate'", LinearLayout.class);
    target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
    target.ed_certificate_no = Utils.findRequiredViewAsType(source, R.id.ed_certificate_no, "field 'ed_certificate_no'", TextView.class);
    target.ed_institution = Utils.findRequiredViewAsType(source, R.id.ed_institution, "field 'ed_institution'", EditText.class);
    target.ed_media = Utils.findRequiredViewAsType(source, R.id.ed_media, "field 'ed_media'", EditText.class);
    target.ll_correlation = Utils.findRequiredViewAsType(source, R.id.ll_correlation, "field 'll_correlation'", LinearLayout.class);
    target.gv_poster = Utils.findRequiredViewAsType(source, R.id.gv_poster, "field 'gv_poster'", GridView.class);
    target.ed_introduction = Utils.findRequiredViewAsType(source, R.id.ed_introduction, "field 'ed_introduction'", EditText.class);
    target.ed_glory = Utils.findRequiredViewAsType(source, R.id.ed_glory, "field 'ed_glory'", EditText.class);
    target.ed_my_title = Utils.findRequiredViewAsType(source, R.id.ed_my_title, "field 'ed_my_title'", EditText.class);
    target.tv_my_phone = Utils.findRequiredViewAsType(source, R.id.tv_my_phone, "field 'tv_my_phone'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.llBirth = Utils.findRequiredViewAsType(source, R.id.ll_birth, "field 'llBirth'", LinearLayout.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", RelativeLayout.class);
    target.tc_my_exit = Utils.findRequiredViewAsType(source, R.id.tc_my_exit, "field 'tc_my_exit'", TextView.class);
    // This view goes into no fragment field and is only wired to a listener. If the id is missing,
    // the quoted method description appears in the error.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    viewIvRight = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // The first call clears this.target, so any later call throws here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field stops the fragment from holding on to views after its layout is
    // torn down.
    target.img_my_setting = null;
    target.rl_my_studio = null;
    target.tvTitle = null;
    target.iv_head = null;
    target.tv_nice_name = null;
    target.tv_full_name = null;
    target.ed_my_phone = null;
    target.llSex = null;
    target.tvSex = null;
    target.ed_email = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.llCertificate = null;
    target.tvCertificate = null;
    target.ed_certificate_no = null;
    target.ed_institution = null;
    target.ed_media = null;
    target.ll_correlation = null;
    target.gv_poster = null;
    target.ed_introduction = null;
    target.ed_glory = null;
    target.ed_my_title = null;
    target.tv_my_phone = null;
    target.tvBirthday = null;
    target.llBirth = null;
    target.ll_head = null;
    target.tc_my_exit = null;

    // Removing the listener drops the anonymous callback, which refers to the fragment, from the
    // view.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
