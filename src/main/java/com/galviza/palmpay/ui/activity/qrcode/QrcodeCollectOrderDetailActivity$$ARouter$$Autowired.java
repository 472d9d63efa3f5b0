/*
 * Sets QrcodeCollectOrderDetailActivity.orderId from the "orderId" string extra when ARouter
 * injects the activity. With no such extra the field becomes null, which the activity's
 * loadOrderDetail treats as empty and so sends no request.
 */
package com.galviza.palmpay.ui.activity.qrcode;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class QrcodeCollectOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QrcodeCollectOrderDetailActivity substitute = (QrcodeCollectOrderDetailActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
