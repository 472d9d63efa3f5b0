/*
 * Copies the launch extras from the target activity's intent into its fields, using the key names
 * the fields declare, and also looks up a serialization service from the router. It must run
 * before those fields are read; the activity triggers it through the router's inject call in
 * setupView.
 */
package com.galviza.palmpay.teller.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CreatePaymentOrderActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not a CreatePaymentOrderActivity makes this cast throw
    // ClassCastException.
    CreatePaymentOrderActivity substitute = (CreatePaymentOrderActivity)target;
    substitute.paymentItem = substitute.getIntent().getParcelableExtra("payment_item");
    substitute.customerId = substitute.getIntent().getStringExtra("customerId");
    substitute.billerId = substitute.getIntent().getStringExtra("billerId");
    substitute.billerName = substitute.getIntent().getStringExtra("billerName");
    substitute.categoryId = substitute.getIntent().getStringExtra("categoryId");
    substitute.paymentItemId = substitute.getIntent().getStringExtra("key_payment_item_id");
    substitute.customerField1 = substitute.getIntent().getStringExtra("customerField1");
  }
}
