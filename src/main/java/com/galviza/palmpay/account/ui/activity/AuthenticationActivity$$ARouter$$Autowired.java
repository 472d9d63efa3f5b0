/*
 * Fills the routed fields of AuthenticationActivity from its launch Intent when ARouter.inject
 * runs. mode keeps its current value if extra_mode is absent, and orderNumber becomes null if
 * extra_order_number is missing.
 */
package com.galviza.palmpay.account.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuthenticationActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthenticationActivity substitute = (AuthenticationActivity)target;
    substitute.mode = substitute.getIntent().getIntExtra("extra_mode", substitute.mode);
    substitute.orderNumber = substitute.getIntent().getStringExtra("extra_order_number");
  }
}
