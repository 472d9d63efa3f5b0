/*
 * Fills a QrcodeScanActivity's launch fields from its Intent extras when the activity calls
 * ARouter's inject from setupView. An absent int or long extra falls back to the field's current
 * value, so scanOrderType stays 23 and amount stays 0; an absent extra_type leaves null.
 */
package com.galviza.palmpay.ui.activity.qrcode;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QrcodeScanActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QrcodeScanActivity substitute = (QrcodeScanActivity)target;
    substitute.extraType = substitute.getIntent().getStringExtra("extra_type");
    substitute.scanOrderType = substitute.getIntent().getIntExtra("key_scan_order_type", substitute.scanOrderType);
    substitute.amount = substitute.getIntent().getLongExtra("amount", substitute.amount);
  }
}
