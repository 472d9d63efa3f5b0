/*
 * Reads the amount, order number and show-payment flag from the launching intent into a
 * PaymentAuthenticationActivity when ARouter injects it from setupView.
 */
package com.galviza.palmpay.core.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaymentAuthenticationActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaymentAuthenticationActivity substitute = (PaymentAuthenticationActivity)target;
    // amount and showPayment keep their current values (0 and false) when their extras are
    // missing. orderNo becomes null.
    substitute.amount = substitute.getIntent().getLongExtra("extra_amount", substitute.amount);
    substitute.orderNo = substitute.getIntent().getStringExtra("extra_order");
    substitute.showPayment = substitute.getIntent().getBooleanExtra("extra_show_payment", substitute.showPayment);
  }
}
