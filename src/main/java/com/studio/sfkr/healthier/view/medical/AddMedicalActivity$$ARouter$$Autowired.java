/*
 * Copies the customerId and id string extras from an AddMedicalActivity's launch Intent into its
 * fields; an absent extra yields null, replacing any initializer value.
 */
package com.studio.sfkr.healthier.view.medical;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddMedicalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not an AddMedicalActivity.
    AddMedicalActivity substitute = (AddMedicalActivity)target;
    substitute.customerId = substitute.getIntent().getStringExtra("customerId");
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
