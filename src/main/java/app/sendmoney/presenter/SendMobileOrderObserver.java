/*
 * Sends the result of TransferConfirmPresenter.generateSendMobileOrder to the presenter's view:
 * the created order on success, the message on failure. The subscription is handed to
 * addDisposable.
 */
package app.sendmoney.presenter;

import com.galviza.palmpay.send_money.bean.TransferOrderResp;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class SendMobileOrderObserver extends BaseObserver {
    private final TransferConfirmPresenter presenter;

    public SendMobileOrderObserver(TransferConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast assumes the service replies with a TransferOrderResp; anything else throws
        // ClassCastException.
        TransferOrderResp queryBankListRsp = (TransferOrderResp) obj;
        if (presenter.view != null) {
            presenter.view.showTransferOrder(queryBankListRsp);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);

    }

    @Override
    public void onFailure(String msg) {
        if (presenter.view != null) {
            presenter.view.showTransferOrderError(msg);
        }
    }
}
