/*
 * Fills the activity's merchantResultInfo from the "merchant_result_info" string extra when
 * ARouter injects it, leaving null when the extra is absent; the serialization service is looked
 * up on each inject.
 */
package com.galviza.palmpay.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TPMerchantPaymentResultActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TPMerchantPaymentResultActivity substitute = (TPMerchantPaymentResultActivity)target;
        substitute.merchantResultInfo = substitute.getIntent().getStringExtra("merchant_result_info");
    }
}
