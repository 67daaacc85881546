/*
 * Copies the int extras "position" and "level" from the target MemberEquitiesActivity's intent
 * into its fields; an absent extra leaves the current field value, 0 by default.
 */
package com.studio.sfkr.healthier.view.my;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MemberEquitiesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MemberEquitiesActivity substitute = (MemberEquitiesActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.level = substitute.getIntent().getIntExtra("level", substitute.level);
  }
}
