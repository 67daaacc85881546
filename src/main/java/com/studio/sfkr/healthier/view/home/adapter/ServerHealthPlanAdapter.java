/*
 * Binds HealthPlanResponse entries into rows of item_health_plan, showing name, introduction,
 * participant count, icon and an application status badge, plus a spacer under the last row.
 * convert restores default state before it applies per-entry values, because BaseQuickAdapter
 * reuses row views across entries.
 */
package com.studio.sfkr.healthier.view.home.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.bean.HealthPlanResponse;

import java.util.List;

public class ServerHealthPlanAdapter extends BaseQuickAdapter<HealthPlanResponse, BaseViewHolder> {
    public ServerHealthPlanAdapter(List<HealthPlanResponse> datas) {
        super(R.layout.item_health_plan, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthPlanResponse item) {
        TextView nameTv = (TextView) helper.getView(R.id.tv_name);
        nameTv.setText(item.getName());
        // On the first bind of a view, its layout-defined text colors are stored as a tag keyed by
        // R.id.tv_name. Every later bind resets to those colors first, so a custom color from an
        // earlier entry does not stay on a reused row.
        if (nameTv.getTag(R.id.tv_name) == null) {
            nameTv.setTag(R.id.tv_name, nameTv.getTextColors());
        }
        nameTv.setTextColor((ColorStateList) nameTv.getTag(R.id.tv_name));
        // A non-empty color string overrides the default; an unparseable one is printed and the
        // default stays.
        if (!TextUtils.isEmpty(item.getColor())) {
            try {
                nameTv.setTextColor(Color.parseColor(item.getColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TextView introductionTV = (TextView) helper.getView(R.id.tv_introduction);
        introductionTV.setText(item.getIntroduction());
        TextView joinNumTV = (TextView) helper.getView(R.id.tv_join_num);
        joinNumTV.setText(item.getJoinHealthManagerQty() + "人参与");


        TextView statusTv = (TextView) helper.getView(R.id.tv_status);

//        RequestStatus  0待审核 1已通过 2已拒绝

        if (TextUtils.isEmpty(item.getRequestStatus())) {
            //未申请
            statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_fe7815_18round));
            statusTv.setText("申请开通");

        } else {
            // Statuses "0", "1" and "2" each set a badge text and background. Pending and rejected
            // share bg_80fe7815_18round, while not-applied and approved share bg_fe7815_18round.
            // Any other non-empty value matches no case and leaves the badge as it was.
            switch (item.getRequestStatus()) {
                case "0":
                    statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_80fe7815_18round));
                    statusTv.setText("待审核");

                    break;
                case "1":
                    statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_fe7815_18round));
                    statusTv.setText("查看服务");
                    break;
                case "2":
                    statusTv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_80fe7815_18round));
                    statusTv.setText("审核未通过");
                    break;
            }
        }


        ImageView iconImg = (ImageView) helper.getView(R.id.iv_img);
        ImageLoaderUtils.getInstance().loadCircleImage(mContext, iconImg, item.getImgUrl(), R.drawable.studio_woman, "");


        View view = helper.getView(R.id.v_view);
        // The v_view spacer shows only when the adapter position equals the data size minus one.
        // With 4 entries, only position 3 shows it.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

    }
}
