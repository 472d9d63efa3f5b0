/*
 * Copies the launching intent's "id" string extra into PointDetailActivity.transactionId when
 * ARouter injects into it; a missing extra leaves it null, and processLogic passes that value to
 * the presenter unchanged.
 */
package com.galviza.palmpay.ui.activity.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PointDetailActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService  serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PointDetailActivity substitute = (PointDetailActivity)target;
        substitute.transactionId = substitute.getIntent().getStringExtra("id");
        
    }
}
