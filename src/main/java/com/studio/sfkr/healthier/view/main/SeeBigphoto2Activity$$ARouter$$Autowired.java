/*
 * Copies routed Intent extras into the activity's fields. curPos comes from the "curPos" int extra
 * and keeps its current value when that extra is absent. bundleImgs comes from the "bundleImgs"
 * Parcelable extra, cast to Bundle. The target passed in must be this activity.
 */
package com.studio.sfkr.healthier.view.main;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SeeBigphoto2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SeeBigphoto2Activity substitute = (SeeBigphoto2Activity)target;
    substitute.curPos = substitute.getIntent().getIntExtra("curPos", substitute.curPos);
    substitute.bundleImgs = (Bundle) substitute.getIntent().getParcelableExtra("bundleImgs");
  }
}
