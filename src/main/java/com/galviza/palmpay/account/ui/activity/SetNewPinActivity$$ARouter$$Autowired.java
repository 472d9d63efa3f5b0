/*
 * Copies token, old PIN and mode from the launching intent into a SetNewPinActivity. Missing
 * strings become null. A missing mode keeps the field's current value, 0 for a fresh activity,
 * which selects the change-PIN path.
 */
package com.galviza.palmpay.account.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class SetNewPinActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SetNewPinActivity substitute = (SetNewPinActivity)target;
        substitute.token = substitute.getIntent().getStringExtra("token");
        substitute.oldPin = substitute.getIntent().getStringExtra("old_pin");
        substitute.mode = substitute.getIntent().getIntExtra("mode", substitute.mode);
    }
}
