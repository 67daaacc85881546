/*
 * Fills the two @Autowired fields of InviteCustomerActivity from the "customerId" and "time"
 * string extras of its launching intent; inject must run before those fields are read, and a
 * missing extra leaves its field null.
 */
package com.studio.sfkr.healthier.view.invite;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InviteCustomerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InviteCustomerActivity substitute = (InviteCustomerActivity)target;
    substitute.customerId = substitute.getIntent().getStringExtra("customerId");
    substitute.time = substitute.getIntent().getStringExtra("time");
  }
}
