/*
 * Lists customer activity entries, each with a round type icon, a title, the creation time, a
 * remark and a red marker. The time string is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss and
 * reformatted for display by TimeUtils.formatDisplayTimes.
 */
package com.studio.sfkr.healthier.view.clientele.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.bean.CustomerActionResponse;
import com.studio.sfkr.healthier.common.util.TimeUtils;

import java.util.List;

public class CustomerActionAdapter extends BaseQuickAdapter<CustomerActionResponse, BaseViewHolder> {
    public CustomerActionAdapter(List<CustomerActionResponse> data) {
        super(R.layout.item_customer_action, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerActionResponse item) {
        ImageView imageView = helper.getView(R.id.iv_head_img);
        ImageLoaderUtils.getInstance().loadCircleImage(mContext, imageView, item.getTypeImgUrl(), "");
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getTitle());
        TextView tvTime = helper.getView(R.id.tv_time);
        tvTime.setText(TimeUtils.formatDisplayTimes(item.getCreationTime(), "yyyy-MM-dd'T'HH:mm:ss"));
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getRemark());
        ImageView ivRed = helper.getView(R.id.iv_red);
        // Visibility is set both ways, so a recycled row never keeps another entry's marker.
        ivRed.setVisibility(item.isShowRedDto() ? View.VISIBLE : View.GONE);
    }
}
