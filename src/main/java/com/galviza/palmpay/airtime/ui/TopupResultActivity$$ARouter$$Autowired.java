/*
 * Copies TopupResultActivity's launch extras into its fields when ARouter injects it;
 * TopupResultActivity triggers this at the end of setupView.
 */
package com.galviza.palmpay.airtime.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopupResultActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopupResultActivity substitute = (TopupResultActivity)target;
    // Int and boolean extras fall back to the field's current value, so orderState stays -1 and
    // payWithUssd false when absent; the string fields become null.
    substitute.orderState = substitute.getIntent().getIntExtra("orderState", substitute.orderState);
    substitute.payWithUssd = substitute.getIntent().getBooleanExtra("pay_with_ussd", substitute.payWithUssd);
    substitute.mobileChannel = substitute.getIntent().getStringExtra("mobile_channel");
    substitute.orderDesc = substitute.getIntent().getStringExtra("key_order_desc");
    substitute.payResultData = substitute.getIntent().getStringExtra("pay_result_data");
  }
}
