/*
 * Connects the fields of an article row's ViewHolder to the views inside an inflated row, and
 * detaches them again. The constructor finds each view by id in the source view and stores it in
 * the matching holder field. unbind clears those fields and may be called only once for each
 * binding.
 */
package com.studio.sfkr.healthier.view.column;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class HealthArticlesFragment$ActiclesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthArticlesFragment.ActiclesAdapter.ViewHolder target;

  public HealthArticlesFragment$ActiclesAdapter$ViewHolder_ViewBinding(
      HealthArticlesFragment.ActiclesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the row layout lacks the id or the view has a different type,
    // and the quoted field name appears in that error. A field or id that is renamed must change
    // here and in the layout together.
    target.fl_img = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'fl_img'", FrameLayout.class);
    target.adoptIcon = Utils.findRequiredViewAsType(source, R.id.adopt_icon, "field 'adoptIcon'", ImageView.class);
    target.fl_adopt = Utils.findRequiredViewAsType(source, R.id.fl_adopt, "field 'fl_adopt'", FrameLayout.class);
    target.livArticalListImg = Utils.findRequiredViewAsType(source, R.id.liv_artical_list_img, "field 'livArticalListImg'", ImageView.class);
    target.tvArticalListTitle = Utils.findRequiredViewAsType(source, R.id.tv_artical_list_title, "field 'tvArticalListTitle'", TextView.class);
    target.tvArticalListTime = Utils.findRequiredViewAsType(source, R.id.tv_artical_list_time, "field 'tvArticalListTime'", TextView.class);
    target.tv_scan_number = Utils.findRequiredViewAsType(source, R.id.tv_scan_number, "field 'tv_scan_number'", TextView.class);
    target.tv_comments_number = Utils.findRequiredViewAsType(source, R.id.tv_comments_number, "field 'tv_comments_number'", TextView.class);
    // occupied_view is found without a type check because its field is a plain View.
    target.occupied_view = Utils.findRequiredView(source, R.id.occupied_view, "field 'occupied_view'");
  }

  @Override
  public void unbind() {
    HealthArticlesFragment.ActiclesAdapter.ViewHolder target = this.target;
    // A second call fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_img = null;
    target.adoptIcon = null;
    target.fl_adopt = null;
    target.livArticalListImg = null;
    target.tvArticalListTitle = null;
    target.tvArticalListTime = null;
    target.tv_scan_number = null;
    target.tv_comments_number = null;
    target.occupied_view = null;
  }
}
