/*
 * Handles the reply to the balance-account open request sent by HomePresenter.queryOpenAccount;
 * every outcome first gives the view its open-account result callback.
 */
package app.coupon.history;

import android.text.TextUtils;

import app.base2.BaseObserver;

import com.galviza.palmpay.core.bean.OpenBalanceAccRsp;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public class OpenAccountObserver extends BaseObserver {
    public final HomePresenter presenter;

    public OpenAccountObserver(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        OpenBalanceAccRsp rsp = (OpenBalanceAccRsp) result;
        presenter.view.showOpenAccountResult();
        // Only a successful reply with a non-empty account number continues to the cash-in screen;
        // anything else shows the response message as a long toast.
        if (rsp.isSuccess() && !TextUtils.isEmpty(rsp.getData())) {
            // The route reads the account number from presenter.balanceAccountInfo: this response's.
            presenter.balanceAccountInfo.setAccountNo(rsp.getData());
            presenter.openCashInInstruction();
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String error) {
        // A failed call also notifies the view before the toast.
        presenter.view.showOpenAccountResult();
        ToastUtils.showLong(error);
    }
}
