/*
 * Handles the response to a bank-account OTP send request for CheckBankAccountOtpFragment. The
 * subscription is registered with the fragment's disposables. A successful response that carries
 * data stores its reference in fragment.otpReference, and every other outcome is shown as a long
 * toast.
 */
package pay.verification.fragment;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.rsp.FundOtpRsp;
import com.galviza.palmpay.core.ui.fragment.CheckBankAccountOtpFragment;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import net.ralmero.callback.SuccessObserver;

public class CheckBankAccountOtpObserver extends SuccessObserver {

    public final CheckBankAccountOtpFragment fragment;

    public CheckBankAccountOtpObserver(CheckBankAccountOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.addDisposable(d);
    }

    @Override
    public void onSuccess(CommonResult commonResult) {
        // The cast assumes the request emits a FundOtpRsp. A success flag without data falls
        // through to the toast, just as a failed response does.
        FundOtpRsp fundOtpRsp = (FundOtpRsp) commonResult;
        if (fundOtpRsp.isSuccess()) {
            final FundOtpRsp.DataBean dataBean = fundOtpRsp.data;
            if (dataBean != null) {
                fragment.otpReference = dataBean.reference;
                return;
            }
        }
        ToastUtils.showLong(fundOtpRsp.getRespMsg());
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtils.showLong(e.getMessage());
    }
}
