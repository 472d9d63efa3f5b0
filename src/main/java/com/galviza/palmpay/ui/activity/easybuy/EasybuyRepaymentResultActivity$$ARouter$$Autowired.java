/*
 * Copies the "tf_result" string extra from the launching intent into tfResult on an
 * EasybuyRepaymentResultActivity whenever ARouter injects it. The target passed in must be that
 * activity, or the cast fails before any field is set.
 */
package com.galviza.palmpay.ui.activity.easybuy;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class EasybuyRepaymentResultActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EasybuyRepaymentResultActivity substitute = (EasybuyRepaymentResultActivity)target;
    substitute.tfResult = substitute.getIntent().getStringExtra("tf_result");
  }
}
