/*
 * Copies the BalanceAccountAmount long extra into WithdrawActivity.balanceAmount during ARouter
 * injection, falling back to the field's current value. It also looks up the router's
 * SerializationService.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithdrawActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawActivity substitute = (WithdrawActivity)target;
    substitute.balanceAmount = substitute.getIntent().getLongExtra("BalanceAccountAmount", substitute.balanceAmount);
  }
}
