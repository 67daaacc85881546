/*
 * Copies the string extras courseId and lessonsId from the launching Intent into the matching
 * fields of CourseDetailsActivity when inject is called with that activity.
 */
package com.studio.sfkr.healthier.view.classroom;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseDetailsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target has to be a CourseDetailsActivity; any other object fails this cast with a
        // ClassCastException.
        CourseDetailsActivity substitute = (CourseDetailsActivity)target;
        substitute.courseId = substitute.getIntent().getStringExtra("courseId");
        substitute.lessonsId = substitute.getIntent().getStringExtra("lessonsId");
    }
}
