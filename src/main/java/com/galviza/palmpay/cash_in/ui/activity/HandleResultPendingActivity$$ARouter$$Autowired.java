/*
 * When ARouter injects a HandleResultPendingActivity, this fetches the SerializationService and
 * then copies the receiver and payer account types and the order type from the launching Intent.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HandleResultPendingActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HandleResultPendingActivity substitute = (HandleResultPendingActivity)target;
    // The current field value is passed as the default, so the initializer 5 survives when the int
    // extra is absent. The string orderType has no such fallback and becomes null.
    substitute.receiverAccountType = substitute.getIntent().getIntExtra("receiver_account_type", substitute.receiverAccountType);
    substitute.payerAccountType = substitute.getIntent().getIntExtra("payer_account_type", substitute.payerAccountType);
    substitute.orderType = substitute.getIntent().getStringExtra("orderType");
  }
}
