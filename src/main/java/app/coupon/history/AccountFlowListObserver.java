/*
 * Merges one page of account flow records into the owning AccountFlowPresenter's billList and
 * shows the accumulated list. A first page clears older entries and updates the income and payout
 * totals, while higher pages only extend the list. Unsuccessful responses and failures toast their
 * message, and all paths call stopLoadMore so the view can accept further load requests.
 */
package app.coupon.history;

import app.base2.BaseObserver;
import com.galviza.palmpay.core.bean.AccountFlowBean;
import com.galviza.palmpay.core.bean.req.AccountFlowReq;
import com.galviza.palmpay.ui.mvp.contract.AccountFlowListContract;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public class AccountFlowListObserver extends BaseObserver {

    public final AccountFlowPresenter presenter;
    public final AccountFlowReq request;

    public AccountFlowListObserver(AccountFlowPresenter presenter, AccountFlowReq request) {
        super();
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Hands the subscription to the presenter's addDisposable so it ends with the presenter.
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object result) {
        AccountFlowBean res = (AccountFlowBean) result;
        if (!res.isSuccess()) {
            ToastUtils.showShort(res.getRespMsg());
            ((AccountFlowListContract.View) presenter.view).stopLoadMore();
        } else {
            // Pages are rounded up, for example total 41 with page size 10 gives (41 + 9) / 10 =
            // 5.
            int totalPage = (res.getData().getTotal() + request.getPageSize() - 1) / request.getPageSize();
            ((AccountFlowListContract.View) presenter.view).setTotalPage(totalPage);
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
