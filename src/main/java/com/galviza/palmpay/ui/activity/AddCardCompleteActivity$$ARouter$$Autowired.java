/*
 * ARouter injector for AddCardCompleteActivity. inject copies the payStatus string extra into the
 * activity's payStatus field, which becomes null when the extra is absent. It needs the target to
 * be that activity type and its intent to be set.
 */
package com.galviza.palmpay.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class AddCardCompleteActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddCardCompleteActivity substitute = (AddCardCompleteActivity)target;
    substitute.payStatus = substitute.getIntent().getStringExtra("payStatus");
  }
}
