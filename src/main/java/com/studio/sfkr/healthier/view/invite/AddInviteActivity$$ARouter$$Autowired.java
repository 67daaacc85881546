/*
 * Fills an AddInviteActivity's customerid and id fields from the string extras of the same names
 * on its launching Intent, when inject is called with that activity as target; an absent extra
 * leaves the field null.
 */
package com.studio.sfkr.healthier.view.invite;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddInviteActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AddInviteActivity substitute = (AddInviteActivity)target;
        substitute.customerid = substitute.getIntent().getStringExtra("customerid");
        substitute.id = substitute.getIntent().getStringExtra("id");
    }
}
