/*
 * Updates the transaction history view's income and payout totals from the single-record bill
 * request that TransactionHistoryPresenter issues for a first page. Unsuccessful responses and
 * failures are ignored, so the totals already shown stay as they are.
 */
package app.coupon.history;

import app.base2.BaseObserver;
import com.galviza.palmpay.core.bean.bill.BillRsp;
import com.galviza.palmpay.ui.mvp.contract.TransactionHistoryContract;

import io.reactivex.disposables.Disposable;

public class TotalAmountObserver extends BaseObserver {
    public final TransactionHistoryPresenter presenter;

    public TotalAmountObserver(TransactionHistoryPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registered with the presenter so the request is disposed with it.
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object result) {
        BillRsp res = (BillRsp) result;
        if (res.isSuccess()) {
            ((TransactionHistoryContract.View) presenter.view).updateTotalAmount(res.getData().getExtData().getInComeAmount(), res.getData().getExtData().getPayOutAmount());
        }
    }

    @Override
    public void onFailure(String msg) {

    }
}
