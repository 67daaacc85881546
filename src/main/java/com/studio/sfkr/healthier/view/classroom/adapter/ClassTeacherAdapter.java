/*
 * Binds lecturer records into item_calss_teacher rows showing a circular avatar, with
 * R.drawable.studio_woman passed to the circle loader, plus the name and introduction. Unlike the
 * lesson lists, its extra v_view appears only on the last row.
 */
package com.studio.sfkr.healthier.view.classroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.bean.ClassTeacherResponce;

import java.util.List;

/**
 * 课程详情
 */

public class ClassTeacherAdapter extends BaseQuickAdapter<ClassTeacherResponce, BaseViewHolder> {
    public ClassTeacherAdapter(List<ClassTeacherResponce> list) {
        super(R.layout.item_calss_teacher,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassTeacherResponce item) {

        ImageView img_pic = helper.getView(R.id.img_college_pic);
        TextView tv_college_name = helper.getView(R.id.tv_college_name);
        TextView tv_college_context = helper.getView(R.id.tv_college_context);
        View v_view = helper.getView(R.id.v_view);
        //圆形处理 头像设置
        ImageLoaderUtils.getInstance().loadCircleImage(mContext,img_pic,item.getHeadImg(), R.drawable.studio_woman, "");
        tv_college_name.setText(item.getName());
        tv_college_context.setText(item.getIntroduction());

        // With 3 lecturers, only position 2 equals size - 1 and shows v_view. The else branch
        // hides v_view again on a reused row that was previously last.
        if (helper.getAdapterPosition() == getData().size()-1){
            v_view.setVisibility(View.VISIBLE);
        }else {
            v_view.setVisibility(View.GONE);

        }

    }
}
