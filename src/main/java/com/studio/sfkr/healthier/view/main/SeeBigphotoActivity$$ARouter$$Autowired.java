/*
 * Copies the launch intent's extras into the activity's injectable fields: curPos, isLoadImg and
 * isDownload keep their current values when their extra is missing, and bundleImgs is read as a
 * parcelable extra.
 */
package com.studio.sfkr.healthier.view.main;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SeeBigphotoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SeeBigphotoActivity substitute = (SeeBigphotoActivity)target;
    // The field's own value is the default, so a missing extra leaves curPos at 0 and isDownload
    // at false.
    substitute.curPos = substitute.getIntent().getIntExtra("curPos", substitute.curPos);
    substitute.isLoadImg = substitute.getIntent().getBooleanExtra("isLoadImg", substitute.isLoadImg);
    substitute.isDownload = substitute.getIntent().getBooleanExtra("isDownload", substitute.isDownload);
    // No default is given here, so bundleImgs becomes null when the extra is absent.
    substitute.bundleImgs = (Bundle) substitute.getIntent().getParcelableExtra("bundleImgs");
  }
}
