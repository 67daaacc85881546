/*
 * Copies the launching intent's extras into the chat activity's routed fields (the peer user id, a
 * customer id and the peer's display name), reading each extra under its field's own name.
 */
package com.studio.sfkr.healthier.view.cusulting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CusultingMessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CusultingMessageActivity substitute = (CusultingMessageActivity)target;
    // When the "withUserId" extra is absent, the field keeps its current value; the two string
    // fields become null when their extras are absent.
    substitute.withUserId = substitute.getIntent().getIntExtra("withUserId", substitute.withUserId);
    substitute.customerId = substitute.getIntent().getStringExtra("customerId");
    substitute.withUserName = substitute.getIntent().getStringExtra("withUserName");
  }
}
