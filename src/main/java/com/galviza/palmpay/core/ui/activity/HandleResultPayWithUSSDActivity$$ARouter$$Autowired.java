/*
 * Copies the mobile_channel and business_data string extras into a HandleResultPayWithUSSDActivity
 * during ARouter injection; an absent extra sets the field to null.
 */
package com.galviza.palmpay.core.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HandleResultPayWithUSSDActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HandleResultPayWithUSSDActivity substitute = (HandleResultPayWithUSSDActivity)target;
    substitute.mobileChannel = substitute.getIntent().getStringExtra("mobile_channel");
    substitute.businessData = substitute.getIntent().getStringExtra("business_data");
  }
}
