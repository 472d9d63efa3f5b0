/*
 * Sets InviteeListActivity.queryOldNumber from the KEY_QUERY_OLD_NUMBER boolean extra when ARouter
 * injects it; the field's current value is the default, so a missing extra leaves it unchanged.
 * The router's SerializationService is fetched into a field first.
 */
package com.galviza.palmpay.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InviteeListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InviteeListActivity substitute = (InviteeListActivity)target;
    substitute.queryOldNumber = substitute.getIntent().getBooleanExtra("KEY_QUERY_OLD_NUMBER", substitute.queryOldNumber);
  }
}
