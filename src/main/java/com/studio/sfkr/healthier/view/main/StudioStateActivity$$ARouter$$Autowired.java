/*
 * When the router injects this activity, its recruit flag is read from the launching intent's
 * boolean extra "isFromRecruit". If the extra is missing, the field's current value (false by
 * default) is kept.
 */
package com.studio.sfkr.healthier.view.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StudioStateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StudioStateActivity substitute = (StudioStateActivity)target;
    substitute.isFromRecruit = substitute.getIntent().getBooleanExtra("isFromRecruit", substitute.isFromRecruit);
  }
}
