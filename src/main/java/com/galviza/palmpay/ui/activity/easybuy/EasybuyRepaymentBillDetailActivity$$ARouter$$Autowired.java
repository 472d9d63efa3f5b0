/*
 * Copies the launching intent's "orderNo" string extra into the bill-detail activity's orderNo
 * field when ARouter injects into that activity. It also fetches the serialization service first.
 */
package com.galviza.palmpay.ui.activity.easybuy;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class EasybuyRepaymentBillDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EasybuyRepaymentBillDetailActivity substitute = (EasybuyRepaymentBillDetailActivity)target;
    // A missing extra gives null here, and the activity's initData then looks for the value again.
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
  }
}
