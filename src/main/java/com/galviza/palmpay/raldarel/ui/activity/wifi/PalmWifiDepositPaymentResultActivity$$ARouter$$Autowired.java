/*
 * Fills the route-injected field of the deposit result screen by copying the "tf_result" intent
 * extra into its resultJson when ARouter injects that activity.
 */
package com.galviza.palmpay.raldarel.ui.activity.wifi;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PalmWifiDepositPaymentResultActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PalmWifiDepositPaymentResultActivity substitute = (PalmWifiDepositPaymentResultActivity)target;
    // Reads the extra directly as a string; no serialization step runs here.
    substitute.resultJson = substitute.getIntent().getStringExtra("tf_result");
  }
}
