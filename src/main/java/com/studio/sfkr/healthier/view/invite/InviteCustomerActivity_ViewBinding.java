/*
 * Connects InviteCustomerActivity's view fields to the views of its layout and later releases
 * them. The one-argument constructor uses the activity window's decor view as the root; the
 * two-argument one looks up each id under the given root, requiring it to exist and match the
 * stated type. unbind nulls every assigned field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.studio.sfkr.healthier.view.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ldf.calendar.view.MonthPager;
import com.studio.sfkr.healthier.R;

public class InviteCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were assigned; null marks the bindings as already cleared.
   */
  private InviteCustomerActivity target;

  @UiThread
  public InviteCustomerActivity_ViewBinding(InviteCustomerActivity target) {
    // Delegates with the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCustomerActivity_ViewBinding(InviteCustomerActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // v_bar is a plain View, so it is found without a type check or cast.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.limgUserIcon = Utils.findRequiredViewAsType(source, R.id.limg_user_icon, "field 'limgUserIcon'", ImageView.class);
    // Field and id names differ here: tv_my_Name is bound to tv_cliente_name, as monthPager is to
    // calendar_view and tvYear to show_year_view, so searching the layout by field name will not
    // find them.
    target.tv_my_Name = Utils.findRequiredViewAsType(source, R.id.tv_cliente_name, "field 'tv_my_Name'", TextView.class);
    target.tv_cliente_age = Utils.findRequiredViewAsType(source, R.id.tv_cliente_age, "field 'tv_cliente_age'", TextView.class);
    target.iv_cliente_sex = Utils.findRequiredViewAsType(source, R.id.iv_cliente_sex, "field 'iv_cliente_sex'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CoordinatorLayout.class);
    target.monthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'monthPager'", MonthPager.class);
    target.nextMonthBtn = Utils.findRequiredViewAsType(source, R.id.next_month, "field 'nextMonthBtn'", ImageView.class);
    target.lastMonthBtn = Utils.findRequiredViewAsType(source, R.id.last_month, "field 'lastMonthBtn'", ImageView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.show_year_view, "field 'tvYear'", TextView.class);
    target.tv_cliente_phone = Utils.findRequiredViewAsType(source, R.id.tv_cliente_phone, "field 'tv_cliente_phone'", TextView.class);
    target.rv_one = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rv_one'", RecyclerView.class);
    target.tv_add_visit = Utils.findRequiredViewAsType(source, R.id.tv_add_visit, "field 'tv_add_visit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCustomerActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference lets the views be released while the activity object lives on.
    target.ivBack = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.v_bar = null;
    target.limgUserIcon = null;
    target.tv_my_Name = null;
    target.tv_cliente_age = null;
    target.iv_cliente_sex = null;
    target.content = null;
    target.monthPager = null;
    target.nextMonthBtn = null;
    target.lastMonthBtn = null;
    target.tvYear = null;
    target.tv_cliente_phone = null;
    target.rv_one = null;
    target.tv_add_visit = null;
  }
}
