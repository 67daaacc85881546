/*
 * Copies the launch extras "courseName" and "courseId" from the target activity's intent into its
 * fields when the router injects it.
 */
package com.studio.sfkr.healthier.view.classroom;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AllCourseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AllCourseActivity substitute = (AllCourseActivity)target;
    substitute.courseName = substitute.getIntent().getStringExtra("courseName");
    // A missing "courseId" extra leaves the field at its current value, which is 0 for a fresh
    // activity.
    substitute.courseId = substitute.getIntent().getIntExtra("courseId", substitute.courseId);
  }
}
