/*
 * Copies the "amount" intent extra into QrcodeCollectActivity.amount when ARouter injects that
 * activity. If the extra is absent, the field keeps its current value, which is 0.0 by default. It
 * also stores ARouter's SerializationService in a public field.
 */
package com.galviza.palmpay.ui.activity.qrcode;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class QrcodeCollectActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QrcodeCollectActivity substitute = (QrcodeCollectActivity)target;
    substitute.amount = substitute.getIntent().getDoubleExtra("amount", substitute.amount);
  }
}
