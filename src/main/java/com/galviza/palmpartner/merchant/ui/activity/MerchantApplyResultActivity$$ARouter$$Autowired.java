/*
 * Fills the activity's @Autowired field from its launch intent when ARouter.inject is called on
 * that activity. Here that means copying the Parcelable extra "extra_data" into applyData.
 */
package com.galviza.palmpartner.merchant.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MerchantApplyResultActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MerchantApplyResultActivity substitute = (MerchantApplyResultActivity)target;
    // If the intent has no such extra, this stores null, and the activity's initData then finishes
    // right away.
    substitute.applyData = substitute.getIntent().getParcelableExtra("extra_data");
  }
}
