/*
 * Copies the boolean intent extra "exchange" into the activity's exchange field when ARouter runs
 * injection on an activity instance.
 */
package com.studio.sfkr.healthier.view.assistant;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FootIngredientActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FootIngredientActivity substitute = (FootIngredientActivity)target;
    // getBooleanExtra falls back to the field's current value, so when the extra is missing
    // exchange keeps its default of false.
    substitute.exchange = substitute.getIntent().getBooleanExtra("exchange", substitute.exchange);
  }
}
