/*
 * Injects route arguments for the cash-in confirm page. inject looks up ARouter's
 * SerializationService and then copies the "orderNo" string extra of the target's launch intent
 * into its orderNo field. When the extra is absent, getStringExtra returns null, so orderNo stays
 * null.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class SupporterFaceToFaceCashInConfirmPage$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SupporterFaceToFaceCashInConfirmPage substitute = (SupporterFaceToFaceCashInConfirmPage)target;
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
  }
}
