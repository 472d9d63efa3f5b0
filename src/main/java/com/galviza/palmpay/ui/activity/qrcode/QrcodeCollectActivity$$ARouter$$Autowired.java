package com.galviza.palmpay.ui.activity.qrcode;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import d.b.a.a.d.a_2;

public class QrcodeCollectActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.a().a(SerializationService.class);
    QrcodeCollectActivity substitute = (QrcodeCollectActivity)target;
    // The field's current value is the fallback, so a missing "amount" extra leaves it at 0.0.
    substitute.amount = substitute.getIntent().getDoubleExtra("amount", substitute.amount);
  }
}
