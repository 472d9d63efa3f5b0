/*
 * Handles the promoter account-info reply: on success it stores the balance-account part on the
 * presenter for queryOpenAccount to use and passes the data to the view; refusals and failed calls
 * become a long toast.
 */
package app.coupon.history;

import app.base2.BaseObserver;

import com.galviza.palmpay.core.bean.rsp.AllAccountInfoResp;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public class AccountInfoObserver extends BaseObserver {
    public final HomePresenter presenter;

    public AccountInfoObserver(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        AllAccountInfoResp rsp = (AllAccountInfoResp) result;
        // Nothing is stored or shown once the view is detached.
        if (presenter.view != null) {
            if (rsp.isSuccess()) {
                if (rsp.getData() != null) {
                    // balanceAccountInfo is only replaced when data is present, so a reply without
                    // data keeps the earlier value while the view still receives getData().
                    presenter.balanceAccountInfo = rsp.getData().getBalanceAccInfoPromoter();
                }
                presenter.view.showAccountInfo(rsp.getData());
            } else {
                ToastUtils.showLong(rsp.getRespMsg());
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String error) {
        ToastUtils.showLong(error);
    }
}
