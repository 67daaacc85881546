/*
 * Fills the activity's routed fields from its launching intent: inject casts the target to
 * VideoDetailsActivity, copies the "id" string extra, and reads the "VideoType" boolean, keeping
 * the field's current value when that extra is absent.
 */
package com.studio.sfkr.healthier.view.column;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoDetailsActivity substitute = (VideoDetailsActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.VideoType = substitute.getIntent().getBooleanExtra("VideoType", substitute.VideoType);
  }
}
