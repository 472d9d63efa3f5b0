/*
 * Copies the launching intent's "orderNo" and "extra_data" string extras into the refund screen's
 * orderNo and extraData fields during ARouter injection, after fetching the router's
 * SerializationService.
 */
package com.galviza.palmpay.ui.activity.detail;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class RefundStatementDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RefundStatementDetailActivity substitute = (RefundStatementDetailActivity)target;
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
    // extraData later decides which refund endpoint loadRefundDetail calls.
    substitute.extraData = substitute.getIntent().getStringExtra("extra_data");
  }
}
