/*
 * Handles the reply to an OTP request on AddBankAccountByFundActivity. A successful reply with
 * data stores its reference on the activity and re-evaluates the submit button. Any other reply,
 * or an error, only shows a long toast.
 */
package api.callback;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.rsp.FundOtpRsp;
import com.galviza.palmpay.core.ui.activity.AddBankAccountByFundActivity;
import com.blankj.utilcode.util.ToastUtils;

import net.ralmero.callback.SuccessObserver;

import io.reactivex.disposables.Disposable;

public class FundOtpCallback extends SuccessObserver {

    public final AddBankAccountByFundActivity activity;

    public FundOtpCallback(AddBankAccountByFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResult response) {
        FundOtpRsp fundOtpRsp = (FundOtpRsp) response;
        if (fundOtpRsp.isSuccess() &&
                fundOtpRsp.data != null) {
            // The reference is set before updateSubmitButton is called, so the button update sees
            // the new value.
            activity.reference = fundOtpRsp.data.reference;
            activity.updateSubmitButton();
            return;
        }
        ToastUtils.showLong(response.getRespMsg());
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtils.showLong(e.getMessage());
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }
}
