/*
 * Copies the extra_type int from the launching intent into
 * CouponVerificationHistoryActivity.historyType when inject is called with that activity. A
 * missing extra keeps the field's current value, because that value is passed as the default.
 */
package com.galviza.palmpay.ui.activity.coupon;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class CouponVerificationHistoryActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponVerificationHistoryActivity substitute = (CouponVerificationHistoryActivity)target;
    substitute.historyType = substitute.getIntent().getIntExtra("extra_type", substitute.historyType);
  }
}
