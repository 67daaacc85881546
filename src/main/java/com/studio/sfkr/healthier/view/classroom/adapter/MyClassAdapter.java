/*
 * Binds each HealthyClassResponce to a row of item_my_healthy_class, with a delete-mode flag that
 * changes both the row's delete button and which timestamp the row shows. The flag is set by the
 * constructor and by setDelete, and convert reads it each time a row is bound. The cover,
 * lecturer, duration and date views are set on every path, so a recycled row never keeps another
 * item's values there. The status views follow purchase state first and then cost type.
 */
package com.studio.sfkr.healthier.view.classroom.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyClassResponce;
import com.studio.sfkr.healthier.common.ui.RoundImageView;
import com.studio.sfkr.healthier.common.util.FormatData;
import com.studio.sfkr.healthier.common.util.ScreenUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.TimeUtils;

import java.util.List;

public class MyClassAdapter extends BaseQuickAdapter<HealthyClassResponce, BaseViewHolder> {

    /**
     * Read only inside convert, so a change affects only rows bound afterwards.
     */
    private boolean isDelete;

    public MyClassAdapter(List<HealthyClassResponce> datas, boolean isDelete) {
        super(R.layout.item_my_healthy_class, datas);
        this.isDelete = isDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthyClassResponce item) {
        RoundImageView roundImageView = helper.getView(R.id.iv_img);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTeacher = helper.getView(R.id.tv_teacher);
        TextView tvGxz = helper.getView(R.id.tv_gxz);
        TextView tvStudy = helper.getView(R.id.tv_study);
        TextView tvCount = helper.getView(R.id.tv_count);
        TextView tvDelete = helper.getView(R.id.tv_delete);
        // The delete button is only given a width while delete mode is on
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvDelete.getLayoutParams();
        // The width is 80 dp converted to pixels for the current screen. A width of 0 hides the
        // button while it stays in the layout.
        layoutParams.width = isDelete ? ScreenUtil.dipToPx(mContext, 80) : 0;
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        tvDelete.setLayoutParams(layoutParams);
        // Clicks on the delete view go to the adapter's child-click listener rather than the row's
        // click listener.
        helper.addOnClickListener(R.id.tv_delete);
        // With no video or an empty cover URL, the drawable is cleared so a recycled row does not
        // show the previous item's cover. The "750_500" argument is passed unchanged to the image
        // loader.
        if (item.getVideo() != null && !StringUtils.isEmpty(item.getVideo().getCoverUrl())) {
            ImageLoaderUtils.getInstance().loadImage(mContext, roundImageView, item.getVideo().getCoverUrl(), "750_500");
        } else {
            roundImageView.setImageDrawable(null);
        }
        tvTitle.setText(item.getTitle());
        // Without a lecturer name, the prefix is still written with nothing after it.
        if (item.getLecturer() != null && !StringUtils.isEmpty(item.getLecturer().getName()))
            tvTeacher.setText("讲师：" + item.getLecturer().getName());
        else
            tvTeacher.setText("讲师：");

        if (item.getVideo() != null)
            tvTime.setText(TimeUtils.getPlayTimeRange(item.getVideo().getDuration()));
        else
            tvTime.setText("");

        // Delete mode shows when the class was last played; otherwise it shows when it was bought.
        // Both are parsed with the ISO-style pattern, and an empty value gives empty text.
        if (isDelete) {
            tvCount.setText(!TextUtils.isEmpty(item.getLastPlayTime()) ? TimeUtils.formatYMDTimes(item.getLastPlayTime(), "yyyy-MM-dd'T'HH:mm:ss") : "");
        } else {
            tvCount.setText(!TextUtils.isEmpty(item.getPurchasedTime()) ? TimeUtils.formatYMDTimes(item.getPurchasedTime(), "yyyy-MM-dd'T'HH:mm:ss") : "");
        }
        // A purchased class always shows the study label, whatever its cost type.
        if (item.isIsPurchased()) {
            if (item.isIsLearnFinished()) {
                tvGxz.setVisibility(View.GONE);
                tvStudy.setVisibility(View.VISIBLE);
                tvStudy.setText("已学完");
            } else {
                tvGxz.setVisibility(View.GONE);
                tvStudy.setVisibility(View.VISIBLE);
                tvStudy.setText("未学完");
            }
        } else if (item.getCostType() == 0) {
            if (item.isIsLearnFinished()) {
                tvGxz.setVisibility(View.GONE);
                tvStudy.setVisibility(View.VISIBLE);
                tvStudy.setText("已学完");
            } else {
                // For a free, unfinished class, one that was never played shows the free tag, and
                // one that was played shows the unfinished label.
                tvGxz.setVisibility(TextUtils.isEmpty(item.getLastPlayTime()) ? View.VISIBLE : View.GONE);
                tvStudy.setVisibility(!TextUtils.isEmpty(item.getLastPlayTime()) ? View.VISIBLE : View.GONE);
                if (TextUtils.isEmpty(item.getLastPlayTime())) {
                    tvGxz.setText("免费");
                } else {
                    tvStudy.setText("未学完");
                }
            }
        } else if (item.getCostType() == 1) {
            tvGxz.setVisibility(View.VISIBLE);
            tvStudy.setVisibility(View.GONE);
            tvGxz.setText(item.getPoints() + "积分");
        } else if (item.getCostType() == 2) {
            tvGxz.setVisibility(View.VISIBLE);
            tvStudy.setVisibility(View.GONE);
            tvGxz.setText(FormatData.format(item.getPriceInYuan()) + "元");
        } else if (item.getCostType() == 3) {
            tvGxz.setVisibility(View.VISIBLE);
            tvStudy.setVisibility(View.GONE);
            tvGxz.setText(item.getPoints() + "积分+" + FormatData.format(item.getPriceInYuan()) + "元");
        }

    }

    /**
     * The caller must refresh the list, for example with notifyDataSetChanged, before rows reflect
     * the new mode.
     */
    public void setDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }
}
