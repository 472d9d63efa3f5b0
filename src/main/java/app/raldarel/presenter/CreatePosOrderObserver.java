/*
 * Completes the POS deposit order creation begun in PosPayDepositPresenter.createOrder, which
 * shows the loading view first. Both callbacks hide it again. A successful response goes to the
 * view's handleOrder, and a response that reports failure, or an error delivered to onFailure, is
 * shown as a long toast.
 */
package app.raldarel.presenter;

import com.galviza.palmpay.raldarel.bean.rsp.CreatePosDepositOrderRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import io.reactivex.disposables.Disposable;

public class CreatePosOrderObserver extends BaseObserver {
    private final PosPayDepositPresenter presenter;

    public CreatePosOrderObserver(PosPayDepositPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object t) {
        CreatePosDepositOrderRsp rsp = (CreatePosDepositOrderRsp) t;
        presenter.view.showLoadingView(false);
        // isSuccess separates failures carried in the response body from errors that arrive
        // through onFailure.
        if(rsp.isSuccess()){
            presenter.view.handleOrder(rsp);
        }else{
            presenter.view.showLoadingView(false);
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onFailure(String msg) {
        presenter.view.showLoadingView(false);
        ToastUtils.showLong(msg);
    }
}
