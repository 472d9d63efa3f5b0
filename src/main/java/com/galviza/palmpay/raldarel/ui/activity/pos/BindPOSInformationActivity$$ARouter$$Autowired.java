/*
 * Lets ARouter fill BindPOSInformationActivity's posSn from the launching intent's "KEY_POS_SN"
 * string extra. It also fetches ARouter's serialization service first.
 */
package com.galviza.palmpay.raldarel.ui.activity.pos;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindPOSInformationActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindPOSInformationActivity substitute = (BindPOSInformationActivity)target;
    substitute.posSn = substitute.getIntent().getStringExtra("KEY_POS_SN");
  }
}
