/*
 * Fills MyEquitiesActivity's next flag from the boolean intent extra "next", keeping the field's
 * current value when the extra is absent.
 */
package com.studio.sfkr.healthier.view.my;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyEquitiesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetched from the router on each inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyEquitiesActivity substitute = (MyEquitiesActivity)target;
    substitute.next = substitute.getIntent().getBooleanExtra("next", substitute.next);
  }
}
