/*
 * Handles the reply to a lucky-money QR code creation request. A successful response opens the QR
 * code screen with the returned data. A response the server rejects shows the activity's
 * operation-fail dialog with its message, and a transport failure shows a toast instead. The
 * loading dialog is hidden in all three cases.
 */
package app.merchant;

import com.galviza.palmpay.core.bean.rsp.CreateLuckyMoneyQrcodeResp;
import com.galviza.palmpay.ui.activity.LuckyMoneyCreateActivity;
import com.galviza.palmpay.ui.activity.LuckyMoneyQRCodeActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class LuckyMoneyCreateObserver extends BaseObserver {
    public final LuckyMoneyCreateActivity activity;

    public LuckyMoneyCreateObserver(LuckyMoneyCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        CreateLuckyMoneyQrcodeResp response = (CreateLuckyMoneyQrcodeResp) t;
        this.activity.showLoadingDialog(false);
        if (response.isSuccess()) {
            // The response data is passed straight to the QR screen, which renders the code from
            // it.
            LuckyMoneyQRCodeActivity.start(this.activity, response.getData());
        } else {
            LuckyMoneyCreateActivity.showOperationFailDialog(this.activity, response.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.activity.addSubscription(d);
    }

    @Override
    public void onFailure(String msg) {
        // Transport failures use a plain toast rather than the fail dialog used for rejected
        // responses.
        this.activity.showLoadingDialog(false);
        ToastUtils.showLong(msg);
    }
}
