/*
 * Lists a course's lessons for a dialog, in one of two modes set by the isBuy flag. In buy mode
 * each row shows a selection marker: purchased or free lessons get a grey background and the
 * disabled marker, and the rest get a white background and a marker taken from isBuySelect. In
 * normal mode a play icon appears, and the lesson whose isSelect is true is highlighted. Both
 * modes then show the title, duration and the same price or progress rules as the other lesson
 * adapters.
 */
package com.studio.sfkr.healthier.view.classroom.adapter;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyClassResponce;
import com.studio.sfkr.healthier.common.util.FormatData;
import com.studio.sfkr.healthier.common.util.TimeUtils;

import java.util.List;

/**
 * 课程或者讲座列表  弹框
 */

public class DialogLessonsAdapter extends BaseQuickAdapter<HealthyClassResponce, BaseViewHolder> {

    /**
     * The flag is read on every bind and decides the mode for all rows at once.
     */
    private boolean isBuy;

    public DialogLessonsAdapter(List<HealthyClassResponce> dataList, boolean isBuy) {
        super(R.layout.item_d_lessons_catalogue, dataList);
        this.isBuy = isBuy;
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthyClassResponce item) {
        ConstraintLayout cl_content = helper.getView(R.id.cl_content);
        ImageView img_ic = helper.getView(R.id.img_ic);
        ImageView iv_buy_select = helper.getView(R.id.iv_buy_select);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_study = helper.getView(R.id.tv_study);
        // Exactly one of the two icons is visible: the play icon outside buy mode, the selection
        // marker inside it.
        img_ic.setVisibility(isBuy ? View.GONE : View.VISIBLE);
        iv_buy_select.setVisibility(isBuy ? View.VISIBLE : View.GONE);

        if (isBuy) {
            // A purchased lesson is checked first, then cost type 0. Both cases give the same grey
            // background and disabled marker, so neither can be picked for purchase.
            if (item.isIsPurchased()) {
                cl_content.setBackgroundColor(mContext.getResources().getColor(R.color.color_F4F4F4));
                iv_buy_select.setImageResource(R.mipmap.ic_disable_select);
            } else if (item.getCostType() == 0){
                cl_content.setBackgroundColor(mContext.getResources().getColor(R.color.color_F4F4F4));
                iv_buy_select.setImageResource(R.mipmap.ic_disable_select);
            }else {
                cl_content.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                // Only purchasable lessons reflect isBuySelect. A change to that flag appears once
                // the row is bound again.
                iv_buy_select.setImageResource(item.isBuySelect() ? R.mipmap.ic_select : R.mipmap.ic_unselect);
            }
        } else {
            // In normal mode the selected lesson gets the color_0DFE7815 background and
            // ic_video_nor. All others get white and ic_video_stop.
            cl_content.setBackgroundColor(mContext.getResources().getColor(item.isSelect()?R.color.color_0DFE7815:R.color.white));
            img_ic.setImageResource(item.isSelect() ? R.mipmap.ic_video_nor : R.mipmap.ic_video_stop);
        }

        tv_title.setText(item.getTitle());

        if (item.getVideo() != null)
            tv_time.setText(TimeUtils.getPlayTimeRange(item.getVideo().getDuration()));
        else
            tv_time.setText("");

        // A purchased lesson hides the price and shows "已学完" or "未学完", depending on whether it is
        // finished.
        if (item.isIsPurchased()) {
            if (item.isIsLearnFinished()) {
                //已学完
                tv_price.setVisibility(View.GONE);
                tv_study.setVisibility(View.VISIBLE);
                tv_study.setText("已学完");
            } else {
                tv_price.setVisibility(View.GONE);
                tv_study.setVisibility(View.VISIBLE);
                tv_study.setText("未学完");
            }
        } else {
            // For a free lesson, an unfinished one with an empty last play time shows "免费".
            // Otherwise it shows progress.
            if (item.getCostType() == 0) {
				if (item.isIsLearnFinished()){
					//已学完
					tv_price.setVisibility(View.GONE);
					tv_study.setVisibility(View.VISIBLE);
					tv_study.setText("已学完");
				}else {
					tv_price.setVisibility(TextUtils.isEmpty(item.getLastPlayTime())?View.VISIBLE:View.GONE);
					tv_study.setVisibility(TextUtils.isEmpty(item.getLastPlayTime())?View.GONE:View.VISIBLE);
					if (TextUtils.isEmpty(item.getLastPlayTime())){
						tv_price.setText("免费");
					}else {
						tv_study.setText("未学完");
					}
				}
            } else if (item.getCostType() == 1) {
                // Paid types show the price and hide progress: points, yuan, or points plus yuan
                // for type 3. An unknown cost type leaves both labels untouched.
                tv_price.setVisibility(View.VISIBLE);
                tv_study.setVisibility(View.GONE);
                tv_price.setText(item.getPoints() + "积分");
            } else if (item.getCostType() == 2) {
                tv_price.setVisibility(View.VISIBLE);
                tv_study.setVisibility(View.GONE);
                tv_price.setText(FormatData.format(item.getPriceInYuan()) + "元");
            } else if (item.getCostType() == 3) {
                tv_price.setVisibility(View.VISIBLE);
                tv_study.setVisibility(View.GONE);
                tv_price.setText(item.getPoints() + "积分+" + FormatData.format(item.getPriceInYuan()) + "元");
            }

        }


    }




    public boolean isBuy() {
        return isBuy;
    }

    /**
     * This only stores the flag. Rows already drawn keep their old mode until they are bound
     * again, for example after the host calls notifyDataSetChanged.
     */
    public void setBuy(boolean buy) {
        isBuy = buy;
    }


}
