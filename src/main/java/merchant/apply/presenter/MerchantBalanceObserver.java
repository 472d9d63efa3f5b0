/*
 * Receives the result of opening the merchant balance account and shows the returned data as the
 * merchant identity number. Business failures and errors both switch the view to the merchant
 * failure state, and the subscription is registered with the presenter.
 */
package merchant.apply.presenter;

import com.galviza.palmpay.core.bean.OpenBalanceAccRsp;

import net.ralmero.callback.SuccessObserver;

import io.reactivex.disposables.Disposable;

public class MerchantBalanceObserver extends SuccessObserver {

    private final IdentityNumPresenter presenter;

    public MerchantBalanceObserver(IdentityNumPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(com.galviza.palmpay.core.bean.CommonResult commonResult) {
        OpenBalanceAccRsp rsp = (OpenBalanceAccRsp) commonResult;
        // Only a successful response updates the view; an unsuccessful one reaching onSuccess
        // triggers no callback.
        if (rsp.isSuccess()) {
            presenter.view.showMerchantIdentityNum(rsp.getData());
        }
    }

    @Override
    public void onBusinessFailure(com.galviza.palmpay.core.bean.CommonResult commonResult) {
        presenter.view.queryMerchantIdentityNumFailed();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.view.queryMerchantIdentityNumFailed();
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }
}
