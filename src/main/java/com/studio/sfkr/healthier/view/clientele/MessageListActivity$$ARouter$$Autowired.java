/*
 * Fills MessageListActivity's title and code fields from the string extras of the same names in
 * the launching intent; a missing extra leaves its field null.
 */
package com.studio.sfkr.healthier.view.clientele;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageListActivity substitute = (MessageListActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.code = substitute.getIntent().getStringExtra("code");
  }
}
