/*
 * Copies the customerUserId and date string extras from the target activity's intent into its
 * fields of the same names. The target must be a ClockInDetailActivity, or the cast throws; an
 * absent extra leaves its field null.
 */
package com.studio.sfkr.healthier.view.clientele;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClockInDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClockInDetailActivity substitute = (ClockInDetailActivity)target;
    substitute.customerUserId = substitute.getIntent().getStringExtra("customerUserId");
    substitute.date = substitute.getIntent().getStringExtra("date");
  }
}
