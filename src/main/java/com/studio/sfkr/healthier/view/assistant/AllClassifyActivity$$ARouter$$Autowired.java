/*
 * Copies the extras of the Intent that started an AllClassifyActivity into its fields. inject()
 * casts the target and reads the "exchange" flag and the "id" string.
 */
package com.studio.sfkr.healthier.view.assistant;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AllClassifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AllClassifyActivity substitute = (AllClassifyActivity)target;
    // A missing "exchange" extra falls back to the field's current value, which starts as false.
    substitute.exchange = substitute.getIntent().getBooleanExtra("exchange", substitute.exchange);
    // When the Intent has no "id" extra, getStringExtra returns null.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
