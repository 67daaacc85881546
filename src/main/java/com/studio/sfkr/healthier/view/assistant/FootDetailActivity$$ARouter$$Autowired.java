/*
 * Copies the "foodId" string extra of the target activity's launching Intent into its foodId
 * field. The target must be a FootDetailActivity or the cast fails, and the serialization service
 * is looked up first on each call.
 */
package com.studio.sfkr.healthier.view.assistant;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FootDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FootDetailActivity substitute = (FootDetailActivity)target;
    substitute.foodId = substitute.getIntent().getStringExtra("foodId");
  }
}
