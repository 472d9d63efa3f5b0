/*
 * Handles the reply to a merchant unbind request: success reloads the list through the presenter,
 * a refusal shows the server message, and a failed call hides loading and shows the error.
 */
package app.coupon.history;

import com.galviza.palmpay.core.bean.CommonResult;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class UnbindMerchantObserver extends BaseObserver {
    public final MerchantPaymentListPresenter presenter;

    public UnbindMerchantObserver(MerchantPaymentListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        CommonResult rsp = (CommonResult) result;
        if (rsp.isSuccess()) {
            // Reloading reuses queryMerchantList, which drives the loading indicator from here on.
            presenter.queryMerchantList();
        } else {
            presenter.view.showFailMessage(rsp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String error) {
        presenter.view.showLoadingView(false);
        presenter.view.showFailMessage(error);
    }
}
