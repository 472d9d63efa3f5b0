/*
 * Copies the string extras of the launching Intent into the phone number, logo URL and operator
 * code fields of SelectBundleTypeActivity when ARouter injects that activity. Before that, it
 * looks up the router's SerializationService and keeps it in a field.
 */
package com.galviza.palmpay.teller.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class SelectBundleTypeActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectBundleTypeActivity substitute = (SelectBundleTypeActivity)target;
    substitute.getIntent().getStringExtra("OPERATOR_NAME");
    // If the Intent has no such extra, the field is set to null.
    substitute.phoneNumber = substitute.getIntent().getStringExtra("PHONE_NUMBER");
    substitute.operatorLogoUrl = substitute.getIntent().getStringExtra("OPERATOR_LOGO_URL");
    substitute.operatorCode = substitute.getIntent().getStringExtra("OPERATOR_CODE");
  }
}
