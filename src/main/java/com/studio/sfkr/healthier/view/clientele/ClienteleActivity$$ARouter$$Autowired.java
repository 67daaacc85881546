/*
 * Fills ClienteleActivity's customerId from the "customerId" string extra of its launching intent;
 * the field is left null when that extra is absent. The argument must be a ClienteleActivity, or
 * the cast throws ClassCastException.
 */
package com.studio.sfkr.healthier.view.clientele;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClienteleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClienteleActivity substitute = (ClienteleActivity)target;
    substitute.customerId = substitute.getIntent().getStringExtra("customerId");
  }
}
