/*
 * Copies intent extras into a HandleResultActivity when ARouter injects it. AmountNum falls back
 * to the field's current value when the extra is absent. orderNo and orderType become null when
 * absent, which replaces the "2" default of orderType. PayMethod and ReferenceNumber are read into
 * locals only, and a target of another type throws ClassCastException.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HandleResultActivity$$ARouter$$Autowired implements ISyringe
{
    public SerializationService serializationService;

    @Override
    public void inject(Object target)
    {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        HandleResultActivity handleResultActivity = (HandleResultActivity) target;
        handleResultActivity.amountNum = handleResultActivity.getIntent().getLongExtra("AmountNum", handleResultActivity.amountNum);
        String payMethod = handleResultActivity.getIntent().getStringExtra("PayMethod");

        String referenceNum = handleResultActivity.getIntent().getStringExtra("ReferenceNumber");
        handleResultActivity.orderNo = handleResultActivity.getIntent().getStringExtra("orderNo");
        handleResultActivity.orderType = handleResultActivity.getIntent().getStringExtra("orderType");
    }
}
