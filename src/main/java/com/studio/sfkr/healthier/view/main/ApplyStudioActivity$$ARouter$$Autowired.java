/*
 * Copies the isFromRecruit boolean extra from the launching intent into
 * ApplyStudioActivity.isFromRecruit when inject is called with that activity, keeping the field's
 * current value when the intent has no such extra.
 */
package com.studio.sfkr.healthier.view.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyStudioActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyStudioActivity substitute = (ApplyStudioActivity)target;
    substitute.isFromRecruit = substitute.getIntent().getBooleanExtra("isFromRecruit", substitute.isFromRecruit);
  }
}
