/*
 * Reads the intent extras "fromSignUp" and "IS_FORCE_SETTING_MODE" into a SetPatternPinActivity.
 * When an extra is absent, the field keeps its current value.
 */
package com.galviza.palmpay.account.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetPatternPinActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not a SetPatternPinActivity fails this cast with ClassCastException.
    SetPatternPinActivity substitute = (SetPatternPinActivity)target;
    substitute.isFromSignUp = substitute.getIntent().getBooleanExtra("fromSignUp", substitute.isFromSignUp);
    substitute.forceSettingMode = substitute.getIntent().getBooleanExtra("IS_FORCE_SETTING_MODE", substitute.forceSettingMode);
  }
}
