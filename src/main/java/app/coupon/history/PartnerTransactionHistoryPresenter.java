/*
 * Presents a partner's transaction history over a time range, along with an income and payout
 * summary for that range. The history request can first emit a page-1 response from the disk cache
 * and then a network response that is written back to the cache. Results go to static nested
 * observers that reach the view through the presenter's view field, casting it each time. The
 * history list is kept on the presenter and replaced whenever a page 1 response arrives.
 */
package app.coupon.history;

import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.bill.BillReq;
import com.galviza.palmpay.core.bean.bill.BillRsp;
import com.galviza.palmpay.core.bean.bill.TransHistoryPartnerReq;
import com.galviza.palmpay.core.bean.bill.TransHistoryRsp;
import com.galviza.palmpay.ui.mvp.contract.PartnerTransactionHistoryContract;
import com.blankj.utilcode.util.ToastUtils;

import app.analytics.CacheWriter;
import app.analytics.DiskCache;
import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.merchant.api.ApiClient;
import app.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PartnerTransactionHistoryPresenter extends BasePresenter<PartnerTransactionHistoryContract.View> implements PartnerTransactionHistoryContract.Presenter {

    /**
     * Accumulates list rows across pages; TransHistoryObserver clears it when the server reports
     * page 1 and appends for later pages.
     */
    public List<TransHistoryRsp.DataBean.ListBean> transHistory = new ArrayList<>();


    @Override
    public void attachView(PartnerTransactionHistoryContract.View view) {
        this.view = (PartnerTransactionHistoryContract.View) view;
    }

    /**
     * Requests a single-row page with the total flag set; the observer reads only the income and
     * payout amounts from the response's extData.
     */
    @Override
    public void queryAmountSummary(long beginTime, long endTime) {
        BillReq req = new BillReq();
        req.setBeginTime(beginTime);
        req.setEndTime(endTime);
        req.setPageNum(1);
        req.setPageSize(1);
        req.inOutFlag = 0;
        req.setTotalFlag(1);

        ApiClient.getInstance().apiService.getBillsPartner(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AmountSummaryObserver(this));
    }

    @Override
    public void queryTransactionHistoryListPartner(long beginTime, long endTime, int pageNum, int pageSize, String orderSubType, int status) {
        TransHistoryPartnerReq req = new TransHistoryPartnerReq();
        req.beginTime = beginTime;
        req.endTime = endTime;
        req.pageNum = pageNum;
        req.pageSize = pageSize;
        // The sub-type code f3 is sent to the service as 50; a null sub-type leaves transType
        // unset on the request.
        if ("f3".equals(orderSubType)) {
            orderSubType = "50";
        }
        if (orderSubType != null) {
            req.transType = orderSubType;
        }
        // Maps the view's status index to the request's status: 0 to 1, 1 to 2, 2 to 3. Any other
        // index sends null.
        switch (status) {
            case 0:
                req.status = 1;
                break;
            case 1:
                req.status = 2;
                break;
            case 2:
                req.status = 3;
                break;
            default:
                req.status = null;
                break;
        }

        // Built after every field is set, so the key differs by range, page, type and status, and
        // page 1 of each filter has its own cache entry.
        String cacheKey = DiskCache.buildKey(req);
        Observable<TransHistoryRsp> queryServiceObservable = ApiClient.getInstance().apiService.getTransactionHistoryPartner(req)
                .compose(new CacheWriter(cacheKey));
        // only the first page is read from the cache first
        Observable.concat(CommonUtils.readCacheAsync(req.pageNum != 1 ? "" : cacheKey, TransHistoryRsp.class), queryServiceObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TransHistoryObserver(this));
    }

    public static class AmountSummaryObserver extends BaseObserver<BillRsp> {

        private final PartnerTransactionHistoryPresenter presenter;

        public AmountSummaryObserver(PartnerTransactionHistoryPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(BillRsp billRsp) {
            if (billRsp.isSuccess()) {
                ((PartnerTransactionHistoryContract.View) presenter.view).updateAmountSummary(billRsp.getData().getExtData().getInComeAmount(), billRsp.getData().getExtData().getPayOutAmount());
            }
        }

        /**
         * Failures are ignored here, so the summary the view already shows stays as it was.
         */
        @Override
        public void onFailure(String errMsg) {

        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.addDisposable(d);
        }
    }

    /**
     * When the cache holds a response, this observer handles page 1 twice, cached then fresh, and
     * the clear below keeps the second from duplicating rows.
     */
    public static class TransHistoryObserver extends BaseObserver<TransHistoryRsp> {

        private final PartnerTransactionHistoryPresenter presenter;

        public TransHistoryObserver(PartnerTransactionHistoryPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(TransHistoryRsp rsp) {
            ((PartnerTransactionHistoryContract.View) presenter.view).stopLoadMore();
            if (rsp.isSuccess()) {
                // Ceiling division of total by page size: for a total of 23 and a page size of 10,
                // (23 + 9) / 10 gives 3 pages.
                int totalPages = (rsp.data.total + rsp.data.pageSize - 1) / rsp.data.pageSize;
                ((PartnerTransactionHistoryContract.View) presenter.view).updatePage(rsp.data.curPage, totalPages);

                // The decision uses the page number in the response, not the one that was
                // requested.
                if (rsp.data.curPage == 1) {
                    presenter.transHistory.clear();
                }
                presenter.transHistory.addAll(rsp.data.list);
                ((PartnerTransactionHistoryContract.View) presenter.view).updateTransHistoryList(presenter.transHistory);
            } else {
                ToastUtils.showLong(rsp.getRespMsg());
            }
        }

        @Override
        public void onFailure(String errMsg) {
            ToastUtils.showLong(errMsg);
            ((PartnerTransactionHistoryContract.View) presenter.view).stopLoadMore();
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.addDisposable(d);
        }
    }
}
