/*
 * Copies the launching intent's string extras into the same-named fields of a VideoShareActivity
 * when the router injects it, before that activity's onCreate reads them.
 */
package com.studio.sfkr.healthier.common.util;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoShareActivity substitute = (VideoShareActivity)target;
    // Each extra is read by its exact key, and a missing key leaves the field null, which onCreate
    // checks for img and url.
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.desc = substitute.getIntent().getStringExtra("desc");
    substitute.img = substitute.getIntent().getStringExtra("img");
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.imgPath = substitute.getIntent().getStringExtra("imgPath");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.videoId = substitute.getIntent().getStringExtra("videoId");
  }
}
