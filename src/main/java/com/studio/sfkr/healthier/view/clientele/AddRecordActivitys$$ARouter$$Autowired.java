/*
 * Fetches a SerializationService from ARouter into a field, then casts the target to
 * AddRecordActivitys and copies the launching intent's "phone" string extra into its phone field;
 * any other target type fails the cast.
 */
package com.studio.sfkr.healthier.view.clientele;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddRecordActivitys$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddRecordActivitys substitute = (AddRecordActivitys)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
