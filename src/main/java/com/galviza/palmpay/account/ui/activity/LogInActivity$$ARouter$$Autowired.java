/*
 * Copies five string extras from the launching Intent of LogInActivity into its fields, using the
 * same keys that its @Autowired annotations name. Before that, it fetches a SerializationService
 * through ARouter. ARouter's inject calls it, and LogInActivity.setupView calls inject. Any extra
 * that is missing leaves its field null.
 */
package com.galviza.palmpay.account.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LogInActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LogInActivity substitute = (LogInActivity)target;
    substitute.message = substitute.getIntent().getStringExtra("android.intent.extra.TEXT");
    substitute.source = substitute.getIntent().getStringExtra("source");
    substitute.mobileNumber = substitute.getIntent().getStringExtra("_number");
    substitute.inputNumber = substitute.getIntent().getStringExtra("_input_number");
    substitute.extraData = substitute.getIntent().getStringExtra("extra_data");
  }
}
