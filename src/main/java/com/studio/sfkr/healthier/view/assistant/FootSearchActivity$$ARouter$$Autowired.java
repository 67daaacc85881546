/*
 * Fills the search activity's exchange flag from the launching intent when the router injects into
 * it. The target is cast to FootSearchActivity, so it can only be injected into that class.
 */
package com.studio.sfkr.healthier.view.assistant;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FootSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FootSearchActivity substitute = (FootSearchActivity)target;
    // If the intent has no exchange extra, the field's current value is kept, which is false for a
    // new activity.
    substitute.exchange = substitute.getIntent().getBooleanExtra("exchange", substitute.exchange);
  }
}
