/*
 * Binds eighteen views of the MyExperienceActivity layout into the activity's fields and nulls
 * them on unbind. The one-argument constructor uses the window's decor view as the search root and
 * delegates to the two-argument constructor. It must run before the activity touches any of these
 * fields. unbind works only once.
 */
package com.studio.sfkr.healthier.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.studio.sfkr.healthier.R;

public class MyExperienceActivity_ViewBinding implements Unbinder {
  private MyExperienceActivity target;

  @UiThread
  public MyExperienceActivity_ViewBinding(MyExperienceActivity target) {
    // The decor view is the search root, so the layout must already be set with setContentView, as
    // onCreate does just before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExperienceActivity_ViewBinding(MyExperienceActivity target, View source) {
    // The target is kept so unbind can later null the same fields.
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type;
    // the quoted field text goes into that message. Binding stops at the first failure, leaving
    // later fields null.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_experience_bg = Utils.findRequiredViewAsType(source, R.id.rl_experience_bg, "field 'rl_experience_bg'", RelativeLayout.class);
    target.tv_my_experience_franction = Utils.findRequiredViewAsType(source, R.id.tv_my_experience_franction, "field 'tv_my_experience_franction'", TextView.class);
    target.tv_my_experience_time = Utils.findRequiredViewAsType(source, R.id.tv_my_experience_time, "field 'tv_my_experience_time'", TextView.class);
    target.tv_experience_rule = Utils.findRequiredViewAsType(source, R.id.tv_experience_rule, "field 'tv_experience_rule'", TextView.class);
    // v_bar is taken as a plain View, with no cast.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.ll_experience_time = Utils.findRequiredViewAsType(source, R.id.ll_experience_time, "field 'll_experience_time'", LinearLayout.class);
    target.tv_experience_time = Utils.findRequiredViewAsType(source, R.id.tv_experience_time, "field 'tv_experience_time'", TextView.class);
    target.ll_experience_type = Utils.findRequiredViewAsType(source, R.id.ll_experience_type, "field 'll_experience_type'", LinearLayout.class);
    target.tv_experience_type = Utils.findRequiredViewAsType(source, R.id.tv_experience_type, "field 'tv_experience_type'", TextView.class);
    target.tv_experience_sum = Utils.findRequiredViewAsType(source, R.id.tv_experience_sum, "field 'tv_experience_sum'", TextView.class);
    // The refreshable list is bound as UltimateRecyclerView; onCreate later takes its inner
    // WrapRecyclerView from it.
    target.ultimateRecyclerView = Utils.findRequiredViewAsType(source, R.id.ultimateRecyclerView, "field 'ultimateRecyclerView'", UltimateRecyclerView.class);
    // The two ScrollViews are the dropdowns onClick shows and hides. The LinearLayouts inside them
    // receive the month and type rows.
    target.sc_experience_time_list = Utils.findRequiredViewAsType(source, R.id.sc_experience_time_list, "field 'sc_experience_time_list'", ScrollView.class);
    target.ll_experience_time_list = Utils.findRequiredViewAsType(source, R.id.ll_experience_time_list, "field 'll_experience_time_list'", LinearLayout.class);
    target.sc_experience_type_list = Utils.findRequiredViewAsType(source, R.id.sc_experience_type_list, "field 'sc_experience_type_list'", ScrollView.class);
    target.ll_experience_type_list = Utils.findRequiredViewAsType(source, R.id.ll_experience_type_list, "field 'll_experience_type_list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the stored one, so the fields below can still
    // be nulled. A second call finds null and throws.
    MyExperienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields gets a NullPointerException, so
    // unbind must come after the last use of the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.rl_experience_bg = null;
    target.tv_my_experience_franction = null;
    target.tv_my_experience_time = null;
    target.tv_experience_rule = null;
    target.v_bar = null;
    target.rl_head = null;
    target.ll_experience_time = null;
    target.tv_experience_time = null;
    target.ll_experience_type = null;
    target.tv_experience_type = null;
    target.tv_experience_sum = null;
    target.ultimateRecyclerView = null;
    target.sc_experience_time_list = null;
    target.ll_experience_time_list = null;
    target.sc_experience_type_list = null;
    target.ll_experience_type_list = null;
  }
}
