/*
 * Runs three lookups for a transfer to a bank account: the holder's name for a bank code and
 * account number, the bank list, and the amount limit. Requests run on the io scheduler, report to
 * the inherited view on the Android main thread, and register each subscription through
 * addDisposable. The bank list pairs a disk cache with the network: cached data is emitted first,
 * then the network reply, which passes through CacheWriter under the same key, so the view may be
 * given the list twice.
 */
package app.sendmoney.presenter;

import com.galviza.palmpay.core.bean.QueryBankListRsp;
import com.galviza.palmpay.core.bean.req.QueryBankListReq;
import com.galviza.palmpay.core.bean.req.QueryBankcardUserNameReq;
import com.galviza.palmpay.core.bean.req.QueryLimitAmountReq;
import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;
import com.galviza.palmpay.send_money.contract.TransferToBankContract;
import com.blankj.utilcode.util.LogUtils;

import app.analytics.CacheWriter;
import app.analytics.DiskCache;
import app.merchant.api.ApiClient;
import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TransferToBankPresenter extends BasePresenter<TransferToBankContract.IView> implements TransferToBankContract.IPresenter<TransferToBankContract.IView> {
    public TransferToBankPresenter() {
    }

    @Override
    public void queryBankAccountInfo(String bankCode, String bankAccountNum) {
        // The account name reply is handled by BankAccountInfoObserver, which calls
        // showBankAccountInfo or queryBankAccountInfoError.
        ApiClient.Holder.INSTANCE.apiService.queryBankcardUserName(new QueryBankcardUserNameReq(bankCode, bankAccountNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BankAccountInfoObserver(this));
    }

    @Override
    public void queryBankListByCountryCode(String countryCode) {
        // The request uses fixed arguments; countryCode does not reach it and only shapes the
        // cache key.
        QueryBankListReq req = new QueryBankListReq(6, 1);
        // The cache read below and the CacheWriter both use this key, so they work on the same
        // entry for a given country code.
        final String key = DiskCache.buildKey(countryCode, "queryBankList");
        // Observable.concat subscribes to this network source only after the cache source
        // completes; if the cache source errors, concat stops and the network request is never
        // made.
        final Observable queryBankListRspObservable = ApiClient.Holder.INSTANCE.apiService.queryBankList(req)
                .compose(new CacheWriter(key));

        // Cached bank list first, then the network result
        Observable.concat(CommonUtils.readCacheAsync(key, QueryBankListRsp.class), queryBankListRspObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object obj) {
                        // Called once per item, so a cached list followed by the network list
                        // produces two showQueryBankList calls in that order.
                        QueryBankListRsp queryBankListRsp = (QueryBankListRsp) obj;
                        if (view != null) {
                            view.showQueryBankList(queryBankListRsp);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Errors are logged before the view check, so they are recorded even with
                        // no view.
                        LogUtils.e(msg);
                        if (view != null) {
                            view.queryBankListError(msg);
                        }
                    }
                });
    }

    @Override
    public void queryLimitAmount(QueryLimitAmountReq req) {
        // Mirrors TransferToMobilePresenter.queryLimitAmount, with the same service call and the
        // same callbacks, showLimitAmount and showLimitAmountError.
        ApiClient.Holder.INSTANCE.apiService.queryLimitAmount(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object obj) {
                        QueryLimitAmountResp resp = (QueryLimitAmountResp) obj;
                        if (view != null) {
                            view.showLimitAmount(resp);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.showLimitAmountError(msg);
                        }
                    }
                });
    }
}
