/*
 * Reads the "KEY_QUERY_OLD_NUMBER" boolean extra into
 * QrcodeCollectionOrderListsPage.queryOldNumber when ARouter injects the page. If the extra is
 * missing, the field keeps its current value, which is false unless already set. It also stores
 * ARouter's SerializationService.
 */
package com.galviza.palmpay.ui.activity.qrcode;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class QrcodeCollectionOrderListsPage$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QrcodeCollectionOrderListsPage substitute = (QrcodeCollectionOrderListsPage)target;
    substitute.queryOldNumber = substitute.getIntent().getBooleanExtra("KEY_QUERY_OLD_NUMBER", substitute.queryOldNumber);
  }
}
