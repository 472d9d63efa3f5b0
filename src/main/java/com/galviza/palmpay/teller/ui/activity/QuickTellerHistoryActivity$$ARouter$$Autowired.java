/*
 * Copies the launching Intent's orderType string extra into a QuickTellerHistoryActivity when its
 * setupView calls ARouter inject.
 */
package com.galviza.palmpay.teller.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuickTellerHistoryActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuickTellerHistoryActivity substitute = (QuickTellerHistoryActivity)target;
    // An absent extra gives null, replacing the "01" default, and null then selects the internet
    // history title.
    substitute.orderType = substitute.getIntent().getStringExtra("orderType");
  }
}
