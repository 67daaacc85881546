/*
 * Router-side injector for UpdateRecordActivity: inject casts the target to that activity and
 * copies the launching intent's "customerId" string extra into its customerId field, after looking
 * up the router's SerializationService.
 */
package com.studio.sfkr.healthier.view.clientele;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateRecordActivity substitute = (UpdateRecordActivity)target;
    substitute.customerId = substitute.getIntent().getStringExtra("customerId");
  }
}
