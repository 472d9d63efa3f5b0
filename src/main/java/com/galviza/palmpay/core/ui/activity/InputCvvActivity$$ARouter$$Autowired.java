/*
 * Copies the launching intent's extras into the four routed fields of an InputCvvActivity, matched
 * by the key named in each field's annotation. ARouter runs this when the activity calls ARouter's
 * inject during setupView.
 */
package com.galviza.palmpay.core.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InputCvvActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InputCvvActivity substitute = (InputCvvActivity)target;
    substitute.paymentMethod = substitute.getIntent().getParcelableExtra("PAY_TYPE");
    // If there is no "AmountNum" extra, amount keeps its current value, because the field itself
    // is passed as the default. The other three fields become null when their extra is missing.
    substitute.amount = substitute.getIntent().getLongExtra("AmountNum", substitute.amount);
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
    substitute.orderType = substitute.getIntent().getStringExtra("orderType");
  }
}
