/*
 * Receives the invitation code, the rendered QR bitmap, the saved file path, or an error message.
 */
package com.galviza.palmpay.ui.mvp.contract;

import android.graphics.Bitmap;

import com.galviza.palmpay.core.base.IBaseView;

public interface QrcodeShareContract$IView extends IBaseView {
    void showInvitationCode(String invitationCode);
    void showQrcodeImg(Bitmap bitmap);
    void showSavePath(String savePath);
    void showError(String errorMsg);
}
