/*
 * Merges pages of bill replies into the billList of StatementPresenter and refreshes the statement
 * view. It uses its request to compute the page count, to decide whether the list starts over, and
 * to read income and payout totals only for the first page. Every outcome ends load-more.
 */
package app.coupon.history;

import app.base2.BaseObserver;

import com.galviza.palmpay.core.bean.bill.BillReq;
import com.galviza.palmpay.core.bean.bill.BillRsp;
import com.galviza.palmpay.ui.mvp.contract.StatementContract;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public class StatementBillObserver extends BaseObserver<BillRsp> {
    private final StatementPresenter presenter;
    private final BillReq request;

    public StatementBillObserver(StatementPresenter presenter, BillReq request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void onSuccess(BillRsp rsp) {
        // On a business failure the list is left unchanged, a short toast is shown and load-more
        // ends.
        if (rsp.isSuccess()) {
            int total = rsp.getData().getTotal();
            // Ceiling division of total by page size. For example, total 45 with page size 20
            // gives (20 + 45 - 1) / 20 = 64 / 20 = 3 pages, and total 0 gives 0 pages. Page size
            // must be positive, since 0 would divide by zero.
            int totalPageNum = (request.getPageSize() + total - 1) / request.getPageSize();
            ((StatementContract.View) presenter.view).setTotalPage(totalPageNum);
            // Page 1 starts a fresh list, and later pages append, so the list holds pages in the
            // order their replies arrive.
            if (request.getPageNum() == 1) {
                presenter.billList.clear();
            }
            presenter.billList.addAll(rsp.getData().getList());
            ((StatementContract.View) presenter.view).showBillData(presenter.billList);
            ((StatementContract.View) presenter.view).stopLoadMore();
            // Totals are read only for page 1, the only page StatementPresenter sends with
            // totalFlag 1.
            if (request.getPageNum() == 1) {
                ((StatementContract.View) presenter.view).updateTotalAmount(
                        rsp.getData().getExtData().getInComeAmount(), rsp.getData().getExtData().getPayOutAmount());
            }
        } else {

            ToastUtils.showShort(rsp.getRespMsg());
            ((StatementContract.View) presenter.view).stopLoadMore();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String message) {

        ToastUtils.showShort(message);
        ((StatementContract.View) presenter.view).stopLoadMore();
    }
}
