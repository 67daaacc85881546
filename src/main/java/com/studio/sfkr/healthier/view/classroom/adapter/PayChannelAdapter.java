/*
 * Binds each payment channel to a row of item_pay_channel showing its icon, display name and a
 * selected or unselected marker. The selection state comes from each item's own flag, so the
 * caller changes it and refreshes the list. Only the last row hides its divider.
 */
package com.studio.sfkr.healthier.view.classroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.bean.PayChannelResponse;

import java.util.List;

/**
 * 支付渠道适配器 <br>
 */

public class PayChannelAdapter extends BaseQuickAdapter<PayChannelResponse.ResultBean, BaseViewHolder> {
    public PayChannelAdapter(List<PayChannelResponse.ResultBean> datas) {
        super(R.layout.item_pay_channel, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayChannelResponse.ResultBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        // The two known channel names also pass a bundled icon resource to the loader. Any other
        // name loads the remote icon alone.
        if ("微信支付".equals(item.getDisplayName()))
            ImageLoaderUtils.getInstance().loadImage(mContext, ivImg, item.getIcon(), R.mipmap.ic_wx_pay, "");
        else if ("支付宝支付".equals(item.getDisplayName()))
            ImageLoaderUtils.getInstance().loadImage(mContext, ivImg, item.getIcon(), R.mipmap.ic_zfb_pay, "");
        else
            ImageLoaderUtils.getInstance().loadImage(mContext, ivImg, item.getIcon(), "");
        tvName.setText(item.getDisplayName());
        // Both branches set an image, so recycled rows never keep the previous row's marker.
        if (item.isSelect()) {
            ivSelect.setImageResource(R.mipmap.ic_select);
        } else {
            ivSelect.setImageResource(R.mipmap.ic_unselect);
        }
        // The last item has position size − 1; for example, with 3 channels, only position 2 hides
        // the divider.
        helper.getView(R.id.v_line).setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
    }
}
