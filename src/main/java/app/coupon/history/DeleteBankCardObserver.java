/*
 * Passes the result of deleting a linked bank card to the LinkedBankPresenter's view through the
 * same showDeleteResult the account delete uses, and registers the subscription with the
 * presenter.
 */
package app.coupon.history;

import com.galviza.palmpay.core.bean.CommonResult;

import io.reactivex.disposables.Disposable;

import app.base2.BaseObserver;

public class DeleteBankCardObserver extends BaseObserver<CommonResult> {

    private final LinkedBankPresenter presenter;

    public DeleteBankCardObserver(LinkedBankPresenter presenter) {
        this.presenter = (LinkedBankPresenter) presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(CommonResult data) {
        // When presenter.view is null the result is dropped; failures are checked the same way.
        if (presenter.view != null) {
            presenter.view.showDeleteResult(data);
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        if (presenter.view != null) {
            presenter.view.showError(errorMessage);
        }
    }
}
