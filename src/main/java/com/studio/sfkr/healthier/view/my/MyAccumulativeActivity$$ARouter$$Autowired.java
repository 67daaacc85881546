/*
 * When inject is called with a MyAccumulativeActivity, it copies the "level" string extra of the
 * launching Intent into that activity's level field. The field is null if the Intent has no such
 * extra, and any other target type fails the cast.
 */
package com.studio.sfkr.healthier.view.my;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyAccumulativeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyAccumulativeActivity substitute = (MyAccumulativeActivity)target;
    substitute.level = substitute.getIntent().getStringExtra("level");
  }
}
