/*
 * ARouter's inject call runs this to copy the launching intent's "mAccountNum" string extra into
 * WalletFundTipActivity.mAccountNum, which gets null when the extra is absent.
 */
package com.galviza.palmpay.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WalletFundTipActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WalletFundTipActivity substitute = (WalletFundTipActivity)target;
    substitute.mAccountNum = substitute.getIntent().getStringExtra("mAccountNum");
  }
}
