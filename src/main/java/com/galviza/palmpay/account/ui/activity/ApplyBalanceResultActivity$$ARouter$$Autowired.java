/*
 * Fills ApplyBalanceResultActivity.result from the launching intent's extra_result int when
 * ARouter.inject runs on that activity, keeping the field's current value, 0 by default, when the
 * extra is missing.
 */
package com.galviza.palmpay.account.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class ApplyBalanceResultActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyBalanceResultActivity substitute = (ApplyBalanceResultActivity)target;
    substitute.result = substitute.getIntent().getIntExtra("extra_result", substitute.result);
  }
}
