/*
 * Injects PhoneHomeFragment's isStaff from the "USER_IS_STAFF" argument and looks up a
 * SerializationService through ARouter. Because it reads getArguments directly, the target's
 * arguments must be set before inject runs.
 */
package com.galviza.palmpay.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhoneHomeFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhoneHomeFragment substitute = (PhoneHomeFragment)target;
    substitute.isStaff = substitute.getArguments().getBoolean("USER_IS_STAFF");
  }
}
