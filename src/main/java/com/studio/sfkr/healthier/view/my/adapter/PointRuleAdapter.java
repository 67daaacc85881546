/*
 * Binds each points rule to a row showing its name, its points prefixed with "+", a brief
 * description and an optional action button. The button appears only when the rule has button
 * text. Its background uses bg_darkgreen_fe7815 unless the rule is dietitian-only and the flag
 * passed at construction is false, which selects bg_darkgreen_999_24dp_round.
 */
package com.studio.sfkr.healthier.view.my.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.support.bean.PointsResponce;
import com.studio.sfkr.healthier.common.util.StringUtils;

import java.util.List;

public class PointRuleAdapter extends BaseQuickAdapter<PointsResponce, BaseViewHolder> {
    private boolean isOpenedDietitian;
    public PointRuleAdapter(List<PointsResponce> data, boolean isOpenedDietitian) {
        super(R.layout.item_point_rule,data);
        this.isOpenedDietitian = isOpenedDietitian;
    }

    @Override
    protected void convert(BaseViewHolder helper, PointsResponce item) {
        TextView tv_title =  helper.getView(R.id.tv_title);
        TextView tv_point =  helper.getView(R.id.tv_points);
        TextView tv_content =  helper.getView(R.id.tv_content);
        TextView tv_btn =  helper.getView(R.id.tv_btn);
        tv_title.setText(item.getName());
        tv_point.setText("+"+item.getPoints());
        tv_content.setText(item.getBriefIntroduction());
        // Registered even when the button ends up hidden.
        helper.addOnClickListener(R.id.tv_btn);
        if (!StringUtils.isEmpty(item.getButtonString())) {
            tv_btn.setText(item.getButtonString());
            // Dietitian-only rules with the flag false take the second background; e.g. flag false
            // and isJustForDietitian true gives bg_darkgreen_999_24dp_round.
            if (isOpenedDietitian||!item.isJustForDietitian()){
                tv_btn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_darkgreen_fe7815));
            }else {
                tv_btn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_darkgreen_999_24dp_round));
            }
            tv_btn.setVisibility(View.VISIBLE);
        } else {
            tv_btn.setVisibility(View.GONE);
        }
    }
}
