/*
 * When ARouter injection runs, fetches the router's SerializationService and then copies the
 * launching intent's "loan_id" string extra into the target AirtimeLoanBillDetailActivity's
 * loanId.
 */
package com.galviza.palmpay.airtime.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AirtimeLoanBillDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AirtimeLoanBillDetailActivity substitute = (AirtimeLoanBillDetailActivity)target;
    // Overwrites loanId on every call; if the extra is absent, loanId becomes null.
    substitute.loanId = substitute.getIntent().getStringExtra("loan_id");

  }
}
