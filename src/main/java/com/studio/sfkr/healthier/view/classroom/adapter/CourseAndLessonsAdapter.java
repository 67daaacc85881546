/*
 * Shows courses as rows, each with a title, a lesson count and its own nested vertical lesson list
 * built with ClassAdapter. Tapping a lesson routes to the course detail for that lesson. Tapping
 * the rl_title area is passed on as a child click of this adapter, to whatever listener the host
 * sets.
 */
package com.studio.sfkr.healthier.view.classroom.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.support.bean.CourseAndLessonsResponse;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;

import java.util.List;

/**
 * 课程及对应的课程
 */
public class CourseAndLessonsAdapter extends BaseQuickAdapter<CourseAndLessonsResponse, BaseViewHolder> {

    public CourseAndLessonsAdapter(List<CourseAndLessonsResponse> dataList) {
        super(R.layout.item_course_lessons, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseAndLessonsResponse item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getTitle());
        RecyclerView rv_class_list = helper.getView(R.id.rv_class_list);
        // A new LinearLayoutManager, and below it a new ClassAdapter, are set on every bind, so a
        // reused row's nested list is fully replaced by the current course's lessons.
        rv_class_list.setLayoutManager(new LinearLayoutManager(mContext));
        if (item.getCourseLessons() != null && item.getCourseLessons().size() > 0) {
            ClassAdapter mAdapter = new ClassAdapter(item.getCourseLessons());
            rv_class_list.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // The clicked position indexes the same list given to the nested adapter. It
                    // yields the lesson's course id and the lesson's own id for the route.
                    RouterHelper.jumpToCourseDetail(item.getCourseLessons().get(position).getCourseId(),item.getCourseLessons().get(position).getId());
                }
            });
        } else {
            // A course with no lessons, or a null lesson list, detaches the adapter so lessons
            // from a reused row do not remain visible.
            rv_class_list.setAdapter(null);
        }

        helper.addOnClickListener(R.id.rl_title);

        helper.getView(R.id.v_line).setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
        TextView tv_num = helper.getView(R.id.tv_num);
        // The count text comes from getLessonCount, not from the size of the nested list, followed
        // by "节".
        tv_num.setText(item.getLessonCount() + "节");
    }
}
