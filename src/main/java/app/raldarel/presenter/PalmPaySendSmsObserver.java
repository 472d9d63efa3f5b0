/*
 * Handles the reply to PalmPayOtpPresenter.sendSms. A successful reply causes no UI change. A
 * reply that reports failure, or an error reaching onFailure, re-enables the view's send button
 * and shows the message as a long toast, so another code can be requested.
 */
package app.raldarel.presenter;

import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import io.reactivex.disposables.Disposable;

public class PalmPaySendSmsObserver extends BaseObserver{
    private final PalmPayOtpPresenter presenter;

    public PalmPaySendSmsObserver(PalmPayOtpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object t) {

        CommonResult result = (CommonResult) t;
        if (!result.isSuccess()) {
            presenter.view.enableSendSmsButton();
            ToastUtils.showLong(result.getRespMsg());
        }

    }

    @Override
    public void onFailure(String msg) {

        ToastUtils.showLong(msg);
        presenter.view.enableSendSmsButton();

    }
}
