/*
 * Copies launch extras into the time-settings activity. inject casts the target and reads three
 * string extras, starttime, endtime and type, from its intent into fields of the same names. An
 * extra that is absent leaves its field null.
 */
package com.studio.sfkr.healthier.view.my;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ServerTimeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServerTimeActivity substitute = (ServerTimeActivity)target;
    substitute.starttime = substitute.getIntent().getStringExtra("starttime");
    substitute.endtime = substitute.getIntent().getStringExtra("endtime");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
