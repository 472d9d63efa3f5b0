/*
 * Copies the "IS_FORCE_SETTING_MODE" intent extra into a SetTouchIdActivity's forceSettingMode.
 * When the extra is missing, the field's current value is used as the fallback.
 */
package com.galviza.palmpay.account.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetTouchIdActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other type fails this cast.
    SetTouchIdActivity substitute = (SetTouchIdActivity)target;
    substitute.forceSettingMode = substitute.getIntent().getBooleanExtra("IS_FORCE_SETTING_MODE", substitute.forceSettingMode);
  }
}
