/*
 * Fills AgreeAgreementActivity's agreementUrl from its launching Intent when ARouter injects into
 * that activity. The field stays unset until inject runs.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AgreeAgreementActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AgreeAgreementActivity substitute = (AgreeAgreementActivity)target;
        // A missing extra yields null, which the activity treats as empty and so skips loading.
        substitute.agreementUrl = substitute.getIntent().getStringExtra("agreement_url");
    }
}
