/*
 * Handles one cash-coupon history reply for CashCouponHistoryPresenter, keeping the request so it
 * knows which page it answers. On success the page is merged into the presenter's historyList, and
 * the view gets the raw reply plus the whole list; any error shows a toast and ends load-more.
 */
package app.coupon.history;

import app.base2.BaseObserver;
import com.galviza.palmpay.core.bean.req.QueryCashCouponHistoryReq;
import com.galviza.palmpay.core.bean.rsp.QueryCashCouponHistoryRsp;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public class CashCouponHistorySubscriber extends BaseObserver<QueryCashCouponHistoryRsp> {

    private final CashCouponHistoryPresenter presenter;
    private final QueryCashCouponHistoryReq req;

    public CashCouponHistorySubscriber(CashCouponHistoryPresenter presenter, QueryCashCouponHistoryReq req) {
        this.presenter = presenter;
        this.req = req;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(QueryCashCouponHistoryRsp rsp) {
        if (req.pageNum == 1) {
            presenter.view.showLoadingView(false);
        }

        if (rsp.isSuccess()) {
            if (req.pageNum == 1) {
                // Page one replaces the list rather than appending to it, so reloading does not
                // duplicate rows.
                presenter.historyList.clear();
            }

            if (rsp.data != null && rsp.data.list != null && !rsp.data.list.isEmpty()) {
                // 有数据时把总页数设大，以便继续加载更多
                presenter.view.setTotalPage(1000);
                presenter.historyList.addAll(rsp.data.list);
            } else {
                // An empty page caps the total at its own number: page 3 returning nothing sets
                // the total to 3.
                presenter.view.setTotalPage(req.pageNum);
            }

            presenter.view.showHistoryData(rsp, presenter.historyList);
            presenter.view.stopLoadMore();
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
            presenter.view.stopLoadMore();
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        presenter.view.showLoadingView(false);

        ToastUtils.showLong(errorMsg);
        presenter.view.stopLoadMore();
    }
}
