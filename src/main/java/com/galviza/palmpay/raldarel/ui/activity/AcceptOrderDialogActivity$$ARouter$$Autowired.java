/*
 * When ARouter injects an AcceptOrderDialogActivity, this sets its orderNo and messageType from
 * the "orderNo" and "message_type" string extras of getIntent(), overwriting any values already
 * held. It also fetches ARouter's SerializationService.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class AcceptOrderDialogActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AcceptOrderDialogActivity substitute = (AcceptOrderDialogActivity)target;
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
    substitute.messageType = substitute.getIntent().getStringExtra("message_type");
  }
}
