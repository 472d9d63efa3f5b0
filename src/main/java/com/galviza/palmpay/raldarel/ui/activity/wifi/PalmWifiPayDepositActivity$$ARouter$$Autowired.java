/*
 * Copies the launch intent's extras into a PalmWifiPayDepositActivity when ARouter injects it:
 * amount keeps its current value if "extra_data" is absent, while merchantId and routerId become
 * null.
 */
package com.galviza.palmpay.raldarel.ui.activity.wifi;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PalmWifiPayDepositActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed any other object.
    PalmWifiPayDepositActivity substitute = (PalmWifiPayDepositActivity)target;
    substitute.amount = substitute.getIntent().getLongExtra("extra_data", substitute.amount);
    substitute.merchantId = substitute.getIntent().getStringExtra("extra_data_1");
    substitute.routerId = substitute.getIntent().getStringExtra("extra_data_2");
  }
}
