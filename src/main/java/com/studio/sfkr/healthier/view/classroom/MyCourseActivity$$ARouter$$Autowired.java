/*
 * Copies the launching Intent's int extra "position" into the given MyCourseActivity's position
 * field. If the extra is absent, the field keeps its current value, which is 0 unless it was set
 * earlier.
 */
package com.studio.sfkr.healthier.view.classroom;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyCourseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyCourseActivity substitute = (MyCourseActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    
  }
}
