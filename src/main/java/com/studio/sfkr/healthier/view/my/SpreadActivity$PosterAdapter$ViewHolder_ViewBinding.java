/*
 * Binds the views of a poster list item's ViewHolder and routes clicks on the item to it. The
 * constructor looks up eight required views by id inside the item view, stores them in the
 * holder's fields, and puts one click listener on the item view itself that calls the holder's
 * onViewClicked. unbind undoes both steps. It can run only once, because a second call finds
 * target already null and throws.
 */
package com.studio.sfkr.healthier.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class SpreadActivity$PosterAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private SpreadActivity.PosterAdapter.ViewHolder target;

  /**
   * Kept so that unbind can remove the listener from the same view the constructor put it on.
   */
  private View viewSource;

  @UiThread
  public SpreadActivity$PosterAdapter$ViewHolder_ViewBinding(
      final SpreadActivity.PosterAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when an id is absent from the layout instead of leaving the field
    // null. The quoted field name is only used for that failure message.
    target.rlPoster = Utils.findRequiredViewAsType(source, R.id.rl_poster, "field 'rlPoster'", RelativeLayout.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.ivQR = Utils.findRequiredViewAsType(source, R.id.iv_QR, "field 'ivQR'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", LinearLayout.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", LinearLayout.class);
    view = source;
    viewSource = view;
    // A debounced listener, so a burst of taps reaches onViewClicked once instead of once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpreadActivity.PosterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPoster = null;
    target.ivPoster = null;
    target.ivQR = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tv_save = null;
    target.tv_share = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
