/*
 * ARouter injector that fills an EasyBuyRepaymentOrderList's routed field from its launching
 * intent.
 */
package com.galviza.palmpay.ui.activity.easybuy;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the USER_IS_STAFF extra into EasyBuyRepaymentOrderList.isStaff.
 */
public class EasyBuyRepaymentOrderList$$ARouter$$Autowired implements ISyringe{
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an EasyBuyRepaymentOrderList, otherwise this cast throws.
    EasyBuyRepaymentOrderList substitute = (EasyBuyRepaymentOrderList) target;
    // The field's current value is the default, so when the extra is absent, isStaff keeps its
    // initializer value of false.
    substitute.isStaff = substitute.getIntent().getBooleanExtra("USER_IS_STAFF", substitute.isStaff);
  }
}
