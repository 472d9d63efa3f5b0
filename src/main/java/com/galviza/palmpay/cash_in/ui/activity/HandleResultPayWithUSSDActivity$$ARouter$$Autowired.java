/*
 * When ARouter injects a HandleResultPayWithUSSDActivity, this fetches the SerializationService
 * and copies the "mobile_channel" string extra into mobileChannel.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HandleResultPayWithUSSDActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HandleResultPayWithUSSDActivity substitute = (HandleResultPayWithUSSDActivity)target;
    // This is null when the extra is missing, and that null then reaches getUssdCode and the guide
    // dialog.
    substitute.mobileChannel = substitute.getIntent().getStringExtra("mobile_channel");
  }
}
