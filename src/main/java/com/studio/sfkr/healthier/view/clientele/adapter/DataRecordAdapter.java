/*
 * Binds each health indicator reading to one item_data_record row, showing the formatted value
 * with the indicator's unit, the test time, and an up or down arrow. BaseAdatper supplies the
 * layout and data list and calls convert once per row.
 */
package com.studio.sfkr.healthier.view.clientele.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.support.bean.IndicatorResponce;
import com.studio.sfkr.healthier.common.util.FormatData;
import com.studio.sfkr.healthier.common.util.TimeUtils;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;

import java.util.List;

/**
 * 客户端  数据历史列表
 */
public class DataRecordAdapter extends BaseAdatper<IndicatorResponce, BaseViewHolder> {

    public DataRecordAdapter(List<IndicatorResponce> data) {
        super(R.layout.item_data_record, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, IndicatorResponce item) {

        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        TextView tvValue = (TextView) helper.getView(R.id.tv_value);
        ImageView ivIcon = helper.getView(R.id.iv_icon);

        // getValueHighOrLow is compared as a string, with equals called on the literal. "-1" shows
        // the down arrow, "1" shows the up arrow, and any other value, null included, hides the
        // icon.
        if ("-1".equals(item.getValueHighOrLow())) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(R.mipmap.ic_down);
        } else if ("1".equals(item.getValueHighOrLow())) {
            ivIcon.setImageResource(R.mipmap.ic_up);
            ivIcon.setVisibility(View.VISIBLE);
        } else {
            ivIcon.setVisibility(View.GONE);
        }

        // When there is no indicator, an empty unit is appended, so the value appears without a
        // unit rather than failing.
        tvValue.setText(FormatData.format(item.getValue()) + (item.getHealthIndicator() == null ? "" : item.getHealthIndicator().getUnit()));
        // The test time is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss. An empty or null time
        // leaves the text blank.
        tvTime.setText(!TextUtils.isEmpty(item.getTestTime()) ? TimeUtils.formatYMDSF2Times(item.getTestTime(), "yyyy-MM-dd'T'HH:mm:ss") : "");

        // The divider is hidden only on the last row. With five items, position 4 gets GONE and
        // positions 0 to 3 keep it.
        helper.getView(R.id.v_line).setVisibility(helper.getAdapterPosition() == (getData().size() - 1) ? View.GONE : View.VISIBLE);
    }
}
