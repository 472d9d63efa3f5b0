/*
 * Runs when ARouter injects BuyBundleHomePageNG: it casts the target to that activity, fetches the
 * SerializationService into this class's field and reads the "phone_number" string extra from the
 * activity's intent.
 */
package com.galviza.palmpay.teller.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BuyBundleHomePageNG$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BuyBundleHomePageNG substitute = (BuyBundleHomePageNG)target;
    substitute.getIntent().getStringExtra("phone_number");
  }
}
