/*
 * Fills CustomerOrderResultActivity's routed fields from its launching intent when ARouter
 * injection runs. Each field reads the extra named in its Autowired annotation. A missing
 * order_status keeps the field's current value, while missing string extras become null.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomerOrderResultActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerOrderResultActivity substitute = (CustomerOrderResultActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("order_id");
    substitute.orderStatus = substitute.getIntent().getIntExtra("order_status", substitute.orderStatus);
    substitute.businessData = substitute.getIntent().getStringExtra("business_data");
    substitute.cardType = substitute.getIntent().getStringExtra("CARD_TYPE");
  }
}
