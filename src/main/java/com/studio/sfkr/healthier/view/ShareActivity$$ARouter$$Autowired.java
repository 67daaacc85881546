/*
 * Fills a ShareActivity's share fields from the Intent that started it, one field per extra key of
 * the same name. The values are stored as they arrive, so rewriting them (image host, referral
 * code) happens afterwards in the activity.
 */
package com.studio.sfkr.healthier.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Runs from RouterHelper.inject and copies each String extra into the field of the same name. A
 * missing extra leaves that field null.
 */
public class ShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target that is not a ShareActivity fails here with a ClassCastException, before any field
    // is set.
    ShareActivity substitute = (ShareActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.desc = substitute.getIntent().getStringExtra("desc");
    substitute.img = substitute.getIntent().getStringExtra("img");
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.imgPath = substitute.getIntent().getStringExtra("imgPath");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.pv = substitute.getIntent().getStringExtra("pv");
    substitute.pageName = substitute.getIntent().getStringExtra("pageName");
    substitute.actionName = substitute.getIntent().getStringExtra("actionName");
  }
}
