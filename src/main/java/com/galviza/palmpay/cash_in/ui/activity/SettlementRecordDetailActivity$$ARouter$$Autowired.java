/*
 * Fills the target activity's orderId field from the "orderId" string extra when ARouter injection
 * runs on it. The target must be a SettlementRecordDetailActivity, or the cast throws.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettlementRecordDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettlementRecordDetailActivity substitute = (SettlementRecordDetailActivity)target;
    // A missing extra leaves orderId null.
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
