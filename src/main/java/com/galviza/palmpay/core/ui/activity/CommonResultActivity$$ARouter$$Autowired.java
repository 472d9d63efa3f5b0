/*
 * Copies launch-intent extras into the public fields of a CommonResultActivity when ARouter
 * injection runs for it; int fields fall back to their current values when an extra is absent.
 */
package com.galviza.palmpay.core.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonResultActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonResultActivity substitute = (CommonResultActivity)target;
    // Passing the field itself as the default keeps field initializers, such as button1Action = 2,
    // when the extra is missing.
    substitute.result = substitute.getIntent().getIntExtra("extra_result", substitute.result);
    substitute.titleIcon = substitute.getIntent().getIntExtra("extra_title_icon", substitute.titleIcon);
    // String extras have no default, so a missing extra overwrites the field with null.
    substitute.title = substitute.getIntent().getStringExtra("extra_title");
    substitute.message = substitute.getIntent().getStringExtra("extra_message");
    substitute.button1Text = substitute.getIntent().getStringExtra("extra_Btn1Text");
    substitute.button2Text = substitute.getIntent().getStringExtra("extra_Btn2Text");
    substitute.button1Action = substitute.getIntent().getIntExtra("extra_Btn1Text_action", substitute.button1Action);
    substitute.button2Action = substitute.getIntent().getIntExtra("extra_Btn2Text_action", substitute.button2Action);
  }
}
