/*
 * Binds AdvertResult entries into rows of item_assistant_manage_tool, each showing the entry's
 * image in iv_icon and its title in tv_name. BaseQuickAdapter inflates the layout and calls
 * convert for every row it binds, passing the matching list entry.
 */
package com.studio.sfkr.healthier.view.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertResult;

import java.util.List;

public class AssistantManageToolAdapter extends BaseQuickAdapter<AdvertResult, BaseViewHolder> {
    public AssistantManageToolAdapter(List<AdvertResult> datas) {
        super(R.layout.item_assistant_manage_tool, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvertResult item) {
        ImageView ivIcon= (ImageView) helper.getView(R.id.iv_icon);
        ImageLoaderUtils.getInstance().loadImage(mContext, ivIcon, item.getImageUrl(), "", true);

        // The title is set on every bind, so a reused row shows the current entry's text rather
        // than an earlier one.
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        tvName.setText(item.getTitle());
    }


}
