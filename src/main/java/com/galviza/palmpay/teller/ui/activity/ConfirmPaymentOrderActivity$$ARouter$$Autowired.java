/*
 * Copies the extras of ConfirmPaymentOrderActivity's launch Intent into its route fields when
 * ARouter injection runs, which happens at the start of the activity's setupView. Each extra key
 * must match the name in the matching @Autowired annotation, or that field keeps its default.
 */
package com.galviza.palmpay.teller.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.teller.bean.PaymentItemBean;

public class ConfirmPaymentOrderActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes inject is only ever handed a ConfirmPaymentOrderActivity; any other object
    // throws ClassCastException before a field is set.
    ConfirmPaymentOrderActivity substitute = (ConfirmPaymentOrderActivity)target;
    substitute.paymentItem = (PaymentItemBean) substitute.getIntent().getParcelableExtra("payment_item");
    // A missing "amount" extra falls back to the field's current value, so amount stays 0 instead
    // of failing.
    substitute.amount = substitute.getIntent().getLongExtra("amount", substitute.amount);
    substitute.customerId = substitute.getIntent().getStringExtra("customerId");
    substitute.fullName = substitute.getIntent().getStringExtra("fullName");
    substitute.referenceId = substitute.getIntent().getStringExtra("reference_id");
  }
}
