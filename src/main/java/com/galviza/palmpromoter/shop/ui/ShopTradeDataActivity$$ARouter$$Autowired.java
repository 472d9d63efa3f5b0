/*
 * ARouter injector for ShopTradeDataActivity: inject casts the target to that activity, fetches
 * the router's SerializationService, and copies the "MEMBER_ID" string extra into memberId, which
 * stays null when that extra is missing.
 */
package com.galviza.palmpromoter.shop.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopTradeDataActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopTradeDataActivity substitute = (ShopTradeDataActivity)target;
    substitute.memberId = substitute.getIntent().getStringExtra("MEMBER_ID");
  }
}
