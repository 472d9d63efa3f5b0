/*
 * Fills a UseNewCardActivity from its launch Intent: inject looks up the router's
 * SerializationService, then reads the "progress_bar" extra into the activity's progressBar field.
 */
package com.galviza.palmpay.core.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UseNewCardActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UseNewCardActivity substitute = (UseNewCardActivity)target;
    substitute.getIntent().getStringExtra("titleLine1");
    substitute.getIntent().getStringExtra("titleLine2");
    // An absent extra keeps the field's current value, which is false by default.
    substitute.progressBar = substitute.getIntent().getBooleanExtra("progress_bar", substitute.progressBar);
  }
}
