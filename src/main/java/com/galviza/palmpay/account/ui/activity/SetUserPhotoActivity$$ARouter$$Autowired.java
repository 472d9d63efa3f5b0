/*
 * Copies the launch intent's extras into a SetUserPhotoActivity's annotated fields when ARouter
 * injects it.
 */
package com.galviza.palmpay.account.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetUserPhotoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetUserPhotoActivity substitute = (SetUserPhotoActivity)target;
    // No default here, so a missing photoType extra leaves the field null.
    substitute.mPhotoType = substitute.getIntent().getStringExtra("photoType");
    // Passing the field as the default keeps its initializer, such as bCropPhoto = true, when the
    // caller omits the extra.
    substitute.bBigPhoto = substitute.getIntent().getBooleanExtra("photoBig", substitute.bBigPhoto);
    substitute.bTakePhotoOnly = substitute.getIntent().getBooleanExtra("takePhotoOnly", substitute.bTakePhotoOnly);
    substitute.bOriginPhoto = substitute.getIntent().getBooleanExtra("origin_photo", substitute.bOriginPhoto);
    substitute.bCropPhoto = substitute.getIntent().getBooleanExtra("crop_photo", substitute.bCropPhoto);
    substitute.bPrivate = substitute.getIntent().getBooleanExtra("private_photo", substitute.bPrivate);
  }
}
