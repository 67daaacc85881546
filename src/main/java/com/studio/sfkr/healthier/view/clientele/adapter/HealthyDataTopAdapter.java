/*
 * Renders one row per health topic, labelled with the topic's name and styled larger and bold when
 * the item's isSelect flag is set. Selection lives on the data items, so callers flip the flag and
 * then refresh the adapter.
 */
package com.studio.sfkr.healthier.view.clientele.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyItemResponce;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;

import java.util.List;

public class HealthyDataTopAdapter extends BaseAdatper<HealthyItemResponce, BaseViewHolder>{

    public HealthyDataTopAdapter(List<HealthyItemResponce> data) {
        super(R.layout.item_healthy_data_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthyItemResponce item) {

        View v_left = helper.getView(R.id.v_left);
        View v_right = helper.getView(R.id.v_right);
        // v_left shows only on the first item and v_right only on the last, so a one-item list
        // shows both.
        v_left.setVisibility(helper.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
        v_right.setVisibility(helper.getAdapterPosition() == (getData().size() -1) ? View.VISIBLE : View.GONE);

        TextView tvValue = helper.getView(R.id.tv_value);

        // Both branches set color, size and bold, because rows are recycled and a row last drawn
        // as selected would otherwise keep that style.
        if (item.isSelect()) {
            tvValue.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            tvValue.getPaint().setFakeBoldText(true);
        }else {
            tvValue.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            tvValue.getPaint().setFakeBoldText(false);
        }

        // The label comes from the nested topic object, not from the item itself.
        tvValue.setText(item.getHealthTopic().getName());

    }
}
