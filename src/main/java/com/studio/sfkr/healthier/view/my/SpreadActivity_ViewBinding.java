/*
 * Binds the promotion screen's views into the activity and routes five clickable views to its
 * onViewClicked handler. The constructor resolves fourteen fields by id. It then keeps each
 * clickable view in a private field and gives it a debouncing listener. unbind reverses both
 * halves: it nulls the activity's fields, then removes each stored listener and drops the view.
 * This is why the clickable views are kept here rather than looked up again.
 */
package com.studio.sfkr.healthier.view.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class SpreadActivity_ViewBinding implements Unbinder {
  private SpreadActivity target;

  /**
   * These clickable views are kept only so unbind can detach their listeners.
   */
  private View rlSpreadSaveView;
  private View ivBackView;
  private View tvCopyCodeView;
  private View tvCopyUrlView;
  private View rlSpreadShareView;

  public SpreadActivity_ViewBinding(SpreadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it and forward clicks to it.
   */
  public SpreadActivity_ViewBinding(final SpreadActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.rlSpreadPoster = Utils.findRequiredViewAsType(source, R.id.rl_spread_poster, "field 'rlSpreadPoster'", RelativeLayout.class);
    target.ivSpreadPoster = Utils.findRequiredViewAsType(source, R.id.iv_spread_poster, "field 'ivSpreadPoster'", ImageView.class);
    target.ivSpreadQR = Utils.findRequiredViewAsType(source, R.id.iv_spread_QR, "field 'ivSpreadQR'", ImageView.class);
    target.ivSpreadPhoto = Utils.findRequiredViewAsType(source, R.id.iv_spread_photo, "field 'ivSpreadPhoto'", ImageView.class);
    target.tvSpreadName = Utils.findRequiredViewAsType(source, R.id.tv_spread_name, "field 'tvSpreadName'", TextView.class);
    target.tvSpreadPhone = Utils.findRequiredViewAsType(source, R.id.tv_spread_phone, "field 'tvSpreadPhone'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    target.rcPoster = Utils.findRequiredViewAsType(source, R.id.rc_poster, "field 'rcPoster'", RecyclerView.class);
    target.ll_spread_poster = Utils.findRequiredViewAsType(source, R.id.ll_spread_poster, "field 'll_spread_poster'", LinearLayout.class);
    target.ll_spread_posterdes = Utils.findRequiredViewAsType(source, R.id.ll_spread_posterdes, "field 'll_spread_posterdes'", LinearLayout.class);
    target.tv_posterdes = Utils.findRequiredViewAsType(source, R.id.tv_posterdes, "field 'tv_posterdes'", TextView.class);
    // One local variable is reused for each clickable lookup; the string names the handler in the
    // error raised when an id is missing.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_spread_save, "method 'onViewClicked'");
    rlSpreadSaveView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap
    // calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to this same method with the clicked view, so the handler
        // must tell the sources apart from the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copyCode, "method 'onViewClicked'");
    tvCopyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copyUrl, "method 'onViewClicked'");
    tvCopyUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_spread_share, "method 'onViewClicked'");
    rlSpreadShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpreadActivity target = this.target;
    // This guard makes a second unbind throw before it reaches the listener fields, which would
    // already be null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.v_bar = null;
    target.rlSpreadPoster = null;
    target.ivSpreadPoster = null;
    target.ivSpreadQR = null;
    target.ivSpreadPhoto = null;
    target.tvSpreadName = null;
    target.tvSpreadPhone = null;
    target.tvCode = null;
    target.tvUrl = null;
    target.rcPoster = null;
    target.ll_spread_poster = null;
    target.ll_spread_posterdes = null;
    target.tv_posterdes = null;

    // Removing each listener releases the anonymous class, which holds the activity through
    // target; dropping the view reference then lets the layout be collected.
    rlSpreadSaveView.setOnClickListener(null);
    rlSpreadSaveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCopyCodeView.setOnClickListener(null);
    tvCopyCodeView = null;
    tvCopyUrlView.setOnClickListener(null);
    tvCopyUrlView = null;
    rlSpreadShareView.setOnClickListener(null);
    rlSpreadShareView = null;
  }
}
