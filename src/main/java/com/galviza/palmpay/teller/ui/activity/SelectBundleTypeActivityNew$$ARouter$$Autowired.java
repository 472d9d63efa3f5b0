/*
 * Copies the string extras of the launching Intent into the phone number, logo URL and operator
 * code fields of SelectBundleTypeActivityNew when ARouter injects that activity. Before that, it
 * fetches the router's SerializationService into a field.
 */
package com.galviza.palmpay.teller.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class SelectBundleTypeActivityNew$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectBundleTypeActivityNew substitute = (SelectBundleTypeActivityNew)target;
    substitute.getIntent().getStringExtra("OPERATOR_NAME");
    // Any extra that is absent from the Intent becomes null on the activity.
    substitute.phoneNumber = substitute.getIntent().getStringExtra("PHONE_NUMBER");
    substitute.operatorLogoUrl = substitute.getIntent().getStringExtra("OPERATOR_LOGO_URL");
    substitute.operatorCode = substitute.getIntent().getStringExtra("OPERATOR_CODE");
  }
}
