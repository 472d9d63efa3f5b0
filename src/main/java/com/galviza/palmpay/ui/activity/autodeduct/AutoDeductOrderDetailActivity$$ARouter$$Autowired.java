/*
 * Fills AutoDeductOrderDetailActivity's orderId from its intent extra "orderId" when ARouter's
 * inject is called on the activity.
 */
package com.galviza.palmpay.ui.activity.autodeduct;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AutoDeductOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AutoDeductOrderDetailActivity substitute = (AutoDeductOrderDetailActivity) target;
        // A missing extra leaves orderId null, and loadOrderDetail then returns without a request.
        substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    }
}
