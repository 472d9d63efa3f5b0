/*
 * Lets ARouter fill ApplyPosActivity's fields from its launching intent. The "extra_data" string
 * becomes assigneeId, and the "extra_data_1" parcelable becomes posApplyState. It also fetches the
 * serialization service before doing so.
 */
package com.galviza.palmpay.raldarel.ui.activity.pos;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.bean.rsp.PosApplyStateRsp;

public class ApplyPosActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyPosActivity substitute = (ApplyPosActivity)target;
    // Reading from the intent directly means the key strings here must match the @Autowired names
    // declared on the activity.
    substitute.assigneeId = substitute.getIntent().getStringExtra("extra_data");
    substitute.posApplyState = (PosApplyStateRsp.DataBean) substitute.getIntent().getParcelableExtra("extra_data_1");
  }
}
