/*
 * Fills LuckyMoneyOrderListPage's userIsStaff from the launching intent's USER_IS_STAFF extra.
 * When the extra is absent, the field keeps its current value, which is false by default. It also
 * fetches the serialization service from the router.
 */
package com.galviza.palmpay.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LuckyMoneyOrderListPage$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LuckyMoneyOrderListPage substitute = (LuckyMoneyOrderListPage)target;
    substitute.userIsStaff = substitute.getIntent().getBooleanExtra("USER_IS_STAFF", substitute.userIsStaff);
  }
}
