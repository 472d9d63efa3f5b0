/*
 * Handles the supporter application state requested by MerchantEntryPresenter. On success it hides
 * the loading view and passes the response and its message to the view unchecked. Unlike
 * MerchantStateObserver, failure shows no toast; it only hides loading and switches the view to
 * the unknown-error state.
 */
package merchant.apply.presenter;

import com.galviza.palmpay.raldarel.bean.rsp.SupporterApplicationStateRsp;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class SupporterStateObserver extends BaseObserver {

    public final MerchantEntryPresenter presenter;

    public SupporterStateObserver(MerchantEntryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        SupporterApplicationStateRsp rsp = (SupporterApplicationStateRsp) response;
        presenter.view.showLoadingView(false);
        presenter.view.handleSupporterApplicationStateResult(rsp, rsp.getRespMsg());
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String reason) {
        presenter.view.showLoadingView(false);
        presenter.view.handleUnknownError();
    }
}
