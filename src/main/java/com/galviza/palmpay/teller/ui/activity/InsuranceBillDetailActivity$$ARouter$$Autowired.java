/*
 * Copies the "orderNo" intent string extra into InsuranceBillDetailActivity.orderNo when ARouter
 * injects that activity, and first looks up ARouter's SerializationService into its own field.
 */
package com.galviza.palmpay.teller.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class InsuranceBillDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InsuranceBillDetailActivity substitute = (InsuranceBillDetailActivity)target;
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
  }
}
