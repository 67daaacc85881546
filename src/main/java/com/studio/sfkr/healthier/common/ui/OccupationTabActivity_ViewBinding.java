/*
 * Connects an OccupationTabActivity to its views in the ButterKnife manner. The constructor looks
 * up each required view under the root and casts it into the matching activity field. For the two
 * clickable views, it also installs a debouncing listener that calls onViewClicked. Those two
 * views are kept in fields so unbind can detach their listeners, and unbind may run only once.
 */
package com.studio.sfkr.healthier.common.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

/**
 * Wires the OccupationTabActivity fields and its two click targets (iv_back, tv_right, both
 * onViewClicked) to views found under the given root. unbind undoes all of it.
 */
public class OccupationTabActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees that and throws.
   */
  private OccupationTabActivity target;

  /**
   * Kept only so unbind can remove the listener from the iv_back view.
   */
  private View view2131296789;

  private View view2131297412;

  public OccupationTabActivity_ViewBinding(OccupationTabActivity target) {
    // Uses the activity's whole window decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public OccupationTabActivity_ViewBinding(final OccupationTabActivity target, View source) {
    this.target = target;

    View view;
    // The title field is bound to iv_back, a TextView in this screen's layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.iv_back, "field 'tvTitle'", TextView.class);
    view2131296789 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields bind without click handling. findRequiredViewAsType throws when a
    // view's type does not match the field.
    target.tag_text = Utils.findRequiredViewAsType(source, R.id.tag_text, "field 'tag_text'", TagLayout.class);
    target.tag_hint = Utils.findRequiredViewAsType(source, R.id.tag_hint, "field 'tag_hint'", TextView.class);
    target.tv_tabs_hint = Utils.findRequiredViewAsType(source, R.id.tv_tabs_hint, "field 'tv_tabs_hint'", TextView.class);
    target.tag_Host_text = Utils.findRequiredViewAsType(source, R.id.tag_Host_text, "field 'tag_Host_text'", TagLayout.class);
    target.ll_add_tabs = Utils.findRequiredViewAsType(source, R.id.ll_add_tabs, "field 'll_add_tabs'", LinearLayout.class);
    target.tv_tabs_hint1 = Utils.findRequiredViewAsType(source, R.id.tv_tabs_hint1, "field 'tv_tabs_hint1'", TextView.class);
  }

  @Override
  public void unbind() {
    OccupationTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tag_text = null;
    target.tag_hint = null;
    target.tv_tabs_hint = null;
    target.tag_Host_text = null;
    target.ll_add_tabs = null;
    target.tv_tabs_hint1 = null;

    // Listeners are cleared after the fields, so the views no longer call back into the released
    // activity.
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131297412.setOnClickListener(null);
    view2131297412 = null;
  }
}
