/*
 * Fills LeaveMessageActivity's topicId from the launching Intent's "topicId" string extra when the
 * router injects it.
 */
package com.studio.sfkr.healthier.view.clientele;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LeaveMessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LeaveMessageActivity substitute = (LeaveMessageActivity)target;
    // getStringExtra gives null when the extra is absent, so topicId can be null.
    substitute.topicId = substitute.getIntent().getStringExtra("topicId");
  }
}
