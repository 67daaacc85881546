/*
 * Binds lessons into item_lessons_catalogue cells showing the title and duration. The selected
 * lesson gets one border drawable and the rest get another. The v_left and v_right spacer views
 * appear only on the first and last cells, so the extra space exists only at the two ends of the
 * list.
 */
package com.studio.sfkr.healthier.view.classroom.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyClassResponce;
import com.studio.sfkr.healthier.common.util.TimeUtils;

import java.util.List;

/**
 * 课程或者讲座列表
 */
public class LessonsCatalogueAdapter extends BaseQuickAdapter<HealthyClassResponce, BaseViewHolder> {

    public LessonsCatalogueAdapter(List<HealthyClassResponce> dataList) {
        super(R.layout.item_lessons_catalogue,dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthyClassResponce item) {
        View v_left = helper.getView(R.id.v_left);
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getTitle());
        TextView tv_time = helper.getView(R.id.tv_time);
        // Without a video, the time text is cleared so a reused cell shows no stale duration.
        if (item.getVideo() != null)
            tv_time.setText(TimeUtils.getPlayTimeRange(item.getVideo().getDuration()));
        else
            tv_time.setText("");

        View v_right = helper.getView(R.id.v_right);

        // With a single lesson, position 0 is both first and last, so both spacers show.
        v_left.setVisibility(helper.getAdapterPosition() == 0 ?  View.VISIBLE : View.GONE);
        v_right.setVisibility(helper.getAdapterPosition() == getData().size()-1 ?  View.VISIBLE : View.GONE);
        RelativeLayout rl_content = helper.getView(R.id.rl_content);
        // The background is chosen from isSelect on every bind, so a change of selection shows
        // only after the affected cells are rebound.
        rl_content.setBackground(mContext.getResources().getDrawable(item.isSelect()? R.drawable.color_ff4800_4dp_line_bg: R.drawable.color_d8d8d8_4dp_line_bg));
    }
}
