/*
 * Binds course-category tabs into item_study_type cells, each with an icon and a name. The entry
 * flagged by isHome shows the bundled ic_all_lesson mipmap instead of loading a URL, so that entry
 * needs no image URL.
 */
package com.studio.sfkr.healthier.view.classroom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyClassTypeResponse;

import java.util.List;

/**
 * 课堂首页  头部 tabs
 */
public class ClassHomeTypeAdapter extends BaseQuickAdapter<HealthyClassTypeResponse, BaseViewHolder> {

    public ClassHomeTypeAdapter(List<HealthyClassTypeResponse> list) {
        super(R.layout.item_study_type, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthyClassTypeResponse item) {

        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_name = helper.getView(R.id.tv_name);

        if (item.isHome()){
            iv_img.setImageResource(R.mipmap.ic_all_lesson);
        }else {
            // Every other entry loads its image URL through ImageLoaderUtils, with an empty string
            // as the last argument.
            ImageLoaderUtils.getInstance().loadImage(mContext, iv_img, item.getImgUrl(), "");

        }

        tv_name.setText(item.getName());

    }
}
