/*
 * Sets a HelloV2Activity's source field from the "source" string extra of its launching intent
 * when ARouter injects it, after fetching the router's SerializationService into a field.
 */
package com.galviza.palmpay.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HelloV2Activity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HelloV2Activity substitute = (HelloV2Activity)target;
    substitute.source = substitute.getIntent().getStringExtra("source");
  }
}
