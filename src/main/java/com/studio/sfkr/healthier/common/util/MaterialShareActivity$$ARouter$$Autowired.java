/*
 * Copies the title, desc, url and imgPath string extras of the Intent that started
 * MaterialShareActivity into its same-named fields. ARouter's autowiring calls inject with the
 * activity as target, and any absent extra leaves its field null.
 */
package com.studio.sfkr.healthier.common.util;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MaterialShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MaterialShareActivity substitute = (MaterialShareActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.desc = substitute.getIntent().getStringExtra("desc");
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.imgPath = substitute.getIntent().getStringExtra("imgPath");
  }
}
