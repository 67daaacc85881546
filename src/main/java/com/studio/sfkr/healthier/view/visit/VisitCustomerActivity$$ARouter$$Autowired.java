/*
 * Fills VisitCustomerActivity's customerId from the launching Intent's "customerId" string extra
 * when inject runs, and also stores the router's serialization service in a field.
 */
package com.studio.sfkr.healthier.view.visit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VisitCustomerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a VisitCustomerActivity, because any other object makes this cast throw
    // ClassCastException.
    VisitCustomerActivity substitute = (VisitCustomerActivity)target;
    substitute.customerId = substitute.getIntent().getStringExtra("customerId");
  }
}
