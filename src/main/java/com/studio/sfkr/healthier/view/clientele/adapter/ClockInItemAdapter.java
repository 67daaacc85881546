/*
 * Renders one clock-in item per row as its name plus a status icon. In isDrink mode, the icon
 * reflects how many times the item was checked. Otherwise the icon only shows whether the item is
 * finished.
 */
package com.studio.sfkr.healthier.view.clientele.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.support.bean.ClockInProjectResponse;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;

import java.util.List;

public class ClockInItemAdapter extends BaseAdatper<ClockInProjectResponse.UserDayRecordProjectItemsBean, BaseViewHolder> {
    //是否是饮水
    private boolean isDrink;

    public ClockInItemAdapter(List<ClockInProjectResponse.UserDayRecordProjectItemsBean> data, boolean isDrink) {
        super(R.layout.item_clock_in_item, data);
        this.isDrink = isDrink;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockInProjectResponse.UserDayRecordProjectItemsBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getName());
        ImageView tvIs = helper.getView(R.id.iv_is);
        if (isDrink) {
            // Counts 0 to 7 map to eight icons: 0 shows the not-clocked-in icon, 1 to 6 show the
            // matching ys stage, and 7 shows the clocked-in icon. A count outside 0 to 7 matches
            // no case, so the image view keeps whatever it last displayed.
            switch (item.getCheckedCount()) {
                case 0:
                    tvIs.setImageResource(R.mipmap.ic_no_clock_in);
                    break;
                case 1:
                    tvIs.setImageResource(R.mipmap.ic_ys1);
                    break;
                case 2:
                    tvIs.setImageResource(R.mipmap.ic_ys2);
                    break;
                case 3:
                    tvIs.setImageResource(R.mipmap.ic_ys3);
                    break;
                case 4:
                    tvIs.setImageResource(R.mipmap.ic_ys4);
                    break;
                case 5:
                    tvIs.setImageResource(R.mipmap.ic_ys5);
                    break;
                case 6:
                    tvIs.setImageResource(R.mipmap.ic_ys6);
                    break;
                case 7:
                    tvIs.setImageResource(R.mipmap.ic_clock_in);
                    break;
            }
        }else {
            // A finished item shows the clocked-in icon; an unfinished one shows the
            // not-clocked-in icon.
            tvIs.setImageResource(item.isIsFinished() ? R.mipmap.ic_clock_in:R.mipmap.ic_no_clock_in );
        }
    }
}
