/*
 * Copies the "customerId" string extra from the launching intent into MedicalActivity.customerId
 * when inject is called with that activity; an absent extra leaves the field null.
 */
package com.studio.sfkr.healthier.view.medical;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MedicalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MedicalActivity substitute = (MedicalActivity)target;
    substitute.customerId = substitute.getIntent().getStringExtra("customerId");
  }
}
