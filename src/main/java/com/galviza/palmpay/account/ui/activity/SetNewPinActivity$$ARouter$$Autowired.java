package com.galviza.palmpay.account.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import d.b.a.a.d.a_2;

/**
 * token and old_pin become null when absent. mode keeps its current value, 0 by default, which
 * selects the change-PIN request.
 */
public class SetNewPinActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = a_2.a().a(SerializationService.class);
        SetNewPinActivity substitute = (SetNewPinActivity)target;
        substitute.token = substitute.getIntent().getStringExtra("token");
        substitute.oldPin = substitute.getIntent().getStringExtra("old_pin");
        substitute.mode = substitute.getIntent().getIntExtra("mode", substitute.mode);
    }
}
