/*
 * Fills the detail activity's bankBean from the Parcelable stored under "extra_data" in its
 * launching intent.
 */
package com.galviza.palmpay.cash_in.ui.activity.instruction;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class InterBankCashInInstructionDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InterBankCashInInstructionDetailActivity substitute = (InterBankCashInInstructionDetailActivity)target;
    // The key matches the one start() writes. A missing extra leaves bankBean null, and initData
    // handles that by finishing.
    substitute.bankBean = substitute.getIntent().getParcelableExtra("extra_data");
  }
}
