/*
 * Loads one month of balance-account flow entries for either the merchant or the promoter account,
 * and resolves a payment id to an order number and an order number to a loan id for the view. Both
 * list loaders build the same paged request, derive a disk-cache key from it, and concatenate a
 * cache read ahead of the network call; the network result passes through a CacheWriter under that
 * same key. The two lookups show the loading view, run on IO, deliver on the main thread and
 * register their subscriptions with the base presenter.
 */
package app.coupon.history;

import com.galviza.palmpay.core.base.IBaseView;
import com.galviza.palmpay.core.bean.AccountFlowBean;
import com.galviza.palmpay.core.bean.loan.QueryLoanIdRsp;
import com.galviza.palmpay.core.bean.req.AccountFlowReq;
import com.galviza.palmpay.core.bean.rsp.QueryOrderNoRsp;
import com.galviza.palmpay.ui.mvp.contract.AccountFlowListContract;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.analytics.CacheWriter;
import app.analytics.DiskCache;
import app.merchant.api.ApiClient;
import app.util.CommonUtils;

public class AccountFlowPresenter extends BasePresenter<AccountFlowListContract.View> implements AccountFlowListContract.Presenter {
    /**
     * Shared page buffer; attachView puts a new empty list here, so entries gathered for an
     * earlier view are not reused.
     */
    public List<AccountFlowBean.DataBean.ListBean> billList = new ArrayList<>();

    @Override
    public void attachView(AccountFlowListContract.View view) {
        this.view = (AccountFlowListContract.View) view;
        this.billList = new ArrayList<>();
    }

    @Override
    public void loadBillData(int year, int mouth, String bizType, int pageNum, int pageSize, String balanceAccountNo) {
        // The range runs from the start of the given month to the start of the next one, so the
        // next month's first instant is its upper bound.
        final AccountFlowReq req = new AccountFlowReq();
        long startMillis = CommonUtils.getMonthStartMillis(year, mouth);
        long endMillis = CommonUtils.getMonthStartMillis(year, mouth + 1);
        req.setBeginTime(startMillis);
        req.setEndTime(endMillis);
        req.setPageNum(pageNum);
        req.setPageSize(pageSize);
        req.setAccountId(balanceAccountNo);
        // Only this merchant path sets the merchant flag; the promoter loader leaves it unset.
        req.setMerchantFlag(true);
        // The first page sends total flag 1 and every later page sends 0.
        if (pageNum == 1) {
            req.setTotalFlag(1);
        } else {
            req.setTotalFlag(0);
        }

        // The key is built from the whole request object once every field above has been set.
        String cacheKey = DiskCache.buildKey(req);
        Observable<AccountFlowBean> requestObservable = ApiClient.getInstance().apiService.queryBalanceAccFlow(req)
                .compose(new CacheWriter(cacheKey));

        // only the first page is served from the cache before the network result
        Observable<AccountFlowBean> concat = Observable.concat(CommonUtils.readCacheAsync(
                req.getPageNum() == 1 ? cacheKey : "",
                AccountFlowBean.class), requestObservable);

        // subscribeOn moves both the cache read and the request off the main thread; the observer
        // gets this presenter and the request and runs on the main thread.
        concat.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountFlowListObserver(this, req));
    }

    @Override
    public void loadPromoterBillData(int year, int mouth, String bizType, int pageNum, int pageSize, final String walletId) {
        // Same request as loadBillData but for the promoter wallet: no merchant flag, a different
        // endpoint and a different observer.
        final AccountFlowReq req = new AccountFlowReq();
        long startMillis = CommonUtils.getMonthStartMillis(year, mouth);
        long endMillis = CommonUtils.getMonthStartMillis(year, mouth + 1);
        req.setBeginTime(startMillis);
        req.setEndTime(endMillis);
        req.setPageNum(pageNum);
        req.setPageSize(pageSize);
        req.setAccountId(walletId);
        if (pageNum == 1) {
            req.setTotalFlag(1);
        } else {
            req.setTotalFlag(0);
        }

        String cacheKey = DiskCache.buildKey(req);
        Observable<AccountFlowBean> requestObservable = ApiClient.getInstance().apiService.queryPromoterBalanceAccFlow(req)
                .compose(new CacheWriter(cacheKey));

        Observable<AccountFlowBean> concat = Observable.concat(CommonUtils.readCacheAsync(
                req.getPageNum() == 1 ? cacheKey : "",
                AccountFlowBean.class), requestObservable);

        concat.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountFlowBillObserver(this, req));
    }

    @Override
    public void queryOrderNoByPayId(final String payId) {
        ((AccountFlowListContract.View) view).showLoadingView(true);
        // observeOn comes before subscribeOn here, but the order doesn't matter: the call still
        // starts on IO and results still arrive on the main thread.
        ApiClient.getInstance().apiService
                .queryOrderNoByPayId(payId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        // The raw BaseObserver hands over data as Object, so it is cast to the
                        // order-number response.
                        QueryOrderNoRsp result = (QueryOrderNoRsp) data;
                        ((AccountFlowListContract.View) view).showLoadingView(false);
                        // On success the view gets the order number with the payId it asked about;
                        // the one listed response code shows a short toast, and any other
                        // unsuccessful code ends with nothing more than the loading view being
                        // hidden.
                        if (result.isSuccess()) {
                            ((AccountFlowListContract.View) view).onOrderNoReceived(payId, result.getData().getOrderNo());
                        } else if ("CFRONT_400007".equals(result.getRespCode())) {
                            ToastUtils.showShort("No detail");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base presenter.
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        ((AccountFlowListContract.View) view).showLoadingView(false);
                        // A transport failure also hides the loading view first, then shows the
                        // message.
                        ToastUtils.showLong(errorMessage);
                    }
                });
    }

    @Override
    public void getLoanIdByOrderNo(final String payId, String orderNo) {
        ((AccountFlowListContract.View) view).showLoadingView(true);
        // Only orderNo is sent; payId is handed back unchanged with the loan id so the view can
        // match the result to its entry.
        ApiClient.getInstance().apiService
                .queryLoanIdByOrderNo(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        QueryLoanIdRsp result = (QueryLoanIdRsp) data;
                        ((AccountFlowListContract.View) view).showLoadingView(false);
                        if (result.isSuccess()) {
                            ((AccountFlowListContract.View) view).onLoanIdReceived(payId, result.data.loanId);
                        } else {
                            // Unlike the order-number lookup, every unsuccessful response here
                            // shows the server's message.
                            ToastUtils.showLong(result.getRespMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        ((AccountFlowListContract.View) view).showLoadingView(false);
                        ToastUtils.showLong(errorMessage);
                    }
                });
    }
}
