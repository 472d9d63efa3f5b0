package com.galviza.palmpay.teller.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import d.b.a.a.d.a_2;

/**
 * Copies the PHONE_NUMBER, OPERATOR_LOGO_URL and OPERATOR_CODE intent extras into the matching
 * fields. Absent extras leave those fields null.
 */
public class SelectBundleTypeActivityNew$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.a().a(SerializationService.class);
    SelectBundleTypeActivityNew substitute = (SelectBundleTypeActivityNew)target;
    substitute.getIntent().getStringExtra("OPERATOR_NAME");
    substitute.phoneNumber = substitute.getIntent().getStringExtra("PHONE_NUMBER");
    substitute.operatorLogoUrl = substitute.getIntent().getStringExtra("OPERATOR_LOGO_URL");
    substitute.operatorCode = substitute.getIntent().getStringExtra("OPERATOR_CODE");
  }
}
