/*
 * Loads what the payment selection screen needs: the pay amount, the payment methods, POS
 * availability, the bank list and the transaction limits. It also submits payment by order number.
 * Every request runs on the RxJava IO scheduler, delivers its callbacks on the Android main thread
 * and registers its subscription through addDisposable. queryPaymentMethod can chain two requests:
 * the preview observer calls fetchPaymentMethods. View updates are skipped while view is null.
 */
package payment.presenter;

import com.galviza.palmpay.core.bean.PaymentMethodResp;
import com.galviza.palmpay.core.bean.QueryBankListRsp;
import com.galviza.palmpay.core.bean.payment.PayByOrderReq;
import com.galviza.palmpay.core.bean.payment.PayByOrderResp;
import com.galviza.palmpay.core.bean.payment.PreviewPayInfoReq;
import com.galviza.palmpay.core.bean.req.QueryBankListReq;
import com.galviza.palmpay.core.bean.req.QueryLimitAmountV2Req;
import com.galviza.palmpay.core.bean.req.QueryPosEnableReq;
import com.galviza.palmpay.core.bean.rsp.QueryPosEnableResp;
import com.galviza.palmpay.core.ui.mvp.contract.SelectPaymentContract;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.analytics.CacheWriter;
import app.analytics.DiskCache;
import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SelectPaymentPresenter<T extends SelectPaymentContract.IView> extends BasePresenter<T>
        implements SelectPaymentContract.IPresenter<T> {


    @Override
    public void queryPaymentMethod(PreviewPayInfoReq req) {
        // The loading view is switched on here. In this class and its observers, only failure
        // paths switch it off.
        if (null != view) {
            view.showLoadingView(true);
        }
        // With a request, the preview call runs first, and PreviewPayInfoObserver goes on to
        // fetchPaymentMethods if it succeeds. With null, the preview and the pay amount are
        // skipped and the methods are fetched directly.
        if (null != req) {
            ApiClient.Holder.INSTANCE.apiService.queryNewPreviewPayInfo(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PreviewPayInfoObserver(this));
        } else {
            fetchPaymentMethods();
        }
    }

    /**
     * Public and final because PreviewPayInfoObserver calls it to continue the chain, and
     * subclasses cannot override it.
     */
    public final void fetchPaymentMethods() {
        ApiClient.Holder.INSTANCE.apiService.queryPaymentMethod()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PaymentMethodResp>() {
                    @Override
                    public void onSuccess(PaymentMethodResp paymentMethodResp) {
                        if (null != view) {
                            view.showPaymentMethod(paymentMethodResp);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        if (null != view) {
                            // Failure ends the loading started in queryPaymentMethod. Success
                            // hands the response to showPaymentMethod without touching the loading
                            // view.
                            view.showLoadingView(false);
                            view.showPaymentMethodError(errMsg);
                        }
                    }
                });
    }

    @Override
    public void payByOrderNo(PayByOrderReq req) {
        ApiClient.Holder.INSTANCE.apiService.payByOrderNo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PayByOrderResp>() {
                    @Override
                    public void onSuccess(PayByOrderResp payByOrderResp) {
                        if (null != view) {
                            view.showPayResult(payByOrderResp);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        // Logged before the view check, so the error is recorded even when no view
                        // is attached.
                        LogUtils.e(errMsg);
                        if (null != view) {
                            view.showPayFail(errMsg);
                        }
                    }
                });
    }

    @Override
    public void queryPosEnable(QueryPosEnableReq app) {
        ApiClient.Holder.INSTANCE.apiService.queryPosEnable(app)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QueryPosEnableResp>() {
                    @Override
                    public void onSuccess(QueryPosEnableResp resp) {
                        if (null != view) {
                            // POS is reported as enabled only when the response succeeded and its
                            // data flag is true. For example, a successful response with false
                            // data yields false together with the response message.
                            view.showPosEnable(resp.isSuccess() && resp.isData(), resp.getRespMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        if (null != view) {
                            // A failed request is reported as disabled, with the error text in
                            // place of the response message.
                            view.showPosEnable(false, errMsg);
                        }
                    }
                });
    }

    @Override
    public void queryBankListByCountryCode(String countryCode) {
        QueryBankListReq req = new QueryBankListReq(1);
        // The cache key comes from the request's string form plus a fixed suffix, so requests that
        // print the same share one cache entry.
        String diskKey = DiskCache.buildKey(req + "queryBankList");
        // Only this network branch passes through CacheWriter. concat subscribes to it only after
        // the cache read completes, and an error from the cache read ends the stream before the
        // network call runs.
        Observable<QueryBankListRsp> observableNet = ApiClient.Holder.INSTANCE.apiService
                .queryBankList(req)
                .compose(new CacheWriter(diskKey));

        // Cached list first, then the network result, which is written back to the cache.
        Observable.concat(CommonUtils.readCacheAsync(diskKey, QueryBankListRsp.class), observableNet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QueryBankListRsp>() {
                    @Override
                    public void onSuccess(QueryBankListRsp resp) {
                        // Responses without data are dropped before the view check, so
                        // handleBankList never receives null.
                        if (resp == null) return;
                        if (resp.data == null) return;
                        if (view != null) {
                            view.handleBankList(resp.data);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        // Errors appear as a long toast rather than through the view, so they show
                        // even when no view is attached.
                        ToastUtils.showLong(errMsg);
                    }
                });
    }

    @Override
    public void queryLimitAmount(String transType, String payeeAccountType, String payerAccountType) {
        QueryLimitAmountV2Req queryLimitAmountV2Req = new QueryLimitAmountV2Req();
        // Country and currency come from application-wide settings; only the transaction type and
        // the two account types come from the caller.
        queryLimitAmountV2Req.countryCode = MainApplication.getCountryLocale();
        queryLimitAmountV2Req.currency = MainApplication.getCurrency();
        queryLimitAmountV2Req.transType = transType;
        queryLimitAmountV2Req.payeeAccountType = payeeAccountType;
        queryLimitAmountV2Req.payerAccountType = payerAccountType;

        ApiClient.Holder.INSTANCE.apiService.queryLimitAmountV2(queryLimitAmountV2Req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueryLimitAmountObserver(this));
    }
}
