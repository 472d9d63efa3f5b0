/*
 * Handles the merchant application state requested by MerchantEntryPresenter. On success it hides
 * the loading view and passes the response and its message to the view without checking isSuccess.
 * On failure it shows the reason, hides loading and switches the view to the unknown-error state.
 */
package merchant.apply.presenter;

import com.galviza.palmpartner.merchant.bean.rsp.MerchantApplicationStateRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class MerchantStateObserver extends BaseObserver {
    public final MerchantEntryPresenter presenter;

    public MerchantStateObserver(MerchantEntryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        MerchantApplicationStateRsp rsp = (MerchantApplicationStateRsp) response;
        presenter.view.showLoadingView(false);
        presenter.view.handleMerchantApplicationStateResult(rsp, rsp.getRespMsg());
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String reason) {
        presenter.view.showLoadingView(false);
        ToastUtils.showLong(reason);
        presenter.view.handleUnknownError();
    }
}
