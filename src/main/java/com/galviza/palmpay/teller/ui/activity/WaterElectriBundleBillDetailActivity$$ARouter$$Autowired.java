/*
 * Fills the activity's orderNo field from the launching intent's "orderNo" string extra when
 * inject is given that activity, after looking up ARouter's SerializationService and keeping it in
 * a public field.
 */
package com.galviza.palmpay.teller.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WaterElectriBundleBillDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WaterElectriBundleBillDetailActivity substitute = (WaterElectriBundleBillDetailActivity)target;
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
  }
}
