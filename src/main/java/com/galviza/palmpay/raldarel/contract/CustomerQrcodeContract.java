package com.galviza.palmpay.raldarel.contract;

import android.graphics.Bitmap;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;

/**
 * The QR code a customer shows the supporter for an order.
 */
public interface CustomerQrcodeContract {

    interface IView extends IBaseView {
        void showQrcodeImg(Bitmap qrcode);

        void onFail(String mess);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void generateQrcodeData(String orderNo);

        void generateQrcodeImg(String qrcodeData);
    }
}
