/*
 * Copies the launching intent's "prodideKey" string extra into the activity's prodideKey field;
 * when the intent lacks that extra, the field becomes null.
 */
package com.studio.sfkr.healthier.view.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BingMobileActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a BingMobileActivity, or the cast throws.
    BingMobileActivity substitute = (BingMobileActivity)target;
    substitute.prodideKey = substitute.getIntent().getStringExtra("prodideKey");
  }
}
