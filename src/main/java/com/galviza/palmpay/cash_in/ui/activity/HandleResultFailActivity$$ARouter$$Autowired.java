/*
 * When ARouter injects a HandleResultFailActivity, this fetches the router's SerializationService
 * and then copies the "orderNo" and "orderType" string extras from the launching Intent into the
 * activity's fields.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HandleResultFailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HandleResultFailActivity substitute = (HandleResultFailActivity)target;
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
    // getStringExtra gives null when the extra is absent, so this replaces the activity's "2"
    // initializer with null; "3".equals(null) is false, so the fund analytics names are used.
    substitute.orderType = substitute.getIntent().getStringExtra("orderType");
  }
}
