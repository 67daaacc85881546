/*
 * Copies the "isVideo" boolean extra from the launching intent into the isVideo field of the
 * MyColumnActivity passed to inject.
 */
package com.studio.sfkr.healthier.view.column;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

// Generated code. Do not modify!
public class MyColumnActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyColumnActivity substitute = (MyColumnActivity)target;
    // The field's current value is the fallback, so an intent without the extra leaves isVideo
    // unchanged (false unless set before).
    substitute.isVideo = substitute.getIntent().getBooleanExtra("isVideo", substitute.isVideo);
  }
}
