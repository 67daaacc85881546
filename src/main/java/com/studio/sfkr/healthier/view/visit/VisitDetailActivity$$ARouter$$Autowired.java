/*
 * Fills a VisitDetailActivity's customerId and id fields from the string extras of the same names
 * on its launching intent, after first fetching the router's SerializationService into a field.
 */
package com.studio.sfkr.healthier.view.visit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VisitDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a VisitDetailActivity, or this cast throws ClassCastException.
    VisitDetailActivity substitute = (VisitDetailActivity)target;
    substitute.customerId = substitute.getIntent().getStringExtra("customerId");
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
