/*
 * Fills PerfectDataActivity's recruit flag from the launching intent when the router injects into
 * it.
 */
package com.studio.sfkr.healthier.view.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PerfectDataActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PerfectDataActivity substitute = (PerfectDataActivity)target;
    // The field's current value is the fallback, so a missing extra leaves the activity's initial
    // false.
    substitute.isFromRecruit = substitute.getIntent().getBooleanExtra("isFromRecruit", substitute.isFromRecruit);
  }
}
