/*
 * Copies the launching intent's "business_type" string extra into the activity's businessType
 * field when the router injects it, after fetching the router's serialization service into a
 * field.
 */
package com.galviza.palmpay.core.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UseMobileWalletActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UseMobileWalletActivity substitute = (UseMobileWalletActivity)target;
    substitute.businessType = substitute.getIntent().getStringExtra("business_type");
  }
}
