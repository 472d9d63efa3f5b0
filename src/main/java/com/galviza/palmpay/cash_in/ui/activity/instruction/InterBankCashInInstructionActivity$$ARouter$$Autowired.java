/*
 * Copies the "extra_data" string extra from the launching intent into the activity's extraData
 * field, after first looking up ARouter's SerializationService.
 */
package com.galviza.palmpay.cash_in.ui.activity.instruction;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class InterBankCashInInstructionActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InterBankCashInInstructionActivity substitute = (InterBankCashInInstructionActivity)target;
    // This is null when the intent carries no such extra.
    substitute.extraData = substitute.getIntent().getStringExtra("extra_data");
  }
}
