/*
 * Sets HandleResultDetailActivity.orderNo from the "orderNo" intent extra, or null when absent,
 * during ARouter injection, and stores the looked-up SerializationService in a field.
 */
package com.galviza.palmpay.cash_in.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HandleResultDetailActivity$$ARouter$$Autowired implements ISyringe
{
    public SerializationService serializationService;

    @Override
    public void inject(Object target)
    {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        HandleResultDetailActivity handleResultDetailActivity = (HandleResultDetailActivity) target;
        handleResultDetailActivity.orderNo = handleResultDetailActivity.getIntent().getStringExtra("orderNo");
    }
}
