/*
 * ARouter injector that copies the string extras name, imei, time, os and type from the launching
 * intent into the matching fields of the detail activity. These keys must match the ones the list
 * screen passes to withString. A missing extra leaves its field null, because getStringExtra
 * returns null.
 */
package com.galviza.palmpay.device.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed any object other than a
    // DeviceDetailActivity.
    DeviceDetailActivity substitute = (DeviceDetailActivity)target;
    substitute.deviceName = substitute.getIntent().getStringExtra("name");
    substitute.imei = substitute.getIntent().getStringExtra("imei");
    substitute.lastUsedTime = substitute.getIntent().getStringExtra("time");
    substitute.deviceOs = substitute.getIntent().getStringExtra("os");
    substitute.deviceType = substitute.getIntent().getStringExtra("type");
  }
}
