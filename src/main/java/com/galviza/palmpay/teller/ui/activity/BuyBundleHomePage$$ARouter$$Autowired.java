/*
 * Copies the "phone_number" string extra from the launching intent into
 * BuyBundleHomePage.phoneNumber when ARouter injects that activity, after fetching the
 * SerializationService from ARouter into this class's field.
 */
package com.galviza.palmpay.teller.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BuyBundleHomePage$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BuyBundleHomePage substitute = (BuyBundleHomePage)target;
    substitute.phoneNumber = substitute.getIntent().getStringExtra("phone_number");
  }
}
