/*
 * Handles the reply to the SMS step of a PIN reset. On success it stores the SMS token on the
 * activity. It then proceeds at once if smsVerified is already set; otherwise it queries the
 * user's security questions and lets ResetPinQuestionCallback handle that reply. An unsuccessful
 * reply or a failed request closes the loading dialog and shows the message in a long toast.
 */
package account.ui.callback;

import com.galviza.palmpay.account.bean.SmsActionRsp;
import com.galviza.palmpay.account.ui.activity.ResetPinActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.merchant.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ResetPinCallback extends BaseObserver {
    public final ResetPinActivity activity;

    public ResetPinCallback(ResetPinActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        SmsActionRsp rsp = (SmsActionRsp) result;
        activity.showLoadingDialog(false);
        if (rsp.isSuccess()) {
            activity.token = rsp.data.getSmsToken();
            if (activity.smsVerified) {
                activity.proceedAfterVerify();
            } else {
                // The loading dialog is shown again for the second request;
                // ResetPinQuestionCallback closes it.
                activity.showLoadingDialog(true);
                ApiClient.Holder.INSTANCE
                        .apiService
                        .queryMySecurityQuestion()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResetPinQuestionCallback(activity, activity));
            }
            return;
        }
        // Reached only when the server reports failure, so the token is left as it was.
        ToastUtils.showLong(rsp.getRespMsg());
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        activity.addSubscription(disposable);
    }

    @Override
    public void onFailure(String error) {
        activity.showLoadingDialog(false);
        ToastUtils.showLong(error);
    }
}
