/*
 * Binds ServerCustomerResponse entries into rows of item_server_customer: a circular avatar, the
 * customer name, a formatted creation time, the entry title and an optional red marker.
 * BaseQuickAdapter calls convert for every bound row, and each view is set on every call, so a
 * reused row shows only the current entry.
 */
package com.studio.sfkr.healthier.view.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.bean.ServerCustomerResponse;
import com.studio.sfkr.healthier.common.util.TimeUtils;

import java.util.List;

public class ServerCustomerAdapter extends BaseQuickAdapter<ServerCustomerResponse, BaseViewHolder> {
    public ServerCustomerAdapter(List<ServerCustomerResponse> datas) {
        super(R.layout.item_server_customer, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerCustomerResponse item) {
        ImageView headImg = (ImageView) helper.getView(R.id.iv_head_img);
        ImageLoaderUtils.getInstance().loadCircleImage(mContext, headImg, item.getHeadImgUrl(), R.drawable.center_btn_photo, "");
        TextView nameTv = (TextView) helper.getView(R.id.tv_name);
        nameTv.setText(item.getCustomerName());

        TextView timeTv = (TextView) helper.getView(R.id.tv_time);
        // The creation time is passed to TimeUtils.formatDisplayTimes along with the pattern
        // yyyy-MM-dd'T'HH:mm:ss.
        timeTv.setText(TimeUtils.formatDisplayTimes(item.getCreationTime(), "yyyy-MM-dd'T'HH:mm:ss"));

        TextView contentTv = (TextView) helper.getView(R.id.tv_content);
        contentTv.setText(item.getTitle());

        TextView clTv = (TextView) helper.getView(R.id.tv_form);
        // tv_form is hidden for every row in this adapter.
        clTv.setVisibility(View.GONE);

        ImageView redIv = (ImageView) helper.getView(R.id.iv_red);
        // The red marker follows isShowRedDto: true shows it, and false removes it from the layout
        // with GONE.
        redIv.setVisibility(item.isShowRedDto()?View.VISIBLE:View.GONE);

    }
}
