/*
 * Pairs the receive-money screen's view with its presenter. The presenter generates receive-code
 * data, optionally for a set amount, turns a code key into a bitmap and saves bitmaps. Results
 * come back through the view's callbacks.
 */
package com.galviza.palmpay.send_money.contract;

import android.graphics.Bitmap;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.req.QrcodeGenerateReq;
import com.galviza.palmpay.core.bean.rsp.QrcodeGenerateResp;

public interface ReceiveMoneyContract {

    interface IView extends IBaseView {
        void showLoading(boolean isShow);

        void onFail(String msg);

        void showQrcodeData(QrcodeGenerateResp qrcodeGenerateResp);

        void showQrcodeImg(Bitmap bitmap);

        /**
         * The request travels with the bitmap, so the view can show the amount that this
         * set-amount code was made for.
         */
        void showSetAmountQrcodeImg(Bitmap bitmap, QrcodeGenerateReq qrcodeGenerateReq);

        /**
         * The code's lifetime in seconds, as the server gives it.
         */
        void queryRefershDurctionSuccess(long seconds);

        /**
         * Receives the path of the saved image.
         */
        void showSaveResult(String path);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        /**
         * isSetAmount tells whether the request carries a fixed amount rather than an open one.
         */
        void generateQrcodeData(QrcodeGenerateReq req, boolean isSetAmount);

        void generateQrcodeImg(String qrcodeKey);

        void saveQrcodeImg(Bitmap myQrcodeImg);
    }
}
