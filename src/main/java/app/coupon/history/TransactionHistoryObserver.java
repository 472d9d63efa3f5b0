/*
 * Applies one page of transaction history to TransactionHistoryPresenter's transactionList and
 * hands the whole list to the view. The page number comes from the request, while the page count
 * is computed from the response's own total and page size. Both failure paths show a long toast
 * and stop load-more.
 */
package app.coupon.history;

import app.base2.BaseObserver;
import com.galviza.palmpay.core.bean.bill.TransHistoryReq;
import com.galviza.palmpay.core.bean.bill.TransHistoryRsp;
import com.galviza.palmpay.ui.mvp.contract.TransactionHistoryContract;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public class TransactionHistoryObserver extends BaseObserver {

    public final TransactionHistoryPresenter presenter;
    public final TransHistoryReq req;

    public TransactionHistoryObserver(TransactionHistoryPresenter presenter, TransHistoryReq req) {
        super();
        this.presenter = presenter;
        this.req = req;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object result) {
        TransHistoryRsp res = (TransHistoryRsp) result;
        if (res.isSuccess()) {
            TransHistoryRsp.DataBean data = res.data;
            // Uses the response's pageSize, for example total 41 and pageSize 10 give (41 + 9) /
            // 10 = 5 pages.
            int totalPage = (data.total + data.pageSize - 1) / data.pageSize;
            ((TransactionHistoryContract.View) presenter.view).setTotalPage(totalPage);
            // Page 1 replaces earlier results, which covers a refresh or a change of month or tab;
            // higher pages append.
            if (req.pageNum == 1) {
                presenter.transactionList.clear();
            }
            presenter.transactionList.addAll(res.data.list);
            ((TransactionHistoryContract.View) presenter.view).showTransactionData(presenter.transactionList);
            ((TransactionHistoryContract.View) presenter.view).stopLoadMore();
        } else {
            ToastUtils.showLong(res.getRespMsg());
            ((TransactionHistoryContract.View) presenter.view).stopLoadMore();
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showLong(msg);
        ((TransactionHistoryContract.View) presenter.view).stopLoadMore();
    }
}
