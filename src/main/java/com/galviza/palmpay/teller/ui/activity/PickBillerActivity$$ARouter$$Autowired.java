/*
 * Fills PickBillerActivity's category from the launching intent's "categoryId" extra when ARouter
 * injects the activity. A missing extra yields null, which replaces the field's default of "0".
 */
package com.galviza.palmpay.teller.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PickBillerActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PickBillerActivity substitute = (PickBillerActivity)target;
    substitute.category = substitute.getIntent().getStringExtra("categoryId");
  }
}
