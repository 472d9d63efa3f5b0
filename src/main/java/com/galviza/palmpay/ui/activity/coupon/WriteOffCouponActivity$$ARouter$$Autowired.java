/*
 * Fills WriteOffCouponActivity from its launching intent: the Parcelable under extra_data becomes
 * couponData and the string under extra_data_1 becomes qrCode. Either field ends up null when its
 * extra is absent.
 */
package com.galviza.palmpay.ui.activity.coupon;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class WriteOffCouponActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WriteOffCouponActivity substitute = (WriteOffCouponActivity)target;
    substitute.couponData = substitute.getIntent().getParcelableExtra("extra_data");
    substitute.qrCode = substitute.getIntent().getStringExtra("extra_data_1");
  }
}
