/*
 * Copies a QrCodeCollectPreviewActivity's intent extras into its annotated fields when
 * ARouter.inject is called on that activity. The three strings come from getStringExtra and are
 * null when their key is absent. amountNum falls back to its current value if "AmountNum" is
 * missing. The SerializationService is fetched on every call but is not used for these four
 * fields.
 */
package com.galviza.palmpay.ui.activity.qrcode;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QrCodeCollectPreviewActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QrCodeCollectPreviewActivity substitute = (QrCodeCollectPreviewActivity)target;
    substitute.qrCodeString = substitute.getIntent().getStringExtra("QRCODE_STRING");
    substitute.amountNum = substitute.getIntent().getLongExtra("AmountNum", substitute.amountNum);
    substitute.keyName = substitute.getIntent().getStringExtra("KEY_NAME");
    substitute.keyAvatar = substitute.getIntent().getStringExtra("KEY_AVATAR");
  }
}
