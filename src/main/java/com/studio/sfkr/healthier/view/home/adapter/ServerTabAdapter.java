/*
 * Binds navigation buttons into rows of item_server_tab, each showing a logo, a name and a
 * tv_message_sum badge. The badge's visibility is worked out again on every bind from the button's
 * corner type, so reused rows do not keep an earlier entry's badge.
 */
package com.studio.sfkr.healthier.view.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.bean.NavigationsResponce;

import java.util.List;

public class ServerTabAdapter extends BaseQuickAdapter<NavigationsResponce.BtnsBean, BaseViewHolder> {
    public ServerTabAdapter(List<NavigationsResponce.BtnsBean> datas) {
        super(R.layout.item_server_tab, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, NavigationsResponce.BtnsBean item) {
        ImageView logoIv = (ImageView) helper.getView(R.id.iv_img);
        TextView nameTv=(TextView)helper.getView(R.id.tv_name);
        View vSum=helper.getView(R.id.tv_message_sum);
        ImageLoaderUtils.getInstance().loadImage(mContext, logoIv, item.getLogo(), "");
        nameTv.setText(item.getName());
        // Only a corner type equal to "2" shows the badge; an empty value or any other value, such
        // as "1", hides it.
        if(!StringUtil.isEmpty(item.getCornerType())){

     if(item.getCornerType().equals("2")){
         vSum.setVisibility(View.VISIBLE);
     }else {
         vSum.setVisibility(View.GONE);
     }
        }else{
            vSum.setVisibility(View.GONE);
        }

    }
}
