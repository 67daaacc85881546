/*
 * Fills the target AddVideoActivity's draftId and id fields from the launching intent's string
 * extras of the same names, and its editBean field from the parcelable extra "editBean", whenever
 * ARouter runs injection on that activity.
 */
package com.studio.sfkr.healthier.view.column;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.studio.sfkr.healthier.common.net.support.bean.VideoDetailsResponce;

public class AddVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddVideoActivity substitute = (AddVideoActivity)target;
    substitute.draftId = substitute.getIntent().getStringExtra("draftId");
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.editBean = substitute.getIntent().getParcelableExtra("editBean");
  }
}
