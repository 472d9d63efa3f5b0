/*
 * Copies the launching intent's "orderId" string extra into the orderId field of a
 * P2POrderDetailActivity when ARouter injection runs on it.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class P2POrderDetailActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        P2POrderDetailActivity substitute = (P2POrderDetailActivity)target;
        // The target must be a P2POrderDetailActivity or the cast throws; if the extra is absent,
        // orderId becomes null.
        substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    }
}
