/*
 * Binds the activity's fields to views found by id in its layout and routes clicks on tv_right and
 * iv_back to onViewClicked through debouncing listeners. unbind clears every bound field and
 * removes both listeners. The one-argument constructor searches the window's decor view, so
 * setContentView must already have run.
 */
package com.studio.sfkr.healthier.view.column;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.ui.TagLayout;

public class AddTabsActivity_ViewBinding implements Unbinder {
  private AddTabsActivity target;

  /**
   * Holds the tv_right view so unbind can detach its click listener.
   */
  private View view2131297879;

  /**
   * Holds the iv_back view so unbind can detach its click listener.
   */
  private View view2131296789;

  public AddTabsActivity_ViewBinding(AddTabsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTabsActivity_ViewBinding(final AddTabsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, and the message names the
    // field and method involved.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tag_text = Utils.findRequiredViewAsType(source, R.id.tag_text, "field 'tag_text'", TagLayout.class);
    target.tag_Host_text = Utils.findRequiredViewAsType(source, R.id.tag_Host_text, "field 'tag_Host_text'", TagLayout.class);
    target.tag_hint = Utils.findRequiredViewAsType(source, R.id.tag_hint, "field 'tag_hint'", TextView.class);
    target.tv_save_tab = Utils.findRequiredViewAsType(source, R.id.tv_save_tab, "field 'tv_save_tab'", TextView.class);
    target.ed_save_tab = Utils.findRequiredViewAsType(source, R.id.ed_save_tab, "field 'ed_save_tab'", EditText.class);
    target.tv_tabs_hint = Utils.findRequiredViewAsType(source, R.id.tv_tabs_hint, "field 'tv_tabs_hint'", TextView.class);
    target.ll_add_tabs = Utils.findRequiredViewAsType(source, R.id.ll_add_tabs, "field 'll_add_tabs'", LinearLayout.class);
    target.tv_tabs_hint1 = Utils.findRequiredViewAsType(source, R.id.tv_tabs_hint1, "field 'tv_tabs_hint1'", TextView.class);
    target.ll_ed_tab = Utils.findRequiredViewAsType(source, R.id.ll_ed_tab, "field 'll_ed_tab'", LinearLayout.class);
    // v_bar is bound as a plain View, so no cast is needed.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddTabsActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tvTitle = null;
    target.tag_text = null;
    target.tag_Host_text = null;
    target.tag_hint = null;
    target.tv_save_tab = null;
    target.ed_save_tab = null;
    target.tv_tabs_hint = null;
    target.ll_add_tabs = null;
    target.tv_tabs_hint1 = null;
    target.ll_ed_tab = null;
    target.v_bar = null;

    // Removing the listeners drops their references to the activity.
    view2131297879.setOnClickListener(null);
    view2131297879 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}
