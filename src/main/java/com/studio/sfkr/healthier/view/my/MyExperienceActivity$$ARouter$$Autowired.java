/*
 * Sets MyExperienceActivity's level field from the launching intent's "level" string extra when
 * inject is called.
 */
package com.studio.sfkr.healthier.view.my;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyExperienceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyExperienceActivity substitute = (MyExperienceActivity)target;
    // Read as a String extra, so level stays null when the extra is absent.
    substitute.level = substitute.getIntent().getStringExtra("level");
  }
}
