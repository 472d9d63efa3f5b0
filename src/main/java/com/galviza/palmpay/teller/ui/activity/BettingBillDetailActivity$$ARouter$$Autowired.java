/*
 * ARouter's injector for the betting detail screen, invoked through ARouter.getInstance().inject
 * on that activity. It casts the target to the activity, which fails with ClassCastException for
 * any other object, and copies the "orderNo" intent string extra into its orderNo field, which
 * ends up null when the extra is absent.
 */
package com.galviza.palmpay.teller.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BettingBillDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BettingBillDetailActivity substitute = (BettingBillDetailActivity)target;
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
  }
}
