/*
 * Copies the int extra "type" from the activity's launch Intent into its type field. The field's
 * current value is passed as the default, so a missing extra leaves it unchanged. ARouter's
 * autowiring calls inject with the activity.
 */
package com.studio.sfkr.healthier.view.column;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddTabsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AddTabsActivity substitute = (AddTabsActivity)target;
        // Because the default is the field itself, an Intent without "type" keeps the declared 0.
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    }
}
