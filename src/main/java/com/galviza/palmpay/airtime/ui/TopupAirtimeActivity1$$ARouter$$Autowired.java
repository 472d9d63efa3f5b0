/*
 * Runs when the activity calls ARouter's inject: it looks up the router's serialization service
 * and reads the target's "phone_number" intent extra.
 */
package com.galviza.palmpay.airtime.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopupAirtimeActivity1$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject receives any other object.
    TopupAirtimeActivity1 substitute = (TopupAirtimeActivity1)target;
    substitute.getIntent().getStringExtra("phone_number");
  }
}
