/*
 * Fills AddVisitActivity's customerId and id from the launching intent's string extras of the same
 * names. An extra that is absent gives null, which replaces the "" default of id.
 */
package com.studio.sfkr.healthier.view.visit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddVisitActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddVisitActivity substitute = (AddVisitActivity)target;
    substitute.customerId = substitute.getIntent().getStringExtra("customerId");
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
