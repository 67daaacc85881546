/*
 * Binds a list of AdvertResult entries into rows of item_assistant_manage_plan, and each row shows
 * only the entry's image. BaseQuickAdapter inflates that layout and calls convert once for each
 * row it binds, passing the matching entry from the list given to the constructor.
 */
package com.studio.sfkr.healthier.view.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertResult;
import com.studio.sfkr.healthier.common.ui.RoundImageView;

import java.util.List;

public class AssistantManagePlanAdapter extends BaseQuickAdapter<AdvertResult, BaseViewHolder> {
    public AssistantManagePlanAdapter(List<AdvertResult> datas) {
        super(R.layout.item_assistant_manage_plan, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvertResult item) {
        RoundImageView imageView = (RoundImageView) helper.getView(R.id.iv_img);
        ImageLoaderUtils.getInstance().loadImage(mContext, imageView, item.getImageUrl(), "", true);

    }


}
