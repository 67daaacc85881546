/*
 * Binds lesson records into item_course_r rows showing the cover, title, lecturer, duration, play
 * count and one price or progress label. The rules match ClassAdapter except that there is no
 * divider: purchase is checked before cost type, and each branch resets the visibility it uses,
 * because rows are reused.
 */
package com.studio.sfkr.healthier.view.classroom.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyClassResponce;
import com.studio.sfkr.healthier.common.ui.RoundImageView;
import com.studio.sfkr.healthier.common.util.FormatData;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.TimeUtils;

import java.util.List;

/**
 * 课堂首页  右
 */
public class CourseRAdapter extends BaseQuickAdapter<HealthyClassResponce, BaseViewHolder> {

    public CourseRAdapter(List<HealthyClassResponce> list) {
        super(R.layout.item_course_r, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthyClassResponce item) {
        RoundImageView img_healthy = helper.getView(R.id.iv_img);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_teacher = helper.getView(R.id.tv_teacher);
        TextView tv_gxz = helper.getView(R.id.tv_gxz);
        TextView tv_study = helper.getView(R.id.tv_study);
        TextView tv_count = helper.getView(R.id.tv_count);
        ImageView iv_count = helper.getView(R.id.iv_count);


        // The cover loads only when both the video and its cover URL exist. Otherwise the image is
        // cleared so a reused row does not show an old cover.
        if (item.getVideo() != null && !StringUtils.isEmpty(item.getVideo().getCoverUrl())) {
            ImageLoaderUtils.getInstance().loadImage(mContext, img_healthy, item.getVideo().getCoverUrl(), "750_500");
        } else {
            img_healthy.setImageDrawable(null);
        }

        tv_title.setText(item.getTitle());
        // The lecturer prefix is always set, with the name added only when it is non-empty.
        if (item.getLecturer() != null && !StringUtils.isEmpty(item.getLecturer().getName())) {
            tv_teacher.setText("讲师：" + item.getLecturer().getName());
        }else {
            tv_teacher.setText("讲师：");
        }
        // With no video, the duration text is blanked rather than left from a previous lesson.
        if (item.getVideo() != null) {
            tv_time.setText(TimeUtils.getPlayTimeRange(item.getVideo().getDuration()));
        } else {
            tv_time.setText("");
        }

        // A zero play count hides the icon and the number together. For example, 42 plays shows
        // "42".
        if (item.getPlayFrequency() == 0){
            tv_count.setVisibility(View.GONE);
            iv_count.setVisibility(View.GONE);
        }else {
            tv_count.setVisibility(View.VISIBLE);
            iv_count.setVisibility(View.VISIBLE);
            tv_count.setText(item.getPlayFrequency() + "");
        }

        // A purchased lesson shows only progress, either "已学完" or "未学完", and the price is hidden.
        if (item.isIsPurchased()){
           if (item.isIsLearnFinished()){
				//已学完
				tv_gxz.setVisibility(View.GONE);
				tv_study.setVisibility(View.VISIBLE);
				tv_study.setText("已学完");
			}else {
			   tv_gxz.setVisibility(View.GONE);
			   tv_study.setVisibility(View.VISIBLE);
			   tv_study.setText("未学完");
		   }

        }else {
            // For a free lesson: finished shows "已学完". Unfinished with an empty last play time
            // shows "免费". Unfinished with a last play time shows "未学完".
            if (item.getCostType() == 0) {
				if (item.isIsLearnFinished()){
					//已学完
					tv_gxz.setVisibility(View.GONE);
					tv_study.setVisibility(View.VISIBLE);
					tv_study.setText("已学完");
				}else {
					tv_gxz.setVisibility(TextUtils.isEmpty(item.getLastPlayTime())?View.VISIBLE:View.GONE);
					tv_study.setVisibility(TextUtils.isEmpty(item.getLastPlayTime())?View.GONE:View.VISIBLE);
					if (TextUtils.isEmpty(item.getLastPlayTime())){
						tv_gxz.setText("免费");
					}else {
						tv_study.setText("未学完");
					}
				}
            } else if (item.getCostType() == 1) {
                // The paid types show the price and hide progress. Type 1 is points with "积分",
                // type 2 is FormatData's yuan text with "元", and type 3 is both joined by "+".
                // Other cost values change neither label.
                tv_gxz.setVisibility(View.VISIBLE);
                tv_study.setVisibility(View.GONE);
                tv_gxz.setText(item.getPoints() + "积分");
            } else if (item.getCostType() == 2) {
                tv_gxz.setVisibility(View.VISIBLE);
                tv_study.setVisibility(View.GONE);
                tv_gxz.setText(FormatData.format(item.getPriceInYuan()) + "元");
            } else if (item.getCostType() == 3) {
                tv_gxz.setVisibility(View.VISIBLE);
                tv_study.setVisibility(View.GONE);
                tv_gxz.setText(item.getPoints() + "积分+" + FormatData.format(item.getPriceInYuan()) + "元");
            }
        }

    }
}
