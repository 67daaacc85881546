/*
 * Connects the views of a MyDataActivity to its fields and routes taps on the iv_right view to the
 * activity's onViewClicked method. The constructor resolves every id under a root view and casts
 * each one to the field's declared class. It also installs a debounced click listener on iv_right
 * and keeps that view in its own field. unbind reverses both steps: it nulls the activity's fields
 * and removes the listener from the held view, and it can be called only once.
 */
package com.studio.sfkr.healthier.view.my;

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

public class MyDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled on unbind; a null value marks the binding as already
   * cleared.
   */
  private MyDataActivity target;

  /**
   * The activity has no field for this view, so the binding holds it here; that lets unbind still
   * reach it to remove the click listener.
   */
  private View ivRightView;

  public MyDataActivity_ViewBinding(MyDataActivity target) {
    // Uses the window's decor view as the search root, which works only after setContentView has
    // built the layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyDataActivity_ViewBinding(final MyDataActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    // Several ids with a tv_ prefix are cast to EditText, and some with an ed_ prefix to TextView.
    // The class argument sets the cast, not the name, and a mismatch with the layout throws here.
    target.tv_nice_name = Utils.findRequiredViewAsType(source, R.id.tv_nice_name, "field 'tv_nice_name'", EditText.class);
    target.tv_full_name = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tv_full_name'", EditText.class);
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
    target.ed_glory = Utils.findRequiredViewAsType(source, R.id.ed_glory, "field 'ed_glory'", EditText.class);
    target.ed_my_title = Utils.findRequiredViewAsType(source, R.id.ed_my_title, "field 'ed_my_title'", TextView.class);
    target.tv_my_phone = Utils.findRequiredViewAsType(source, R.id.tv_my_phone, "field 'tv_my_phone'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.llBirth = Utils.findRequiredViewAsType(source, R.id.ll_birth, "field 'llBirth'", LinearLayout.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", RelativeLayout.class);
    target.img_data_black = Utils.findRequiredViewAsType(source, R.id.img_data_black, "field 'img_data_black'", ImageView.class);
    target.img_data_black1 = Utils.findRequiredViewAsType(source, R.id.img_data_black1, "field 'img_data_black1'", ImageView.class);
    target.img_data_black2 = Utils.findRequiredViewAsType(source, R.id.img_data_black2, "field 'img_data_black2'", ImageView.class);
    target.tc_my_exit = Utils.findRequiredViewAsType(source, R.id.tc_my_exit, "field 'tc_my_exit'", TextView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_zyx = Utils.findRequiredViewAsType(source, R.id.tv_zyx, "field 'tv_zyx'", TextView.class);
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    // The description names the method rather than a field, so a missing iv_right reports which
    // click handler could not be wired.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    ivRightView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has finished with
    // the previous one, so a rapid double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged as the argument.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDataActivity target = this.target;
    // A second unbind throws here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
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
    target.ed_glory = null;
    target.ed_my_title = null;
    target.tv_my_phone = null;
    target.tvBirthday = null;
    target.llBirth = null;
    target.ll_head = null;
    target.img_data_black = null;
    target.img_data_black1 = null;
    target.img_data_black2 = null;
    target.tc_my_exit = null;
    target.v_bar = null;
    target.tv_zyx = null;
    target.v_line = null;

    // The anonymous listener reaches the activity through the final target parameter, so removing
    // it keeps the view from holding on to the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
