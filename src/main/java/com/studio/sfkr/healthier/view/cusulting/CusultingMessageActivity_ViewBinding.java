/*
 * Binds the views of the consulting message screen to CusultingMessageActivity's fields and clears
 * them on unbind. The constructor taking only the activity looks views up from its window's decor
 * view; the two-argument form accepts any root view. Every binding is required, so a missing id or
 * a type mismatch fails as soon as the binding is constructed. unbind may run only once and sets
 * each bound field back to null so the views can be released.
 */
package com.studio.sfkr.healthier.view.cusulting;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class CusultingMessageActivity_ViewBinding implements Unbinder {
  private CusultingMessageActivity target;

  public CusultingMessageActivity_ViewBinding(CusultingMessageActivity target) {
    // Delegates to the two-argument constructor with the decor view, which contains the whole
    // window, so any id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Bindings are assigned in a fixed order; if one lookup throws, the fields after it stay
   * unassigned.
   */
  public CusultingMessageActivity_ViewBinding(CusultingMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv_cusulting = Utils.findRequiredViewAsType(source, R.id.rv_cusulting, "field 'rv_cusulting'", RecyclerView.class);
    target.ed_message_content = Utils.findRequiredViewAsType(source, R.id.ed_message_content, "field 'ed_message_content'", EditText.class);
    // The send control is bound as a TextView, not a Button, so the layout view must be a TextView
    // or a subclass of it.
    target.btn_message_send = Utils.findRequiredViewAsType(source, R.id.btn_message_send, "field 'btn_message_send'", TextView.class);
    target.img_message_send = Utils.findRequiredViewAsType(source, R.id.img_message_send, "field 'img_message_send'", ImageView.class);
    // The picture panel and its album, camera and quick-answer entries are separate LinearLayouts,
    // so each can be shown, hidden or clicked on its own.
    target.ll_message_pic = Utils.findRequiredViewAsType(source, R.id.ll_message_pic, "field 'll_message_pic'", LinearLayout.class);
    target.ll_cusulting_pic = Utils.findRequiredViewAsType(source, R.id.ll_cusulting_pic, "field 'll_cusulting_pic'", LinearLayout.class);
    target.ll_cusulting_camera = Utils.findRequiredViewAsType(source, R.id.ll_cusulting_camera, "field 'll_cusulting_camera'", LinearLayout.class);
    target.ll_cusulting_qa = Utils.findRequiredViewAsType(source, R.id.ll_cusulting_qa, "field 'll_cusulting_qa'", LinearLayout.class);
    // The id swiperefreshlayout maps to the field refreshLayout; the layout id and the field name
    // differ.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The user header block: avatar, name, sex icon, age text and a detail container, each bound
    // to its own field.
    target.rl_message_user = Utils.findRequiredViewAsType(source, R.id.rl_message_user, "field 'rl_message_user'", RelativeLayout.class);
    target.img_message_user_pic = Utils.findRequiredViewAsType(source, R.id.img_message_user_pic, "field 'img_message_user_pic'", ImageView.class);
    target.img_message_user_name = Utils.findRequiredViewAsType(source, R.id.img_message_user_name, "field 'img_message_user_name'", TextView.class);
    target.iv_message_user_sex = Utils.findRequiredViewAsType(source, R.id.iv_message_user_sex, "field 'iv_message_user_sex'", ImageView.class);
    // iv_message_user_age is bound as a TextView despite its prefix, so the layout view must be a
    // text view.
    target.iv_message_user_age = Utils.findRequiredViewAsType(source, R.id.iv_message_user_age, "field 'iv_message_user_age'", TextView.class);
    target.ll_message_user_detail = Utils.findRequiredViewAsType(source, R.id.ll_message_user_detail, "field 'll_message_user_detail'", LinearLayout.class);
    // v_bar needs no cast, so it is found with findRequiredView as a plain View.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
  }

  @Override
  public void unbind() {
    CusultingMessageActivity target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set back to null so the activity no longer holds its views.
    target.ivBack = null;
    target.tvTitle = null;
    target.rv_cusulting = null;
    target.ed_message_content = null;
    target.btn_message_send = null;
    target.img_message_send = null;
    target.ll_message_pic = null;
    target.ll_cusulting_pic = null;
    target.ll_cusulting_camera = null;
    target.ll_cusulting_qa = null;
    target.refreshLayout = null;
    target.rl_message_user = null;
    target.img_message_user_pic = null;
    target.img_message_user_name = null;
    target.iv_message_user_sex = null;
    target.iv_message_user_age = null;
    target.ll_message_user_detail = null;
    target.v_bar = null;
  }
}
