/*
 * Copies the extras "result", "pay_result_data", "SUB_ORDER_TYPE" and "payer_account_type" from
 * the target activity's launching intent into its matching fields. ARouter calls inject with the
 * activity as target, so the cast assumes that type.
 */
package com.galviza.palmpay.teller.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HandleResultActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        HandleResultActivity substitute = (HandleResultActivity)target;
        substitute.resultData = substitute.getIntent().getStringExtra("result");
        substitute.payResultData = substitute.getIntent().getStringExtra("pay_result_data");
        substitute.subOrderType = substitute.getIntent().getStringExtra("SUB_ORDER_TYPE");
        // An absent extra keeps the field's current value, which is 0 for a fresh activity.
        substitute.payerAccountType = substitute.getIntent().getIntExtra("payer_account_type", substitute.payerAccountType);
    }
}
