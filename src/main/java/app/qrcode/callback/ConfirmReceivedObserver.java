/*
 * Receives the confirm-received response for the QR collection preview screen, and every result
 * hides the loading dialog. A successful response with data opens the result screen with the
 * returned order number, and any other response shows its message. A failure logs and toasts the
 * error, and the subscription is registered with the activity.
 */
package app.qrcode.callback;

import com.galviza.palmpay.core.bean.rsp.ConfirmReceivedRsp;
import com.galviza.palmpay.ui.activity.qrcode.QrCodeCollectPreviewActivity;
import com.galviza.palmpay.ui.activity.qrcode.QrcodeCollectResultActivity;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class ConfirmReceivedObserver extends BaseObserver<ConfirmReceivedRsp> {

    public final QrCodeCollectPreviewActivity activity;

    public ConfirmReceivedObserver(QrCodeCollectPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ConfirmReceivedRsp confirmReceivedRsp) {
        activity.showLoadingDialog(false);
        // Both data and the success flag are required; a success without data falls through to the
        // message toast.
        if(confirmReceivedRsp.getData() != null && confirmReceivedRsp.isSuccess()){
            QrcodeCollectResultActivity.start(activity, confirmReceivedRsp.getData().orderNo);
            return;
        }
        ToastUtils.showShort(confirmReceivedRsp.getRespMsg());
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        activity.addSubscription(disposable);
    }

    @Override
    public void onFailure(String error) {
        LogUtils.e(error);
        activity.showLoadingDialog(false);
        ToastUtils.showShort(error);
    }
}
