/*
 * Copies the "customerId" string extra from the launching Intent into
 * HealthyClockInActivity.customerId when inject is called; the target must be that activity, or
 * the cast throws ClassCastException.
 */
package com.studio.sfkr.healthier.view.clientele;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HealthyClockInActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HealthyClockInActivity substitute = (HealthyClockInActivity)target;
    substitute.customerId = substitute.getIntent().getStringExtra("customerId");
  }
}
