/*
 * Copies the launching Intent's extras into the OTP screen: orderId as a string, and order_type as
 * an int. It also looks up a SerializationService on every inject call.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class P2PCheckPalmPayOtpActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    P2PCheckPalmPayOtpActivity substitute = (P2PCheckPalmPayOtpActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    // The current orderType is passed as the default, so a missing extra keeps the field's initial
    // value of 1.
    substitute.orderType = substitute.getIntent().getIntExtra("order_type", substitute.orderType);
  }
}
