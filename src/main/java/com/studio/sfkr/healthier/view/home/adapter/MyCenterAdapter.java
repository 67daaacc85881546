/*
 * Binds navigation buttons (NavigationsResponce.BtnsBean) into rows of item_my_czzx, each showing
 * the button's logo and name. BaseQuickAdapter calls convert once per bound row with the matching
 * entry from the list given to the constructor.
 */
package com.studio.sfkr.healthier.view.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.bean.NavigationsResponce;

import java.util.List;

public class MyCenterAdapter extends BaseQuickAdapter<NavigationsResponce.BtnsBean, BaseViewHolder> {
    public MyCenterAdapter(List<NavigationsResponce.BtnsBean> datas) {
        super(R.layout.item_my_czzx, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, NavigationsResponce.BtnsBean item) {
        ImageView logoIv = (ImageView) helper.getView(R.id.iv_img);
        TextView nameTv=(TextView)helper.getView(R.id.tv_name);
        // Uses the four-argument loadImage overload, unlike the advert adapters, which pass an
        // extra true argument.
        ImageLoaderUtils.getInstance().loadImage(mContext, logoIv, item.getLogo(), "");
        nameTv.setText(item.getName());
    }
}
