/*
 * Declares the share presenter's steps: render content as a QR bitmap, fetch the invitation code,
 * and save a bitmap.
 */
package com.galviza.palmpay.ui.mvp.contract;

import android.graphics.Bitmap;

import com.galviza.palmpay.core.base.IBasePresenter;

public interface QrcodeShareContract$IPresenter extends IBasePresenter<QrcodeShareContract$IView> {
    void generateQrcodeImg(String content);
    void queryInvitationCode();
    void savePicture(Bitmap bitmap);
}
