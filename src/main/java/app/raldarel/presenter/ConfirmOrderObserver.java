/*
 * Receives the result of the confirm-order call started by CustomerOrderPendingPresenter and
 * forwards it to that presenter's view, logging and showing any failure message.
 */
package app.raldarel.presenter;

import app.base2.BaseObserver;

import com.galviza.palmpay.core.bean.rsp.ConfirmOrderRsp;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

public class ConfirmOrderObserver extends BaseObserver {

    private final CustomerOrderPendingPresenter presenter;

    public ConfirmOrderObserver(CustomerOrderPendingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object t) {
        ConfirmOrderRsp rsp = (ConfirmOrderRsp) t;
        // The view can be null when the response arrives, in which case the result is dropped.
        if (presenter.view != null){
            presenter.view.showConfirmOrderResp(rsp);
        }
    }

    @Override
    public void onFailure(String failStr) {
        LogUtils.e(failStr);
        if (presenter.view != null){
            presenter.view.showError(failStr);
        }
    }
}
