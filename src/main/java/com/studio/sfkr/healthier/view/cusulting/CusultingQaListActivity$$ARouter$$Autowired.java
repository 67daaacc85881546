/*
 * Copies the "withUserName" string extra from the launching Intent into the activity's field, so
 * the activity's Intent must already be set when inject runs.
 */
package com.studio.sfkr.healthier.view.cusulting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CusultingQaListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CusultingQaListActivity substitute = (CusultingQaListActivity)target;
    // getStringExtra returns null when the extra is absent, so withUserName can be null after
    // injection.
    substitute.withUserName = substitute.getIntent().getStringExtra("withUserName");
  }
}
