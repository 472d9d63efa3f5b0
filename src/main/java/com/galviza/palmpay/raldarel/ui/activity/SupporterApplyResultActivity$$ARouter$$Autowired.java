/*
 * Implements ARouter's injection hook for the supporter application result screen: when `inject`
 * receives the activity, it looks up the serialization service and copies the intent's Parcelable
 * extra `"data"` into the activity's `dataBean`.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.raldarel.bean.rsp.SupporterApplicationStateRsp;

public class SupporterApplyResultActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SupporterApplyResultActivity substitute = (SupporterApplyResultActivity)target;
    // The key must match the `@Autowired` name and the key the caller passes to `withParcelable`.
    // An absent extra leaves `dataBean` null, which makes `fillData` show nothing.
    substitute.dataBean = (SupporterApplicationStateRsp.DataBean) substitute.getIntent().getParcelableExtra("data");
  }
}
