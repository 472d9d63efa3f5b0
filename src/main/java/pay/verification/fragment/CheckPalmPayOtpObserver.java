/*
 * Handles the response to the OTP send request for CheckPalmPayOtpFragment. The subscription is
 * added to the fragment's disposables. On a failed response or a request failure, it resets the
 * fragment's send button and shows the message; a successful response changes nothing here.
 */
package pay.verification.fragment;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.ui.fragment.CheckPalmPayOtpFragment;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import app.base2.BaseObserver;

public class CheckPalmPayOtpObserver extends BaseObserver {

    public final CheckPalmPayOtpFragment fragment;

    public CheckPalmPayOtpObserver(CheckPalmPayOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.addDisposable(d);
    }

    @Override
    public void onSuccess(Object result) {
        // Only the success flag and the message are read, so any CommonResult works here.
        CommonResult commonResult = (CommonResult) result;
        if (!commonResult.isSuccess()) {
            CheckPalmPayOtpFragment.resetSendButton(fragment);
            ToastUtils.showLong(commonResult.getRespMsg());
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showLong(msg);
        CheckPalmPayOtpFragment.resetSendButton(fragment);
    }
}
