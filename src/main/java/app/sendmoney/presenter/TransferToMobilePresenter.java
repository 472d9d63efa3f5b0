/*
 * Runs the lookups behind a transfer to a phone number or mobile wallet: the wallet list for a
 * country, the name on a wallet account, the member registered under a phone number, whether any
 * vouchers exist, and the amount limit. Each request subscribes on the RxJava io scheduler,
 * observes on the Android main thread, and passes its subscription to the inherited addDisposable.
 * Replies reach the inherited view only when it is non-null, each kind through its own show
 * method. The voucher count is the exception: the view receives it only as a yes-or-no flag.
 */
package app.sendmoney.presenter;

import com.galviza.palmpay.core.bean.MobileWalletNameReq;
import com.galviza.palmpay.core.bean.MobileWalletNameResp;
import com.galviza.palmpay.core.bean.MobileWalletReq;
import com.galviza.palmpay.core.bean.MobileWalletResp;
import com.galviza.palmpay.core.bean.VoucherCountResp;
import com.galviza.palmpay.core.bean.req.QueryLimitAmountReq;
import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;
import com.galviza.palmpay.send_money.bean.QueryMemberDetailReq;
import com.galviza.palmpay.send_money.contract.TransferToMobileContract;

import app.merchant.api.ApiClient;
import app.base2.BaseObserver;
import app.base2.BasePresenter;
import sendmoney.api.SendMoneyApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TransferToMobilePresenter extends BasePresenter<TransferToMobileContract.IView> implements TransferToMobileContract.IPresenter<TransferToMobileContract.IView> {
    public TransferToMobilePresenter() {
    }

    @Override
    public void queryMobileWalletList(String uniqueCode) {
        // The uniqueCode argument is sent as the request's country code.
        MobileWalletReq req = new MobileWalletReq();
        req.setCountryCode(uniqueCode);
        ApiClient.Holder.INSTANCE.apiService.queryMobileWallets(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object obj) {
                        MobileWalletResp resp = (MobileWalletResp) obj;
                        // A null view drops the wallet list; the response is not stored on the
                        // presenter.
                        if (view != null) {
                            view.showMobileWalletListResp(resp);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.showMobileWalletError(msg);
                        }
                    }
                });
    }

    @Override
    public void queryMobileWalletName(String walletjpCode, String walletAccount) {
        // The walletjpCode argument becomes the request's wallet channel, and walletAccount
        // becomes its mobile number.
        MobileWalletNameReq mobileWalletNameReq = new MobileWalletNameReq();
        mobileWalletNameReq.setWalletChannel(walletjpCode);
        mobileWalletNameReq.setMobile(walletAccount);
        ApiClient.Holder.INSTANCE.apiService.queryMobileWalletName(mobileWalletNameReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object obj) {
                        MobileWalletNameResp resp = (MobileWalletNameResp) obj;
                        if (view != null) {
                            view.showMobileWalletName(resp);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed name lookup reports through showMobileWalletNameError, separate
                        // from showMobileWalletError, which the wallet list uses.
                        if (view != null) {
                            view.showMobileWalletNameError(msg);
                        }
                    }
                });
    }

    @Override
    public void queryMemberDetailByPhone(String phoneNumber) {
        // Member lookup uses the SendMoneyApi service rather than ApiClient, and its callbacks
        // live in MemberDetailObserver.
        SendMoneyApi.SendMoneyApiHolder.instance.apiService
                .queryMemberDetailByPhone(new QueryMemberDetailReq(phoneNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MemberDetailObserver(this));
    }

    @Override
    public void queryVoucherList() {
        // Only a count is requested; the presenter turns it into a show or hide decision for the
        // voucher view.
        ApiClient.Holder.INSTANCE.apiService.queryVoucherListCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object obj) {
                        VoucherCountResp resp = (VoucherCountResp) obj;
                        if (view != null) {
                            // True only when the reply reports success and the count is positive.
                            // Success with data 3 gives true, success with data 0 gives false, and
                            // a count of 5 without success gives false.
                            view.showVoucherView(resp.isSuccess() && resp.data > 0);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            // A failed request hides the voucher view the same way a zero count
                            // does, and the message is not passed on.
                            view.showVoucherView(false);
                        }
                    }
                });
    }

    @Override
    public void queryLimitAmount(QueryLimitAmountReq req) {
        // Same request and callbacks as TransferToBankPresenter.queryLimitAmount; the caller
        // supplies the whole QueryLimitAmountReq.
        ApiClient.Holder.INSTANCE.apiService.queryLimitAmount(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object obj) {
                        // As elsewhere, the cast throws ClassCastException if the service returns
                        // another type.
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
