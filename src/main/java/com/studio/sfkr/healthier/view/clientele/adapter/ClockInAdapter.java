/*
 * Renders each clock-in project as a row with a round icon, its name, a day count and a progress
 * bar. The bar is filled in the project's color toward a 30-day mark. convert builds a fresh
 * rounded track-and-fill drawable for every bound row, so a color never carries over to a recycled
 * row.
 */
package com.studio.sfkr.healthier.view.clientele.adapter;

import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.bean.ClockInDaysResponse;
import com.studio.sfkr.healthier.common.util.ScreenUtil;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;

import java.util.List;

public class ClockInAdapter extends BaseAdatper<ClockInDaysResponse, BaseViewHolder> {
    public ClockInAdapter(List<ClockInDaysResponse> data) {
        super(R.layout.item_clock_in, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockInDaysResponse item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        ImageLoaderUtils.getInstance().loadCircleImage(mContext, imageView, item.getProjectImgUrl(), "");
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getProjectName());
        TextView tvDay = helper.getView(R.id.tv_day);
        tvDay.setText(item.getRecordDays() + "天");
        ProgressBar progressBar = helper.getView(R.id.pb_bar);
        // Fill shape; its 8dp radius matches the track so both ends stay rounded.
        GradientDrawable mForeground = new GradientDrawable();
        mForeground.setCornerRadius(ScreenUtil.dipToPx(mContext, 8));
        // With no color, the fill uses the same grey as the track, so no progress is visible. A
        // non-empty value must be a format Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        if (TextUtils.isEmpty(item.getShowColor())) {
            mForeground.setColor(Color.parseColor("#f4f4f4"));
        }else {
            mForeground.setColor(Color.parseColor(item.getShowColor()));
        }
        // Clipped from the left, the fill widens horizontally as the progress bar raises the
        // drawable's level.
        ClipDrawable progress = new ClipDrawable(mForeground, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            GradientDrawable mBackground = new GradientDrawable();
            mBackground.setColor(Color.parseColor("#f4f4f4"));
            mBackground.setCornerRadius(ScreenUtil.dipToPx(mContext, 8));
        // The track is the first layer and the fill the second, so the fill draws on top.
        Drawable drawable = new LayerDrawable(new Drawable[]{mBackground, progress});
        progressBar.setProgressDrawable(drawable);
        //最大值为100
        int value =  (int) (item.getRecordDays() / (double) 30 * 100);
        progressBar.setProgress(value);
    }


}
