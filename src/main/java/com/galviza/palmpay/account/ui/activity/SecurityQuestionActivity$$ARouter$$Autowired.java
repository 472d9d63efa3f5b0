/*
 * Copies the three boolean routing flags from the launching intent into a SecurityQuestionActivity
 * and fetches the router's serialization service; when the intent lacks an extra, that flag keeps
 * its field's current value, false by default.
 */
package com.galviza.palmpay.account.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;


public class SecurityQuestionActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SecurityQuestionActivity substitute = (SecurityQuestionActivity)target;
        substitute.verifySecurity = substitute.getIntent().getBooleanExtra("verifySecurity", substitute.verifySecurity);
        substitute.skip = substitute.getIntent().getBooleanExtra("skip", substitute.skip);
        substitute.updateSecurity = substitute.getIntent().getBooleanExtra("updateSecurity", substitute.updateSecurity);
    }
}
