/*
 * When ARouter injects a RecordDetailActivity, this fetches the SerializationService and copies
 * the "orderNo" string and the "orderType" int from the launching Intent.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecordDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecordDetailActivity substitute = (RecordDetailActivity)target;
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
    // The field's current value is the default, so a missing extra leaves orderType at 0, which
    // initData treats as not set.
    substitute.orderType = substitute.getIntent().getIntExtra("orderType", substitute.orderType);
  }
}
