/*
 * When inject runs, it copies the "orderNo" string extra from the launching Intent into
 * ResultSuccessActivity.orderId and stores an ARouter SerializationService in a field.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ResultSuccessActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ResultSuccessActivity resultSuccessActivity = (ResultSuccessActivity) target;
        // getStringExtra returns null when the Intent has no "orderNo" extra, so orderId may be
        // null.
        resultSuccessActivity.orderId = resultSuccessActivity.getIntent().getStringExtra("orderNo");
        resultSuccessActivity.getIntent().getStringExtra("p2p_orderType");
    }
}
