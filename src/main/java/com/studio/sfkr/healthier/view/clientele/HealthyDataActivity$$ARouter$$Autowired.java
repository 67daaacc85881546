/*
 * Copies the "customerId", "healthId" and "indicatorId" string extras from the launch intent of a
 * HealthyDataActivity into its fields of the same names. inject casts its argument, so it must be
 * given that activity. It also fetches a SerializationService and keeps it in a field.
 */
package com.studio.sfkr.healthier.view.clientele;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HealthyDataActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HealthyDataActivity substitute = (HealthyDataActivity)target;
    substitute.customerId = substitute.getIntent().getStringExtra("customerId");
    substitute.healthId = substitute.getIntent().getStringExtra("healthId");
    substitute.indicatorId = substitute.getIntent().getStringExtra("indicatorId");
  }
}
