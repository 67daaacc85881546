/*
 * Binds the views of the AddVideoActivity layout onto that activity's fields and sends clicks on
 * two rows to its onViewClicked method. The constructor looks up each view by id under a source
 * view and fails if a required id is missing or has the wrong type. The two clickable views are
 * also kept in fields of this object so that unbind can detach their listeners. unbind may run
 * once: it nulls the target's fields and the listeners, and a second call throws.
 */
package com.studio.sfkr.healthier.view.column;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class AddVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings were already cleared.
   */
  private AddVideoActivity target;

  /**
   * Kept apart from the target's field so unbind can still reach the view to remove its listener.
   */
  private View rlVideoCoverView;
  private View rlVideoUploadView;

  /**
   * Searches the whole window's decor view, so this form only finds the views after the activity's
   * content view has been set.
   */
  public AddVideoActivity_ViewBinding(AddVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddVideoActivity_ViewBinding(final AddVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup casts to the declared widget type and fails with the quoted field name if the id
    // is absent or the type differs.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.rl_video_tab = Utils.findRequiredViewAsType(source, R.id.rl_video_tab, "field 'rl_video_tab'", RelativeLayout.class);
    target.rl_video_goods = Utils.findRequiredViewAsType(source, R.id.rl_video_goods, "field 'rl_video_goods'", RelativeLayout.class);
    // Found as a plain View first so the same reference can be cast for the field, stored for
    // unbind and given a listener; the message names both the field and the method for the failure
    // text.
    view = Utils.findRequiredView(source, R.id.rl_video_cover, "field 'rl_video_cover' and method 'onViewClicked'");
    target.rl_video_cover = Utils.castView(view, R.id.rl_video_cover, "field 'rl_video_cover'", RelativeLayout.class);
    rlVideoCoverView = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous one has been
    // processed, so rapid taps on the cover row reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed_video_money = Utils.findRequiredViewAsType(source, R.id.ed_video_money, "field 'ed_video_money'", EditText.class);
    target.fl_photo = Utils.findRequiredViewAsType(source, R.id.fl_photo, "field 'fl_photo'", FrameLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.ivDeleteCover = Utils.findRequiredViewAsType(source, R.id.iv_deleteCover, "field 'ivDeleteCover'", ImageView.class);
    // The field named tvAddCover is bound to the ll_addCover id and typed as LinearLayout.
    target.tvAddCover = Utils.findRequiredViewAsType(source, R.id.ll_addCover, "field 'tvAddCover'", LinearLayout.class);
    target.etVedioTitle = Utils.findRequiredViewAsType(source, R.id.ed_video_title, "field 'etVedioTitle'", EditText.class);
    target.richEdit = Utils.findRequiredViewAsType(source, R.id.ed_video_detail, "field 'richEdit'", EditText.class);
    target.ivVedioShow = Utils.findRequiredViewAsType(source, R.id.iv_vedioShow, "field 'ivVedioShow'", ImageView.class);
    // The upload row goes to the field tvAddVedio, and both click listeners pass the clicked view
    // to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_video_upload, "field 'tvAddVedio' and method 'onViewClicked'");
    target.tvAddVedio = Utils.castView(view, R.id.rl_video_upload, "field 'tvAddVedio'", RelativeLayout.class);
    rlVideoUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideoBtn = Utils.findRequiredViewAsType(source, R.id.iv_videoBtn, "field 'ivVideoBtn'", ImageView.class);
    target.ivDeleteVedio = Utils.findRequiredViewAsType(source, R.id.iv_deleteVedio, "field 'ivDeleteVedio'", ImageView.class);
    target.llItems = Utils.findRequiredViewAsType(source, R.id.ll_items, "field 'llItems'", LinearLayout.class);
    target.tvAddHint = Utils.findRequiredViewAsType(source, R.id.tv_add_video_hint, "field 'tvAddHint'", TextView.class);
    target.tvUploadHint = Utils.findRequiredViewAsType(source, R.id.tv_upload_video_hint, "field 'tvUploadHint'", TextView.class);
    target.ll_video_tabs = Utils.findRequiredViewAsType(source, R.id.ll_video_tabs, "field 'll_video_tabs'", LinearLayout.class);
    target.tv_video_hint = Utils.findRequiredViewAsType(source, R.id.tv_video_hint, "field 'tv_video_hint'", TextView.class);
    target.rl_dialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rl_dialog'", RelativeLayout.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.ed_tab_search = Utils.findRequiredViewAsType(source, R.id.ed_tab_search, "field 'ed_tab_search'", EditText.class);
    target.tv_tabs_hint = Utils.findRequiredViewAsType(source, R.id.tv_tabs_hint, "field 'tv_tabs_hint'", TextView.class);
    target.rv_my_tab = Utils.findRequiredViewAsType(source, R.id.rv_my_tab, "field 'rv_my_tab'", RecyclerView.class);
    target.rv_search_tab = Utils.findRequiredViewAsType(source, R.id.rv_search_tab, "field 'rv_search_tab'", RecyclerView.class);
    target.v_bg = Utils.findRequiredView(source, R.id.v_bg, "field 'v_bg'");
  }

  @Override
  public void unbind() {
    AddVideoActivity target = this.target;
    // A second unbind throws instead of writing to a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.ivBack = null;
    target.tvBack = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.v_bar = null;
    target.rl_video_tab = null;
    target.rl_video_goods = null;
    target.rl_video_cover = null;
    target.ed_video_money = null;
    target.fl_photo = null;
    target.ivPhoto = null;
    target.ivDeleteCover = null;
    target.tvAddCover = null;
    target.etVedioTitle = null;
    target.richEdit = null;
    target.ivVedioShow = null;
    target.tvAddVedio = null;
    target.ivVideoBtn = null;
    target.ivDeleteVedio = null;
    target.llItems = null;
    target.tvAddHint = null;
    target.tvUploadHint = null;
    target.ll_video_tabs = null;
    target.tv_video_hint = null;
    target.rl_dialog = null;
    target.tv_sure = null;
    target.ed_tab_search = null;
    target.tv_tabs_hint = null;
    target.rv_my_tab = null;
    target.rv_search_tab = null;
    target.v_bg = null;

    // Listeners are removed through the references held here, which stay valid even though the
    // target's matching fields were just nulled.
    rlVideoCoverView.setOnClickListener(null);
    rlVideoCoverView = null;
    rlVideoUploadView.setOnClickListener(null);
    rlVideoUploadView = null;
  }
}
