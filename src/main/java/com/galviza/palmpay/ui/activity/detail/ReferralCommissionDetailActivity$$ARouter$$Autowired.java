/*
 * Copies the launching intent's "orderId" string extra into the referral commission screen's
 * orderId field during ARouter injection, after first fetching the router's SerializationService
 * into a field.
 */
package com.galviza.palmpay.ui.activity.detail;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class ReferralCommissionDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReferralCommissionDetailActivity substitute = (ReferralCommissionDetailActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
