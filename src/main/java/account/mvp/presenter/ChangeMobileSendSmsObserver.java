/*
 * Handles the result of sending the change-mobile SMS. It hides loading and reports true or false
 * to the view through handSendMessageResult, and shows a toast on any failure.
 */
package account.mvp.presenter;

import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import io.reactivex.disposables.Disposable;

public class ChangeMobileSendSmsObserver extends BaseObserver {
    public final ChangeMobileStep2Presenter presenter;

    public ChangeMobileSendSmsObserver(ChangeMobileStep2Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object o) {
        CommonResult rsp = (CommonResult) o;
        presenter.view.showLoadingView(false);
        // Only a successful response reports true. A rejection or a transport failure shows its
        // message and reports false.
        if (rsp.isSuccess()) {
            presenter.view.handSendMessageResult(true);
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
            presenter.view.handSendMessageResult(false);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        presenter.view.showLoadingView(false);
        ToastUtils.showLong(errorMsg);
        presenter.view.handSendMessageResult(false);
    }
}
