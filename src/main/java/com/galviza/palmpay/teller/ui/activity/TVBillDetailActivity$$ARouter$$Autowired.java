/*
 * When ARouter injects TVBillDetailActivity, copies the "orderNo" string extra into its orderNo
 * field (null if the extra is absent), after storing the router's SerializationService in a field.
 */
package com.galviza.palmpay.teller.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class TVBillDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TVBillDetailActivity substitute = (TVBillDetailActivity)target;
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
  }
}
