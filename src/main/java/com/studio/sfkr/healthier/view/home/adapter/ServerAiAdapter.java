/*
 * Binds ServerAiResponse entries into rows of item_server_ai, each with a background image, a
 * participant count and up to three participant avatars. convert sets each part's visibility on
 * every branch, because BaseQuickAdapter reuses row views. A shown or hidden state left from an
 * earlier entry would otherwise carry over to the next one.
 */
package com.studio.sfkr.healthier.view.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.bean.base.ServerAiResponse;
import com.studio.sfkr.healthier.common.ui.RoundImageView;

import java.util.List;

public class ServerAiAdapter extends BaseQuickAdapter<ServerAiResponse, BaseViewHolder> {
    public ServerAiAdapter(List<ServerAiResponse> datas) {
        super(R.layout.item_server_ai, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerAiResponse item) {

        final RoundImageView imgIv = (RoundImageView) helper.getView(R.id.riv_bg);
        ImageLoaderUtils.getInstance().loadImage(mContext, imgIv, item.getCustomizedAIImgUrl(), "");
        FrameLayout shareLayout = (FrameLayout) helper.getView(R.id.fl_img);
        ImageView shareImg = (ImageView) helper.getView(R.id.iv_img);

        FrameLayout shareLayout2 = (FrameLayout) helper.getView(R.id.fl_img2);
        ImageView shareImg2 = (ImageView) helper.getView(R.id.iv_img2);

        FrameLayout shareLayout3 = (FrameLayout) helper.getView(R.id.fl_img3);
        ImageView shareImg3 = (ImageView) helper.getView(R.id.iv_img3);

        TextView numTv = (TextView) helper.getView(R.id.tv_num);
        RelativeLayout headImgLayout=(RelativeLayout)helper.getView(R.id.rl_head_img);

        // The count shows only when getJoinedCustomerQty is non-empty and not the string "0". For
        // example, "12" gives "12人参与" (12 people joined), while "" or "0" hides the label.
        if (!TextUtils.isEmpty(item.getJoinedCustomerQty()) && !"0".equals(item.getJoinedCustomerQty())) {
            numTv.setVisibility(View.VISIBLE);
            numTv.setText(item.getJoinedCustomerQty() + "人参与");
            // The text color comes from the entry's color string. If Color.parseColor rejects it,
            // the exception is printed and the label keeps the color it already had.
            try {
                numTv.setTextColor(Color.parseColor(item.getColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            numTv.setVisibility(View.GONE);
        }

        // Avatars show only for a non-null, non-empty URL list. Each avatar is loaded as a circle,
        // passing R.drawable.center_btn_photo to loadCircleImage.
        if (item.getJoinedCustomerHeadImgUrls() != null && item.getJoinedCustomerHeadImgUrls().size() > 0) {
            headImgLayout.setVisibility(View.VISIBLE);
            ImageLoaderUtils.getInstance().loadCircleImage(mContext, shareImg, item.getJoinedCustomerHeadImgUrls().get(0), R.drawable.center_btn_photo, "");
            shareLayout.setVisibility(View.VISIBLE);
            // The number of slots follows the list size: 1 shows only the first slot, 2 shows two,
            // and 3 or more fills all three. With 5 URLs, only indices 0 to 2 appear.
            if (item.getJoinedCustomerHeadImgUrls().size() == 1) {
                shareLayout2.setVisibility(View.GONE);
                shareLayout3.setVisibility(View.GONE);
            } else if (item.getJoinedCustomerHeadImgUrls().size() == 2) {
                shareLayout2.setVisibility(View.VISIBLE);
                shareLayout3.setVisibility(View.GONE);
                ImageLoaderUtils.getInstance().loadCircleImage(mContext, shareImg2, item.getJoinedCustomerHeadImgUrls().get(1), R.drawable.center_btn_photo, "");

            } else {
                shareLayout2.setVisibility(View.VISIBLE);
                shareLayout3.setVisibility(View.VISIBLE);
                ImageLoaderUtils.getInstance().loadCircleImage(mContext, shareImg2, item.getJoinedCustomerHeadImgUrls().get(1), R.drawable.center_btn_photo, "");
                ImageLoaderUtils.getInstance().loadCircleImage(mContext, shareImg3, item.getJoinedCustomerHeadImgUrls().get(2), R.drawable.center_btn_photo, "");
            }
        } else {
            headImgLayout.setVisibility(View.GONE);
        }
    }
}
