/*
 * Copies the launching Intent's string extras into the InviteShareActivity passed in, reading each
 * one under a key equal to the field's name.
 */
package com.studio.sfkr.healthier.common.util;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InviteShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("ConstantConditions")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if any other object is passed as target.
    InviteShareActivity substitute = (InviteShareActivity)target;
    // getStringExtra returns null for an absent key, so a missing extra sets the field to null
    // rather than leaving its previous value.
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.desc = substitute.getIntent().getStringExtra("desc");
    substitute.img = substitute.getIntent().getStringExtra("img");
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.imgPath = substitute.getIntent().getStringExtra("imgPath");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.isHBT = substitute.getIntent().getStringExtra("isHBT");
  }
}
