package com.galviza.palmpay.ui.activity.qrcode;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import d.b.a.a.d.a_2;

public class QrcodeCollectOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.a().a(SerializationService.class);
    QrcodeCollectOrderDetailActivity substitute = (QrcodeCollectOrderDetailActivity)target;
    // No fallback value: a missing "orderId" extra sets the field to null, and loadOrderDetail
    // then does nothing.
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
