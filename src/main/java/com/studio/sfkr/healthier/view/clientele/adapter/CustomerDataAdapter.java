/*
 * Binds each health data record to a card. The card has a topic header with an icon, a name and an
 * optional assessment result, then the last update time, then up to three indicator rows with
 * name, value, unit and a high or low arrow. The number of indicators decides how many rows show:
 * none hides all three, one or two show that many, and three or more show the first three and
 * ignore the rest. Each view in a shown row is set on every path, so recycled cards do not keep
 * stale values. The three rows are registered as child click targets for the host to handle.
 */
package com.studio.sfkr.healthier.view.clientele.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyDataResponse;
import com.studio.sfkr.healthier.common.util.FormatData;
import com.studio.sfkr.healthier.common.util.TimeUtils;

import java.util.List;

public class CustomerDataAdapter extends BaseQuickAdapter<HealthyDataResponse, BaseViewHolder> {
    public CustomerDataAdapter(List<HealthyDataResponse> data) {
        super(R.layout.item_customer_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthyDataResponse item) {
        // These views are looked up once here and filled below. The header views depend on the
        // topic; the rest depend on the indicator list.
        ImageView imageView = helper.getView(R.id.iv_icon);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvLevel = helper.getView(R.id.tv_level);
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tv1 = helper.getView(R.id.tv1);
        // Without a health topic, the header icon, title and result views are cleared.
        if (item.getHealthTopic() != null){
            ImageLoaderUtils.getInstance().loadCircleImage(mContext, imageView, item.getHealthTopic().getImgUrl(), "");
            tvTitle.setText(item.getHealthTopic().getName());
            //是否有测评结果
            if (!TextUtils.isEmpty(item.getHealthTopic().getQuestionnaireAnswerId())){
                tvLevel.setVisibility(View.VISIBLE);
                tvNum.setVisibility(View.VISIBLE);
                tv1.setVisibility(View.VISIBLE);
                tvLevel.setText(item.getHealthTopic().getTestResultTitle());
                // The score goes through FormatData.format, the same formatter used for every
                // indicator value below.
                tvNum.setText(FormatData.format(item.getHealthTopic().getTestResultScore()));
            }else {
                tvLevel.setVisibility(View.GONE);
                tvNum.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
            }
        }else {
            imageView.setImageDrawable(null);
            tvTitle.setText("");
            tvLevel.setVisibility(View.GONE);
            tvNum.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
        }
        TextView tvTime = helper.getView(R.id.tv_time);
        // An empty or null update time leaves the label blank. Otherwise the parsed date is shown
        // followed by a fixed suffix.
        tvTime.setText(!TextUtils.isEmpty(item.getLastUpdatedTime()) ? TimeUtils.formatYMD2Times(item.getLastUpdatedTime(), "yyyy-MM-dd'T'HH:mm:ss") + "更新" : "");
        RelativeLayout llView1 = helper.getView(R.id.ll_1);
        TextView tvTitle1 = helper.getView(R.id.tv_title1);
        TextView tvValue1 = helper.getView(R.id.tv_value1);
        TextView tvDw1 = helper.getView(R.id.tv_dw1);
        ImageView ivJt1 = helper.getView(R.id.iv_jt1);
        RelativeLayout llView2 = helper.getView(R.id.ll_2);
        TextView tvTitle2 = helper.getView(R.id.tv_title2);
        TextView tvValue2 = helper.getView(R.id.tv_value2);
        TextView tvDw2 = helper.getView(R.id.tv_dw2);
        ImageView ivJt2 = helper.getView(R.id.iv_jt2);
        RelativeLayout llView3 = helper.getView(R.id.ll_3);
        TextView tvTitle3 = helper.getView(R.id.tv_title3);
        TextView tvValue3 = helper.getView(R.id.tv_value3);
        TextView tvDw3 = helper.getView(R.id.tv_dw3);
        ImageView ivJt3 = helper.getView(R.id.iv_jt3);
        // A null or empty list hides all three rows. Every branch below relies on the size being
        // at least 1.
        if (item.getIndicatorAndValues() != null && item.getIndicatorAndValues().size() > 0){
            List<HealthyDataResponse.IndicatorAndValuesBean> indicatorAndValues = item.getIndicatorAndValues();
            // With one indicator, only row 1 is shown. The row 2 and row 3 arrows are left
            // untouched because their rows stay hidden.
            if (indicatorAndValues.size() == 1){
                llView2.setVisibility(View.GONE);
                llView3.setVisibility(View.GONE);
                llView1.setVisibility(View.VISIBLE);
                // Title and unit are cleared when the indicator is missing; the value is set
                // either way.
                if (indicatorAndValues.get(0).getHealthIndicator() != null){
                    tvTitle1.setText(indicatorAndValues.get(0).getHealthIndicator().getName());
                    tvDw1.setText(indicatorAndValues.get(0).getHealthIndicator().getUnit());
                }else {
                    tvTitle1.setText("");
                    tvDw1.setText("");
                }
                tvValue1.setText(FormatData.format(indicatorAndValues.get(0).getValue()));
            }else if (indicatorAndValues.size() == 2){
                llView2.setVisibility(View.VISIBLE);
                llView3.setVisibility(View.GONE);
                llView1.setVisibility(View.VISIBLE);
                if (indicatorAndValues.get(0).getHealthIndicator() != null){
                    tvTitle1.setText(indicatorAndValues.get(0).getHealthIndicator().getName());
                    tvDw1.setText(indicatorAndValues.get(0).getHealthIndicator().getUnit());
                }else {
                    tvTitle1.setText("");
                    tvDw1.setText("");
                }
                tvValue1.setText(FormatData.format(indicatorAndValues.get(0).getValue()));
                if (indicatorAndValues.get(1).getHealthIndicator() != null){
                    tvTitle2.setText(indicatorAndValues.get(1).getHealthIndicator().getName());
                    tvDw2.setText(indicatorAndValues.get(1).getHealthIndicator().getUnit());
                }else {
                    tvTitle2.setText("");
                    tvDw2.setText("");
                }
                //-1 低于正常范围 1 高于正常范围
                if ("-1".equals(indicatorAndValues.get(1).getValueHighOrLow()) ){
                    ivJt2.setVisibility(View.VISIBLE);
                    ivJt2.setImageResource(R.mipmap.ic_down);
                }else if ("1".equals(indicatorAndValues.get(1).getValueHighOrLow()) ){
                    ivJt2.setImageResource(R.mipmap.ic_up);
                    ivJt2.setVisibility(View.VISIBLE);
                }else {
                    ivJt2.setVisibility(View.GONE);
                }
                tvValue2.setText(FormatData.format(indicatorAndValues.get(1).getValue()));
            }else {
                llView2.setVisibility(View.VISIBLE);
                llView3.setVisibility(View.VISIBLE);
                llView1.setVisibility(View.VISIBLE);
                if (indicatorAndValues.get(0).getHealthIndicator() != null){
                    tvTitle1.setText(indicatorAndValues.get(0).getHealthIndicator().getName());
                    tvDw1.setText(indicatorAndValues.get(0).getHealthIndicator().getUnit());
                }else {
                    tvTitle1.setText("");
                    tvDw1.setText("");
                }
                tvValue1.setText(FormatData.format(indicatorAndValues.get(0).getValue()));
                if (indicatorAndValues.get(1).getHealthIndicator() != null){
                    tvTitle2.setText(indicatorAndValues.get(1).getHealthIndicator().getName());
                    tvDw2.setText(indicatorAndValues.get(1).getHealthIndicator().getUnit());
                }else {
                    tvTitle2.setText("");
                    tvDw2.setText("");
                }
                tvValue2.setText(FormatData.format(indicatorAndValues.get(1).getValue()));
                if (indicatorAndValues.get(2).getHealthIndicator() != null){
                    tvTitle3.setText(indicatorAndValues.get(2).getHealthIndicator().getName());
                    tvDw3.setText(indicatorAndValues.get(2).getHealthIndicator().getUnit());
                }else {
                    tvTitle3.setText("");
                    tvDw3.setText("");
                }
                tvValue3.setText(FormatData.format(indicatorAndValues.get(2).getValue()));
                //-1 低于正常范围 1 高于正常范围
                if ("-1".equals(indicatorAndValues.get(1).getValueHighOrLow()) ){
                    ivJt2.setVisibility(View.VISIBLE);
                    ivJt2.setImageResource(R.mipmap.ic_down);
                }else if ("1".equals(indicatorAndValues.get(1).getValueHighOrLow()) ){
                    ivJt2.setImageResource(R.mipmap.ic_up);
                    ivJt2.setVisibility(View.VISIBLE);
                }else {
                    ivJt2.setVisibility(View.GONE);
                }
                // Row 3's arrow is set only in this branch, the only one in which row 3 is
                // visible.
                if ("-1".equals(indicatorAndValues.get(2).getValueHighOrLow()) ){
                    ivJt3.setVisibility(View.VISIBLE);
                    ivJt3.setImageResource(R.mipmap.ic_down);
                }else if ("1".equals(indicatorAndValues.get(2).getValueHighOrLow()) ){
                    ivJt3.setImageResource(R.mipmap.ic_up);
                    ivJt3.setVisibility(View.VISIBLE);
                }else {
                    ivJt3.setVisibility(View.GONE);
                }
            }
            // Row 1's arrow is set after the branches because row 1 is visible in all of them.
            // "-1" shows the down arrow, "1" shows the up arrow, and anything else hides it.
            if ("-1".equals(indicatorAndValues.get(0).getValueHighOrLow())){
                ivJt1.setVisibility(View.VISIBLE);
                ivJt1.setImageResource(R.mipmap.ic_down);
            }else if ("1".equals(indicatorAndValues.get(0).getValueHighOrLow())){
                ivJt1.setImageResource(R.mipmap.ic_up);
                ivJt1.setVisibility(View.VISIBLE);
            }else {
                ivJt1.setVisibility(View.GONE);
            }
        }else {
            // With no indicators, the header and update time still show; only the three rows are
            // hidden.
            llView1.setVisibility(View.GONE);
            llView2.setVisibility(View.GONE);
            llView3.setVisibility(View.GONE);
        }
        // Listeners are added on every bind, hidden rows included. A view that is GONE receives no
        // touches, so clicks arrive only from rows with data. The host gets them through
        // BaseQuickAdapter's item child click callback, keyed by the row id.
        helper.addOnClickListener(R.id.ll_1);
        helper.addOnClickListener(R.id.ll_2);
        helper.addOnClickListener(R.id.ll_3);
    }
}
