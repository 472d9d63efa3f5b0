/*
 * Lets ARouter fill ApplyPosInstructionActivity's type from the launching intent's "extra_type"
 * string extra. It also fetches ARouter's serialization service first.
 */
package com.galviza.palmpay.raldarel.ui.activity.pos;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyPosInstructionActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyPosInstructionActivity substitute = (ApplyPosInstructionActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("extra_type");
  }
}
