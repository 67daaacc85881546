/*
 * Shows one card per clock-in project type, tinted with the type's color, with its icon, name and
 * score, and nests a vertical list of that type's items. Each bind creates a new
 * ClockInItemAdapter and layout manager for the inner RecyclerView, so the inner list always
 * reflects the item just bound.
 */
package com.studio.sfkr.healthier.view.clientele.adapter;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.bean.ClockInProjectResponse;
import com.studio.sfkr.healthier.common.util.FormatData;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;

import java.util.List;

public class ClockInDetailAdapter extends BaseAdatper<ClockInProjectResponse, BaseViewHolder> {

    public ClockInDetailAdapter(List<ClockInProjectResponse> data) {
        super(R.layout.item_clock_in_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockInProjectResponse item) {
        CardView card = helper.getView(R.id.cv_card);
        // getColor must return a string that Color.parseColor accepts; otherwise binding this row
        // throws.
        card.setCardBackgroundColor(Color.parseColor(item.getColor()));
        ImageView imageView = helper.getView(R.id.iv_icon);
        ImageLoaderUtils.getInstance().loadCircleImage(mContext, imageView, item.getTypeImgUrl(), "");
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getTypeName());
        TextView tvScore = helper.getView(R.id.tv_score);
        tvScore.setText(FormatData.format(item.getScore()));
        RecyclerView rvList = helper.getView(R.id.rv_list);
        // A null or empty item list hides the inner list, so a recycled card never shows the
        // previous card's items.
        if (item.getUserDayRecordProjectItems() != null && item.getUserDayRecordProjectItems().size() > 0) {
            rvList.setVisibility(View.VISIBLE);
            // Type "3" puts the inner adapter into its isDrink mode, where the checked count picks
            // a staged icon instead of a done or not-done icon.
            ClockInItemAdapter clockInItemAdapter = new ClockInItemAdapter(item.getUserDayRecordProjectItems(), "3".equals(item.getType()));
            rvList.setLayoutManager(new LinearLayoutManager(mContext));
            rvList.setAdapter(clockInItemAdapter);
        }else {
            rvList.setVisibility(View.GONE);
        }
    }
}
