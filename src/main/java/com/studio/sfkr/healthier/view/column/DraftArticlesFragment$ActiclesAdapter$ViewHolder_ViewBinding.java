/*
 * Binds the views of one draft-article row onto a ViewHolder's fields and sends clicks on the row
 * surface to the holder's onViewClicked, which takes no arguments. Lookups run under the row's
 * item view given as source; a missing or mistyped id makes construction fail. unbind clears the
 * fields and the surface listener and throws if called a second time.
 */
package com.studio.sfkr.healthier.view.column;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class DraftArticlesFragment$ActiclesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DraftArticlesFragment.ActiclesAdapter.ViewHolder target;

  /**
   * Held so unbind can detach the surface listener without depending on the holder's field.
   */
  private View itemSurfaceView;

  public DraftArticlesFragment$ActiclesAdapter$ViewHolder_ViewBinding(
      final DraftArticlesFragment.ActiclesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.fl_img = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'fl_img'", FrameLayout.class);
    // Found as a plain View so one reference serves the field, the stored copy and the listener.
    View view = Utils.findRequiredView(source, R.id.item_surface, "field 'itemSurface' and method 'onViewClicked'");
    target.itemSurface = Utils.castView(view, R.id.item_surface, "field 'itemSurface'", LinearLayout.class);
    itemSurfaceView = view;
    // The clicked view is dropped; the holder acts on the item it last bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    target.adoptIcon = Utils.findRequiredViewAsType(source, R.id.adopt_icon, "field 'adoptIcon'", ImageView.class);
    target.fl_adopt = Utils.findRequiredViewAsType(source, R.id.fl_adopt, "field 'fl_adopt'", FrameLayout.class);
    target.livArticalListImg = Utils.findRequiredViewAsType(source, R.id.liv_artical_list_img, "field 'livArticalListImg'", ImageView.class);
    target.tvArticalListTitle = Utils.findRequiredViewAsType(source, R.id.tv_artical_list_title, "field 'tvArticalListTitle'", TextView.class);
    target.tvArticalListTime = Utils.findRequiredViewAsType(source, R.id.tv_artical_list_time, "field 'tvArticalListTime'", TextView.class);
    target.tv_scan_number = Utils.findRequiredViewAsType(source, R.id.tv_scan_number, "field 'tv_scan_number'", TextView.class);
    target.tv_comments_number = Utils.findRequiredViewAsType(source, R.id.tv_comments_number, "field 'tv_comments_number'", TextView.class);
  }

  @Override
  public void unbind() {
    DraftArticlesFragment.ActiclesAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice, which would otherwise null fields of a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_img = null;
    target.itemSurface = null;
    target.tvCk = null;
    target.adoptIcon = null;
    target.fl_adopt = null;
    target.livArticalListImg = null;
    target.tvArticalListTitle = null;
    target.tvArticalListTime = null;
    target.tv_scan_number = null;
    target.tv_comments_number = null;

    // Listener removal goes through the stored view because the holder's itemSurface field is
    // already null.
    itemSurfaceView.setOnClickListener(null);
    itemSurfaceView = null;
  }
}
