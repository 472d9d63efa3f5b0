/*
 * Copies the launching Intent's extras into SignUpActivity's public fields when ARouter injects
 * that activity, reading each value under the key its field annotation names. It also fetches the
 * SerializationService, although none of these extras passes through it. A missing string extra
 * leaves its field null.
 */
package com.galviza.palmpay.account.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignUpActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignUpActivity substitute = (SignUpActivity)target;
    substitute.openId = substitute.getIntent().getStringExtra("openId");
    substitute.mobileNo = substitute.getIntent().getStringExtra("mobileNo");
    // The field's current value is the fallback, so completeInfo stays false when the Intent
    // carries no such extra.
    substitute.completeInfo = substitute.getIntent().getBooleanExtra("completeInfo", substitute.completeInfo);
    substitute.smsToken = substitute.getIntent().getStringExtra("smsToken");
    substitute.source = substitute.getIntent().getStringExtra("source");
    substitute.inputNumber = substitute.getIntent().getStringExtra("_input_number");
    substitute.extraData = substitute.getIntent().getStringExtra("extra_data");
  }
}
