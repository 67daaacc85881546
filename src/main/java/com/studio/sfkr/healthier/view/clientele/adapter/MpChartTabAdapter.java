/*
 * Renders one tab per chart entry, labelled with its health indicator's name. When the item's
 * isSelect flag is set, the tab gets the FE7815 text color and rounded background; otherwise it
 * gets the 666666 color and f4f4f4 background.
 */
package com.studio.sfkr.healthier.view.clientele.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyMpChartResponse;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;

import java.util.List;

public class MpChartTabAdapter extends BaseAdatper<HealthyMpChartResponse, BaseViewHolder>{

    public MpChartTabAdapter(List<HealthyMpChartResponse> data) {
        super(R.layout.item_mp_chart_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthyMpChartResponse item) {

        View v_left = helper.getView(R.id.v_left);
        View v_right = helper.getView(R.id.v_right);
        // Edge markers follow the position: v_left appears only on the first tab and v_right only
        // on the last.
        v_left.setVisibility(helper.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
        v_right.setVisibility(helper.getAdapterPosition() == (getData().size() -1) ? View.VISIBLE : View.GONE);

        TextView tvValue = helper.getView(R.id.tv_value);
        // Color and background are set in both branches because recycled rows must drop a previous
        // highlight.
        if (item.isSelect()) {
            tvValue.setTextColor(mContext.getResources().getColor(R.color.color_FE7815));
            tvValue.setBackground(mContext.getResources().getDrawable(R.drawable.bg_darkgreen_fe7815_12round));
        }else {
            tvValue.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tvValue.setBackground(mContext.getResources().getDrawable(R.drawable.bg_darkgreen_f4f4f4_12round));
        }

        // The label is the indicator's name, read from the nested object on each item.
        tvValue.setText(item.getHealthIndicator().getName());
    }
}
