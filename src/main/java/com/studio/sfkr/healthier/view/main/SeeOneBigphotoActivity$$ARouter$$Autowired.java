/*
 * Fills SeeOneBigphotoActivity's curPos and bundleImgs from the intent that launched it. curPos
 * keeps its current value when the "curPos" extra is missing. The serialization service is looked
 * up through ARouter before either field is read.
 */
package com.studio.sfkr.healthier.view.main;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SeeOneBigphotoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SeeOneBigphotoActivity substitute = (SeeOneBigphotoActivity)target;
    substitute.curPos = substitute.getIntent().getIntExtra("curPos", substitute.curPos);

    substitute.bundleImgs = (Bundle)substitute.getIntent().getParcelableExtra("bundleImgs");
  }
}
