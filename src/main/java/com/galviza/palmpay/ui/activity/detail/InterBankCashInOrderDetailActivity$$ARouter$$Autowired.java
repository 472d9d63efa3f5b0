/*
 * Copies the launching Intent's orderId string extra into InterBankCashInOrderDetailActivity when
 * ARouter injects it. A missing extra leaves orderId null, which the activity's setupView then
 * tries to fill from the Intent data URI.
 */
package com.galviza.palmpay.ui.activity.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class InterBankCashInOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InterBankCashInOrderDetailActivity substitute = (InterBankCashInOrderDetailActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
