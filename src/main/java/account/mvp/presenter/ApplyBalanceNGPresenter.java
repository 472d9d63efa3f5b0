/*
 * Drives a screen that looks up a regular rule and a bank list, sends and verifies a BVN SMS, and
 * checks a name against a BVN token. Each method builds a request, runs the call on the RxJava io
 * scheduler and observes it on the Android main thread, because the results touch the view. Each
 * subscription's Disposable goes to the presenter's addDisposable. The view and the toasts report
 * results, and the loading view and the send-SMS button are turned back on or off depending on the
 * outcome.
 */
package account.mvp.presenter;

import android.text.TextUtils;

import com.galviza.palmpay.account.bean.RegularRuleRsp;
import com.galviza.palmpay.account.bean.VerifyRealNameReq;
import com.galviza.palmpay.account.ui.mvp.contract.ApplyBalanceNGContract;
import com.galviza.palmpay.core.bean.QueryBankListRsp;
import com.galviza.palmpay.core.bean.req.BvnSmsReq;
import com.galviza.palmpay.core.bean.req.BvnVerifyNoTokenReq;
import com.galviza.palmpay.core.bean.req.QueryBankListReq;
import com.galviza.palmpay.core.bean.rsp.BvnSmsRsp;
import com.galviza.palmpay.core.bean.rsp.BvnVerifyNoTokenRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.resources3.StringResources;
import app.account.AccountApi;
import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.merchant.api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ApplyBalanceNGPresenter extends BasePresenter<ApplyBalanceNGContract.View>
        implements ApplyBalanceNGContract.Presenter{


    /**
     * The from flag is not used in the request; it is handed back unchanged with the rule so the
     * view can tell which caller asked.
     */
    @Override
    public void getRegularRule(boolean from) {
        // Loading is shown before subscribing and hidden in both onSuccess and onFailure, so it
        // cannot stay on after either outcome.
        view. showLoadingView(true);
        AccountApi.SingletonHolder.instance
                .accountService
                .getRegularRule(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The cast assumes the service emits a RegularRuleRsp; any other type
                        // would throw ClassCastException here.
                        RegularRuleRsp rsp = (RegularRuleRsp) o;
                        view.showLoadingView(false);
                        view.handleRegularRule(rsp,from);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        view.showLoadingView(false);
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }

    @Override
    public void queryBankList() {
        // The request is always built with the two fixed arguments 1 and 1, so the caller cannot
        // choose them.
        QueryBankListReq req = new QueryBankListReq(1, 1);
        ApiClient.Holder.INSTANCE.apiService.queryBankList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        QueryBankListRsp rsp = (QueryBankListRsp) o;
                        view.handleBankList(rsp);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }

    /**
     * Success is not judged by the response code alone. A successful response that lacks a
     * transactionReference counts as an invalid BVN.
     */
    @Override
    public void sendBvnVerifySms(String bvn, String phoneNumber) {
        BvnSmsReq req = new BvnSmsReq();
        req.phone = phoneNumber;
        req.bvn = bvn;
        ApiClient.Holder.INSTANCE.apiService.bvnSendSmsNoToken(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        BvnSmsRsp rsp = (BvnSmsRsp) o;
                        if (rsp.isSuccess()) {
                            // For an empty or null reference, the BVN error text is shown and the
                            // send button is enabled again so the user can retry. A non-empty
                            // reference is passed to the view instead, and the button is left as
                            // it is.
                            if (TextUtils.isEmpty(rsp.data.transactionReference)) {
                                view.setBvnErrorText(StringResources.ac_msg_invalid_bvn);
                                view.enableSendSmsButton(true);
                            } else {
                                view.setBvnReference(rsp.data.transactionReference);
                            }
                        } else {
                            // When the server rejects the request, its message is shown and the
                            // button is re-enabled.
                            ToastUtils.showLong(rsp.getRespMsg());
                            view.enableSendSmsButton(true);

                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtils.showLong(errorMsg);
                        view.enableSendSmsButton(true);
                    }
                });

    }

    /**
     * Shows loading and then calls the no-token BVN verification. Loading is hidden here only on
     * rejection or failure. On success the view receives the whole response, and this method does
     * not hide the loading view.
     */
    @Override
    public void verifyBvn(BvnVerifyNoTokenReq req) {
        view.showLoadingView(true);
        ApiClient.Holder.INSTANCE.apiService.bvnVerifyNoToken(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        BvnVerifyNoTokenRsp rsp = (BvnVerifyNoTokenRsp) o;
                        if (rsp.isSuccess()) {
                            view.handleVerifyBvnOK(rsp);
                        } else {
                            view.showLoadingView(false);
                            view.handleVerifyBvnError(rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtils.showLong(errorMsg);
                        view.showLoadingView(false);
                    }
                });
    }


    /**
     * Passes the three values straight into a VerifyRealNameReq and subscribes a
     * VerifyRealNameObserver. That observer hides loading and forwards the result, but this method
     * does not show loading first.
     */
    @Override
    public void verifyName(String firstName, String lastName, String bvnToken) {
        // The entered names are checked against the BVN that issued bvnToken.
        VerifyRealNameReq req = new VerifyRealNameReq();
        req.bvnToken = bvnToken;
        req.firstName = firstName;
        req.lastName = lastName;
        AccountApi.SingletonHolder.instance.accountService.verifyRealNameNoToken(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifyRealNameObserver(this));

    }
}
