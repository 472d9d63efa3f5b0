/*
 * Injector that the router runs for UpdateActivity: it looks up the serialization service and
 * copies the countrySpecific intent extra into the activity.
 */
package com.galviza.palmpay.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class UpdateActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateActivity substitute = (UpdateActivity)target;
    substitute.getIntent().getStringExtra("apk");
    // The field's current value is passed as the default, so the field stays false when the extra
    // is absent.
    substitute.countrySpecific = substitute.getIntent().getBooleanExtra("countrySpecific", substitute.countrySpecific);
  }
}
