/*
 * Copies the CARD_TYPE intent extra into UnLinkBankCardActivity.cardType during ARouter injection,
 * using the field's current value as the fallback so a missing extra keeps 35. It also looks up
 * the router's SerializationService.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UnLinkBankCardActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UnLinkBankCardActivity substitute = (UnLinkBankCardActivity)target;
    substitute.cardType = substitute.getIntent().getIntExtra("CARD_TYPE", substitute.cardType);
  }
}
