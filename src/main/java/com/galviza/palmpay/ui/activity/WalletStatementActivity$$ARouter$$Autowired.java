/*
 * Copies the launching intent's int extra "extra_data" into WalletStatementActivity.flowType when
 * ARouter injects it, keeping the field's current value if the extra is absent, and looks up
 * ARouter's serialization service.
 */
package com.galviza.palmpay.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WalletStatementActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WalletStatementActivity substitute = (WalletStatementActivity)target;
    substitute.flowType = substitute.getIntent().getIntExtra("extra_data", substitute.flowType);
  }
}
