/*
 * ARouter injector for VerifyPinActivity. inject copies the "forChangePin" boolean extra from the
 * launching intent into the activity's field, and keeps the field's current value when the extra
 * is absent. It also looks up the SerializationService on every call.
 */
package com.galviza.palmpay.account.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerifyPinActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyPinActivity substitute = (VerifyPinActivity)target;
    substitute.forChangePin = substitute.getIntent().getBooleanExtra("forChangePin", substitute.forChangePin);
  }
}
