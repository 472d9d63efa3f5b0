/*
 * Fills MerchantEntryActivity's nextRoute from the launching intent's "extra_data_1" string extra
 * when ARouter injection runs on that activity, after fetching ARouter's SerializationService;
 * nextRoute stays null when the extra is absent.
 */
package com.galviza.palmpartner.merchant.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MerchantEntryActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MerchantEntryActivity substitute = (MerchantEntryActivity)target;
        substitute.nextRoute = substitute.getIntent().getStringExtra("extra_data_1");
    }
}
