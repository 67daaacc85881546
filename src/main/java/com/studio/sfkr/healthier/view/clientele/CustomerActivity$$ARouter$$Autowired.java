/*
 * Sets a CustomerActivity's customerId field from the "customerId" string extra of the intent that
 * started it, after fetching the router's serialization service.
 */
package com.studio.sfkr.healthier.view.clientele;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerActivity substitute = (CustomerActivity)target;
    // The field is null when the intent carries no such extra.
    substitute.customerId = substitute.getIntent().getStringExtra("customerId");
  }
}
