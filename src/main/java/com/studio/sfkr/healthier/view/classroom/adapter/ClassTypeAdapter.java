/*
 * Binds course categories into item_btn_one cells, each with a loaded icon and a name. Every bind
 * sizes the cell so that four fit across the screen width.
 */
package com.studio.sfkr.healthier.view.classroom.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyClassTypeResponse;
import com.studio.sfkr.healthier.common.util.DisplayUtils;

import java.util.List;

/**
 * 课堂首页  头部 tabs
 */
public class ClassTypeAdapter extends BaseQuickAdapter<HealthyClassTypeResponse, BaseViewHolder> {

    public ClassTypeAdapter(List<HealthyClassTypeResponse> list) {
        super(R.layout.item_btn_one, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthyClassTypeResponse item) {

        FrameLayout fl_item= helper.getView(R.id.fl_item);

        // This is integer division of the screen width less 4 pixels. On a 1080-pixel screen,
        // (1080 - 4) / 4 = 269, so four cells take 1076 pixels.
        int width = ((DisplayUtils.getWidthPixels() - 4)/4);
        ViewGroup.LayoutParams layoutParams = fl_item.getLayoutParams();
        layoutParams.width =width;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Height wraps its content, so only the width is forced. The params are set back so the
        // new size is applied.
        fl_item.setLayoutParams(layoutParams);

        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_name = helper.getView(R.id.tv_name);

        ImageLoaderUtils.getInstance().loadImage(mContext, iv_img, item.getImgUrl(), "");
        tv_name.setText(item.getName());
    }
}
