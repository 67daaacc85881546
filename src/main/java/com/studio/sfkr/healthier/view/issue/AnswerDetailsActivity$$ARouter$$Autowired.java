/*
 * Copies the "id" and "answerid" string extras of the launching intent into the same-named fields
 * of an AnswerDetailsActivity when ARouter injection runs; a missing extra leaves that field null.
 */
package com.studio.sfkr.healthier.view.issue;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AnswerDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AnswerDetailsActivity substitute = (AnswerDetailsActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.answerid = substitute.getIntent().getStringExtra("answerid");
  }
}
