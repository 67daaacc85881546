/*
 * Copies the launching intent's "customerId" string extra into CustomerActionActivity.customerId
 * when ARouter injection runs, after looking up ARouter's SerializationService.
 */
package com.studio.sfkr.healthier.view.clientele;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomerActionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerActionActivity substitute = (CustomerActionActivity)target;
    substitute.customerId = substitute.getIntent().getStringExtra("customerId");
  }
}
