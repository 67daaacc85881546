/*
 * Copies the launching intent's "nutrientId" string extra into FootNutrientActivity's nutrientId
 * when ARouter's inject is called for that activity, after looking up ARouter's serialization
 * service.
 */
package com.studio.sfkr.healthier.view.assistant;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FootNutrientActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FootNutrientActivity substitute = (FootNutrientActivity)target;
    // getStringExtra yields null when the extra is absent, and the activity then falls back to its
    // first nutrient tag.
    substitute.nutrientId = substitute.getIntent().getStringExtra("nutrientId");
  }
}
