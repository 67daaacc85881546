/*
 * Binds the five views of a consulting list row to its ViewHolder fields and clears them again on
 * unbind.
 */
package com.studio.sfkr.healthier.view.cusulting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.ui.A_Badge;

public class CusultingActivity$CusultingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CusultingActivity.CusultingAdapter.ViewHolder target;

  public CusultingActivity$CusultingAdapter$ViewHolder_ViewBinding(CusultingActivity.CusultingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has a different
    // type; the quoted string names the field in that error.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.w_number = Utils.findRequiredViewAsType(source, R.id.wgt_badge, "field 'w_number'", A_Badge.class);
  }

  @Override
  public void unbind() {
    CusultingActivity.CusultingAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.w_number = null;
  }
}
