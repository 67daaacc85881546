/*
 * Binds each view field of StudioStateActivity by looking up its id under a root view, failing
 * with the field name if a view is missing or has the wrong type. unbind nulls the same fields and
 * may run only once.
 */
package com.studio.sfkr.healthier.view.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class StudioStateActivity_ViewBinding implements Unbinder {
  private StudioStateActivity target;

  /**
   * With no explicit root, the window's decor view is searched, so setContentView must already
   * have been called.
   */
  public StudioStateActivity_ViewBinding(StudioStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudioStateActivity_ViewBinding(StudioStateActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.img_state_pic = Utils.findRequiredViewAsType(source, R.id.img_state_pic, "field 'img_state_pic'", ImageView.class);
    target.tv_state_context = Utils.findRequiredViewAsType(source, R.id.tv_state_context, "field 'tv_state_context'", TextView.class);
    target.tv_state_title = Utils.findRequiredViewAsType(source, R.id.tv_state_title, "field 'tv_state_title'", TextView.class);
    target.tv_state_submit = Utils.findRequiredViewAsType(source, R.id.tv_state_submit, "field 'tv_state_submit'", TextView.class);
    target.img_state_equity = Utils.findRequiredViewAsType(source, R.id.img_state_equity, "field 'img_state_equity'", ImageView.class);
    target.ll_server_un_join = Utils.findRequiredViewAsType(source, R.id.ll_server_un_join, "field 'll_server_un_join'", LinearLayout.class);
    target.ll_server_un_join_list = Utils.findRequiredViewAsType(source, R.id.ll_server_un_join_list, "field 'll_server_un_join_list'", LinearLayout.class);
    target.img_studio_state_level = Utils.findRequiredViewAsType(source, R.id.img_studio_state_level, "field 'img_studio_state_level'", ImageView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
  }

  @Override
  public void unbind() {
    StudioStateActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.img_state_pic = null;
    target.tv_state_context = null;
    target.tv_state_title = null;
    target.tv_state_submit = null;
    target.img_state_equity = null;
    target.ll_server_un_join = null;
    target.ll_server_un_join_list = null;
    target.img_studio_state_level = null;
    target.v_bar = null;
  }
}
