/*
 * Handles the reply to the BVN SMS request from BvnVerifyPresenter, hiding the loading indicator
 * first. A successful reply gives the view its transaction reference, and a rejected one shows the
 * server message as BVN error text. Transport failures only show a toast.
 */
package app.raldarel.presenter;

import com.galviza.palmpay.core.bean.rsp.BvnSmsRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class BvnSmsObserver extends BaseObserver<BvnSmsRsp> {

    public final BvnVerifyPresenter presenter;

    public BvnSmsObserver(BvnVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BvnSmsRsp response) {
        presenter.view.showLoadingView(false);
        if (response.isSuccess()) {
            presenter.view.setTransactionReference(response.data.transactionReference);
        } else {
            presenter.view.setBvnErrorText(response.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String msg) {
        presenter.view.showLoadingView(false);
        ToastUtils.showLong(msg);
    }
}
