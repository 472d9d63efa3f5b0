/*
 * Carries the reply of a bank account name query from TransferToBankPresenter back to that
 * presenter's view: a QueryBankcardUserNameRsp on success, a message on failure. The subscription
 * itself goes to the presenter's addDisposable.
 */
package app.sendmoney.presenter;

import com.galviza.palmpay.core.bean.QueryBankcardUserNameRsp;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class BankAccountInfoObserver extends BaseObserver {
    private final TransferToBankPresenter presenter;

    public BankAccountInfoObserver(TransferToBankPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        // A reply of any other type would throw ClassCastException here.
        QueryBankcardUserNameRsp resp = (QueryBankcardUserNameRsp) obj;
        if (presenter.view != null) {
            presenter.view.showBankAccountInfo(resp);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String msg) {
        if (presenter.view != null) {
            presenter.view.queryBankAccountInfoError(msg);
        }
    }
}
