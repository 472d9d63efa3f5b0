/*
 * Fills the activity's applicationData field from its Intent when inject is called with a
 * MerchantApplyActivity, after first fetching a SerializationService through ARouter.
 */
package com.galviza.palmpartner.merchant.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.merchant.bean.rsp.MerchantApplicationStateRsp;

public class MerchantApplyActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MerchantApplyActivity substitute = (MerchantApplyActivity)target;
    // The key has to match the name in the field's @Autowired annotation; with no such extra the
    // field becomes null.
    substitute.applicationData = (MerchantApplicationStateRsp.DataBean) substitute.getIntent().getParcelableExtra("extra_data");
  }
}
