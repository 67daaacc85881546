/*
 * Binds the activity's title bar, search box, tabs, pager and status bar spacer by id, either from
 * the window's decor view or from a given root, and clears those fields on unbind(). Each lookup
 * fails with an exception naming the field if the id is missing or the view has another type;
 * unbind() may run only once.
 */
package com.studio.sfkr.healthier.view.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class InviteRecordActivity_ViewBinding implements Unbinder {
  private InviteRecordActivity target;

  @UiThread
  public InviteRecordActivity_ViewBinding(InviteRecordActivity target) {
    // With no root given, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteRecordActivity_ViewBinding(InviteRecordActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The search field is found under the id ed_invite_search, whose name differs from the
    // field's.
    target.ed_clientele_search = Utils.findRequiredViewAsType(source, R.id.ed_invite_search, "field 'ed_clientele_search'", EditText.class);
    target.tabManage = Utils.findRequiredViewAsType(source, R.id.tab_invite, "field 'tabManage'", TabLayout.class);
    target.viewpageManager = Utils.findRequiredViewAsType(source, R.id.viewpage_manager, "field 'viewpageManager'", ViewPager.class);
    // Kept as a plain View, with no type check.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRecordActivity target = this.target;
    // A second unbind() call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.ed_clientele_search = null;
    target.tabManage = null;
    target.viewpageManager = null;
    target.v_bar = null;
  }
}
