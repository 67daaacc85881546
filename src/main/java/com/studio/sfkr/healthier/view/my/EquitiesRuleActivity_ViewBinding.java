/*
 * Fills EquitiesRuleActivity's eight @BindView fields from its view tree, including the level, add
 * and subtract containers and ll_jfx, and nulls them on unbind. Each lookup is required, so a
 * layout without one of these ids, or with a view of another type, fails at bind time instead of
 * at first use.
 */
package com.studio.sfkr.healthier.view.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class EquitiesRuleActivity_ViewBinding implements Unbinder {
  private EquitiesRuleActivity target;

  @UiThread
  public EquitiesRuleActivity_ViewBinding(EquitiesRuleActivity target) {
    // With no explicit root, lookups run under the window's decor view, which holds the views only
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquitiesRuleActivity_ViewBinding(EquitiesRuleActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // FranctionRule appends its inflated rows to these three containers.
    target.ll_level_hint = Utils.findRequiredViewAsType(source, R.id.ll_level_hint, "field 'll_level_hint'", LinearLayout.class);
    target.ll_increase_equities = Utils.findRequiredViewAsType(source, R.id.ll_increase_equities, "field 'll_increase_equities'", LinearLayout.class);
    target.ll_minus_equities = Utils.findRequiredViewAsType(source, R.id.ll_minus_equities, "field 'll_minus_equities'", LinearLayout.class);
    // v_bar is fetched as a plain View with no type check, matching its declaration as View.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.ll_jfx = Utils.findRequiredViewAsType(source, R.id.ll_jfx, "field 'll_jfx'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EquitiesRuleActivity target = this.target;
    // this.target is set to null right after this check, so calling unbind twice reaches this
    // throw. The field clears below then release the bound views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.ll_level_hint = null;
    target.ll_increase_equities = null;
    target.ll_minus_equities = null;
    target.v_bar = null;
    target.ll_jfx = null;
  }
}
