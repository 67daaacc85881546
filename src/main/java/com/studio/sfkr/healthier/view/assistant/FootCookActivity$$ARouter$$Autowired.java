/*
 * ARouter injector that copies the launching intent's "foodId" string extra into
 * FootCookActivity.foodId; inject casts its argument, so it must receive a FootCookActivity.
 */
package com.studio.sfkr.healthier.view.assistant;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FootCookActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FootCookActivity substitute = (FootCookActivity)target;
    // A missing extra leaves foodId null.
    substitute.foodId = substitute.getIntent().getStringExtra("foodId");
  }
}
