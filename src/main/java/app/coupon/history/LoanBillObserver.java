/*
 * Receives one page of loan bills for LoanBillListPresenter, keeping the request so it can compute
 * the page count and tell a first page from later ones. Bills accumulate in the presenter's list,
 * and each path here ends with stopLoadMore so the view's loading state is released.
 */
package app.coupon.history;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.req.QueryLoanListReq;
import com.galviza.palmpay.core.bean.rsp.QueryLoanListRsp;
import com.galviza.palmpay.ui.mvp.contract.LoanBillListContract;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import net.ralmero.callback.SuccessObserver;

public class LoanBillObserver extends SuccessObserver {
    public final LoanBillListPresenter presenter;
    public final QueryLoanListReq request;

    public LoanBillObserver(LoanBillListPresenter presenter, QueryLoanListReq request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void onSuccess(CommonResult result) {
        QueryLoanListRsp rsp = (QueryLoanListRsp) result;
        // Ceiling division: a total of 45 with pageSize 10 gives (45 + 9) / 10 = 5 pages, a total
        // of 0 gives 0; pageSize must be above zero since it is the divisor.
        if (rsp.getData() != null) {
            // round up to whole pages
            int totalPageNumber = (rsp.getData().getTotal() + request.getPageSize() - 1)
                    / request.getPageSize();
            ((LoanBillListContract.View) presenter.view).setTotalPage(totalPageNumber);
            // Page 1 clears the list so a refresh replaces earlier bills, while later pages append
            // to it.
            if (request.getPageNum() == 1) {
                presenter.bills.clear();
            }
            presenter.bills.addAll(rsp.getData().getList());
            ((LoanBillListContract.View) presenter.view).showBillData(presenter.bills);
            ((LoanBillListContract.View) presenter.view).stopLoadMore();
        } else {
            ToastUtils.showShort("server return null");
            ((LoanBillListContract.View) presenter.view).stopLoadMore();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtils.showLong(e.getMessage());
        ((LoanBillListContract.View) presenter.view).stopLoadMore();
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }
}
