/*
 * Fills a PointStatementDetailActivity's loyalty order id from the launching intent's
 * "LOYALTY_ORDER_ID" string extra when the router injects it.
 */
package com.galviza.palmpay.ui.activity.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PointStatementDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on every inject, but only a plain string is read
    // here.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PointStatementDetailActivity substitute = (PointStatementDetailActivity)target;
    // getStringExtra yields null when the extra is absent. URI query parameters are not read here.
    substitute.loyaltyOrderId = substitute.getIntent().getStringExtra("LOYALTY_ORDER_ID");
  }
}
