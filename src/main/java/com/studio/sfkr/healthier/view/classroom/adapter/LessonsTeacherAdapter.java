/*
 * Binds a course's lecturers into item_lessons_teacher cells showing a circular avatar, with
 * R.drawable.studio_woman passed to the loader, plus the name and title. As in the lesson
 * catalogue, v_left shows only on the first cell and v_right only on the last.
 */
package com.studio.sfkr.healthier.view.classroom.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.bean.CourseDetailsResponce;

import java.util.List;

/**
 * 课程或者讲座列表  老师
 */
public class LessonsTeacherAdapter extends BaseQuickAdapter<CourseDetailsResponce.LecturersBean, BaseViewHolder> {

    public LessonsTeacherAdapter(List<CourseDetailsResponce.LecturersBean> dataList) {
        super(R.layout.item_lessons_teacher, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsResponce.LecturersBean item) {
        View v_left = helper.getView(R.id.v_left);
        ImageView img_pic = helper.getView(R.id.img_college_pic);
        ImageLoaderUtils.getInstance().loadCircleImage(mContext, img_pic, item.getHeadImg(), R.drawable.studio_woman, "");
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());

        TextView tv_info = helper.getView(R.id.tv_info);
        // A null or empty title becomes "", so the info text is cleared instead of keeping another
        // lecturer's title.
        tv_info.setText(!TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : "");

        View v_right = helper.getView(R.id.v_right);

        // With 4 lecturers, position 0 shows v_left and position 3 shows v_right, while positions
        // 1 and 2 show neither spacer.
        v_left.setVisibility(helper.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
        v_right.setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.VISIBLE : View.GONE);

    }
}
