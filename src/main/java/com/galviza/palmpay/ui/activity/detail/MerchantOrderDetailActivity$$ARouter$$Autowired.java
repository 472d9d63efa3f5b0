/*
 * Copies the launching intent's "orderId" string extra into MerchantOrderDetailActivity.orderId
 * when ARouter injects into that activity; a missing extra leaves orderId null, which
 * loadOrderDetail treats as nothing to load.
 */
package com.galviza.palmpay.ui.activity.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MerchantOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService  serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MerchantOrderDetailActivity substitute = (MerchantOrderDetailActivity)target;
        substitute.orderId = substitute.getIntent().getStringExtra("orderId");
        
    }
}
