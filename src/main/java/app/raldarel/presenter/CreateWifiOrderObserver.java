/*
 * Completes the Wi-Fi deposit order creation begun in PalmWifiPayDepositPresenter.createOrder,
 * which shows the loading view first. Both callbacks hide it again. A response whose isSuccess is
 * true goes to handleCreateTellerOrderResult. Otherwise the response's own message appears as a
 * long toast, as does the message passed to onFailure.
 */
package app.raldarel.presenter;

import com.galviza.palmpay.raldarel.bean.rsp.CreateWifiOrderRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import io.reactivex.disposables.Disposable;

public class CreateWifiOrderObserver extends BaseObserver {
    private final PalmWifiPayDepositPresenter presenter;

    public CreateWifiOrderObserver(PalmWifiPayDepositPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object t) {
        CreateWifiOrderRsp rsp = (CreateWifiOrderRsp) t;
        presenter.view.showLoadingView(false);
        if(rsp.isSuccess()){
            presenter.view.handleCreateTellerOrderResult(rsp);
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
