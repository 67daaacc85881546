/*
 * Lists dated clock-in scores, one row per date, each with the formatted score, an up or down
 * marker and a divider between rows. The date string is parsed with the pattern
 * yyyy-MM-dd'T'HH:mm:ss before it is shown.
 */
package com.studio.sfkr.healthier.view.clientele.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.support.bean.RecordDatesResponse;
import com.studio.sfkr.healthier.common.util.FormatData;
import com.studio.sfkr.healthier.common.util.TimeUtils;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;

import java.util.List;

public class ClockInDateAdapter extends BaseAdatper<RecordDatesResponse.ItemsBean, BaseViewHolder> {
    public ClockInDateAdapter(List<RecordDatesResponse.ItemsBean> data) {
        super(R.layout.item_clock_in_date, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordDatesResponse.ItemsBean item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        tvTime.setText(TimeUtils.formatYMDTimes(item.getDate(), "yyyy-MM-dd'T'HH:mm:ss"));
        TextView tvValue = helper.getView(R.id.tv_value);
        tvValue.setText(FormatData.format(item.getScore()));
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // "1" shows the down icon and "0" the up icon. Any other value, null included, hides the
        // icon. Each branch sets visibility, so a recycled row never keeps the previous item's
        // arrow.
        if ("1".equals(item.getUpOrDown())){
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(R.mipmap.ic_down);
        }else if ("0".equals(item.getUpOrDown())){
            ivIcon.setImageResource(R.mipmap.ic_up);
            ivIcon.setVisibility(View.VISIBLE);
        }else {
            ivIcon.setVisibility(View.GONE);
        }
        View vLine = helper.getView(R.id.v_line);
        // The divider is hidden only on the last row, so rows are separated without a trailing
        // line.
        vLine.setVisibility(helper.getAdapterPosition() != mData.size() - 1 ? View.VISIBLE : View.GONE);
    }
}
