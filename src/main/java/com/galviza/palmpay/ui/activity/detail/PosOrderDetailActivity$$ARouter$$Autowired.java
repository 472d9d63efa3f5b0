/*
 * Fills a PosOrderDetailActivity's orderId from the launching intent's "orderId" string extra when
 * the router injects it.
 */
package com.galviza.palmpay.ui.activity.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PosOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up each time, though only a string extra is read.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PosOrderDetailActivity substitute = (PosOrderDetailActivity)target;
    // Null when the extra is absent. initData then tries the launch URI.
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
