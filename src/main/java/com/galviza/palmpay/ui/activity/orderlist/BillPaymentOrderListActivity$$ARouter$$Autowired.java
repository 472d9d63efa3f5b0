/*
 * Fills BillPaymentOrderListActivity's two routed fields from its launching intent. The
 * "KEY_QUERY_OLD_NUMBER" boolean keeps the field's current value when the extra is absent. The
 * "extra_data" string becomes null when its extra is absent.
 */
package com.galviza.palmpay.ui.activity.orderlist;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class BillPaymentOrderListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillPaymentOrderListActivity substitute = (BillPaymentOrderListActivity)target;
    substitute.queryOldNumber = substitute.getIntent().getBooleanExtra("KEY_QUERY_OLD_NUMBER", substitute.queryOldNumber);
    substitute.extraData = substitute.getIntent().getStringExtra("extra_data");
  }
}
