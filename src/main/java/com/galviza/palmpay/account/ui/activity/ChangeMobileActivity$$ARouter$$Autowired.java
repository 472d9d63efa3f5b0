/*
 * Copies the oldNumber extra from the launch Intent into ChangeMobileActivity when ARouter.inject
 * runs. A missing extra leaves null, which setupView then fills from the current user.
 */
package com.galviza.palmpay.account.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChangeMobileActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangeMobileActivity substitute = (ChangeMobileActivity)target;
    substitute.oldNumber = substitute.getIntent().getStringExtra("oldNumber");
  }
}
