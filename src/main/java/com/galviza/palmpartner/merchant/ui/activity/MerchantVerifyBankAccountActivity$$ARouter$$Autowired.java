/*
 * Fills the bank-verification screen's route fields on ARouter injection: it resolves the
 * registered SerializationService, then reads three string extras from the target activity's
 * intent.
 */
package com.galviza.palmpartner.merchant.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MerchantVerifyBankAccountActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes the target is that activity; any other object throws ClassCastException.
    MerchantVerifyBankAccountActivity substitute = (MerchantVerifyBankAccountActivity)target;
    substitute.getIntent().getStringExtra("extra_data");
    substitute.getIntent().getStringExtra("extra_data_1");
    substitute.getIntent().getStringExtra("extra_data_2");
  }
}
