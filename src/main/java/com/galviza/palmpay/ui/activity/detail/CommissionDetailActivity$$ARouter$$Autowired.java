/*
 * Fills CommissionDetailActivity's orderId and orderType from the launching Intent's string extras
 * when ARouter injects that activity. A missing extra leaves its field null.
 */
package com.galviza.palmpay.ui.activity.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class CommissionDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target type.
    CommissionDetailActivity substitute = (CommissionDetailActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.orderType = substitute.getIntent().getStringExtra("orderType");
  }
}
