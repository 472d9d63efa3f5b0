/*
 * Receives one page of account flow records for an AccountFlowPresenter and merges it into the
 * presenter's shared billList, which the view then renders. Page 1 replaces the list and also
 * refreshes the income and payout totals; later pages are appended. Every outcome, whether a
 * successful page, an unsuccessful response or a transport failure, ends with stopLoadMore so the
 * view's load-more state is released.
 */
package app.coupon.history;

import app.base2.BaseObserver;
import com.galviza.palmpay.core.bean.AccountFlowBean;
import com.galviza.palmpay.core.bean.req.AccountFlowReq;
import com.galviza.palmpay.ui.mvp.contract.AccountFlowListContract;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public class AccountFlowBillObserver extends BaseObserver {

    public final AccountFlowPresenter presenter;
    public final AccountFlowReq request;

    public AccountFlowBillObserver(AccountFlowPresenter presenter, AccountFlowReq request) {
        super();
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registers the subscription with the presenter so it is disposed together with it.
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object result) {
        AccountFlowBean res = (AccountFlowBean) result;
        if (!res.isSuccess()) {
            ToastUtils.showShort(res.getRespMsg());
            ((AccountFlowListContract.View) presenter.view).stopLoadMore();
        } else {
            // Ceiling division using the request's page size, for example total 45 with page size
            // 20 gives (45 + 19) / 20 = 3 pages.
            int totalPage = (res.getData().getTotal() + request.getPageSize() - 1) / request.getPageSize();
            ((AccountFlowListContract.View) presenter.view).setTotalPage(totalPage);
            // Page 1 means a fresh load, so earlier pages are dropped before the new ones are
            // added.
            if (request.getPageNum() == 1) {
                presenter.billList.clear();
            }
            presenter.billList.addAll(res.getData().getList());
            ((AccountFlowListContract.View) presenter.view).showBillData(presenter.billList);
            ((AccountFlowListContract.View) presenter.view).stopLoadMore();
            if (request.getPageNum() == 1) {
                ((AccountFlowListContract.View) presenter.view).updateTotalAmount(res.getData().getExtData().getInComeAmount(),res.getData().getExtData().getPayOutAmount());
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showShort(msg);
        ((AccountFlowListContract.View) presenter.view).stopLoadMore();
    }
}
