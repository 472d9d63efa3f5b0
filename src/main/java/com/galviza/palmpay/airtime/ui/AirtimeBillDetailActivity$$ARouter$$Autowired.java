/*
 * When ARouter injection runs, fetches the router's SerializationService and then copies the
 * launching intent's "orderNo" string extra into the target AirtimeBillDetailActivity.
 */
package com.galviza.palmpay.airtime.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AirtimeBillDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AirtimeBillDetailActivity substitute = (AirtimeBillDetailActivity)target;
    // Overwrites orderNo on every call; if the extra is absent, orderNo becomes null.
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");

  }
}
