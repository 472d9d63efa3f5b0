/*
 * Copies the categoryId, billerId, billerName and customerField1 string extras of the launching
 * Intent into the same fields of a PickPaymentItemActivity; ARouter runs this when the activity
 * calls inject in setupView.
 */
package com.galviza.palmpay.teller.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PickPaymentItemActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PickPaymentItemActivity substitute = (PickPaymentItemActivity)target;
    // An absent extra yields null, so a launch without categoryId replaces the field's "2" default
    // with null.
    substitute.categoryId = substitute.getIntent().getStringExtra("categoryId");
    substitute.billerId = substitute.getIntent().getStringExtra("billerId");
    substitute.billerName = substitute.getIntent().getStringExtra("billerName");
    substitute.customerField1 = substitute.getIntent().getStringExtra("customerField1");
  }
}
