/*
 * Handles the reply of EasybuyRepaymentPresenter.sendSms. A CommonResult goes to showSendSmsResp,
 * and an error message goes to showError, which it shares with EasybuyLoanSubscriber. Failures are
 * logged even when no view is attached; otherwise both callbacks do nothing once the view is null.
 */
package app.coupon.history;

import app.base2.BaseObserver;
import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

public class SendSmsSubscriber extends BaseObserver<CommonResult> {

    private final EasybuyRepaymentPresenter presenter;

    public SendSmsSubscriber(EasybuyRepaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(CommonResult easybuyPreviewResp) {
        if (presenter.view != null) {
            presenter.view.showSendSmsResp(easybuyPreviewResp);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        LogUtils.e(errorMsg);
        if (presenter.view != null) {
            presenter.view.showError(errorMsg);
        }
    }
}
