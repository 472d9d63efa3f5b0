/*
 * Fills the activity's orderId field from the "orderId" string extra of the intent that launched
 * it, once ARouter's inject is called on that activity; any other target type fails at the cast
 * with ClassCastException.
 */
package com.galviza.palmpay.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ThirdPartyMerchantOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ThirdPartyMerchantOrderDetailActivity substitute = (ThirdPartyMerchantOrderDetailActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
