/*
 * Backs a later sign-up step with five independent requests: the regular-rule lookup, the bank
 * list, sending a BVN verification SMS, verifying a BVN and verifying a real name. Each subscribes
 * an anonymous BaseObserver on the main thread that registers its subscription through
 * addDisposable and forwards the reply to the view. Requests that show the loading view hide it
 * again on both success and failure, while the bank list and BVN SMS requests show none. No state
 * is kept between calls other than the view and the tracked subscriptions.
 */
package account.mvp.presenter;

import android.text.TextUtils;

import app.resources3.StringResources;
import app.account.AccountApi;
import app.merchant.api.ApiClient;
import app.base2.BaseObserver;
import app.base2.BasePresenter;
import com.galviza.palmpay.account.bean.RegularRuleRsp;
import com.galviza.palmpay.account.bean.VerifyRealNameReq;
import com.galviza.palmpay.account.ui.mvp.contract.SignUpStep21Contract;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.QueryBankListRsp;
import com.galviza.palmpay.core.bean.req.BvnSmsReq;
import com.galviza.palmpay.core.bean.req.BvnVerifyNoTokenReq;
import com.galviza.palmpay.core.bean.req.QueryBankListReq;
import com.galviza.palmpay.core.bean.rsp.BvnSmsRsp;
import com.galviza.palmpay.core.bean.rsp.BvnVerifyNoTokenRsp;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SignUpStep21Presenter extends BasePresenter<SignUpStep21Contract.View> implements SignUpStep21Contract.Presenter {
    @Override
    public void getRegularRule(boolean b) {
        view.showLoadingView(true);
        AccountApi.SingletonHolder.instance.accountService
                .getRegularRule(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each anonymous observer calls the presenter's addDisposable, the same
                        // registration the standalone observers make through their presenter
                        // field.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        // isSuccess is not checked here; the whole reply, refused or not, goes to
                        // handleRegularRule.
                        RegularRuleRsp rsp = (RegularRuleRsp) value;
                        view.showLoadingView(false);
                        view.handleRegularRule(rsp, b);
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showLoadingView(false);
                        ToastUtils.showLong(msg);
                    }
                });
    }

    @Override
    public void queryBankList() {
        // The two QueryBankListReq constructor arguments are fixed values, and this request does
        // not show the loading view.
        ApiClient.Holder.INSTANCE.apiService.queryBankList(new QueryBankListReq(1, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        // As with the rule lookup, the whole reply goes to the view without
                        // checking isSuccess; a transport error only shows a toast.
                        QueryBankListRsp rsp = (QueryBankListRsp) value;
                        view.handleBankList(rsp);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showLong(msg);
                    }
                });
    }

    @Override
    public void sendBvnVerifySms(String bvn, String phone) {
        BvnSmsReq req = new BvnSmsReq();
        req.bvn = bvn;
        req.phone = phone;
        ApiClient.Holder.INSTANCE.apiService.bvnSendSmsNoToken(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        BvnSmsRsp rsp = (BvnSmsRsp) value;
                        if (rsp.isSuccess()) {
                            // An accepted reply without a transaction reference is treated like a
                            // failure: the generic send-failure text is shown and the button is
                            // enabled again.
                            if (TextUtils.isEmpty(rsp.data.transactionReference)) {
                                view.setBvnErrorText(StringResources.ac_msg_fail_send_bvn_sms);
                                view.enableSendSmsButton(true);
                            } else {
                                // This is the only path that does not re-enable the send button.
                                view.setBvnReference(rsp.data.transactionReference);
                            }
                        } else {
                            view.setBvnErrorText(rsp.getRespMsg());
                            view.enableSendSmsButton(true);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A transport error shows the fixed send-failure text rather than the
                        // error message msg.
                        view.setBvnErrorText(StringResources.ac_msg_fail_send_bvn_sms);
                        view.enableSendSmsButton(true);
                    }
                });
    }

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
                    public void onSuccess(Object value) {
                        BvnVerifyNoTokenRsp rsp = (BvnVerifyNoTokenRsp) value;
                        view.showLoadingView(false);
                        if (rsp.isSuccess()) {
                            // handleBvnVerifyResult takes a flag and one string, the BVN token on
                            // success and the reply's message on refusal, so the view must read
                            // the string according to the flag.
                            view.handleBvnVerifyResult(true, rsp.bvnToken);
                        } else {
                            view.handleBvnVerifyResult(false, rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A transport error shows a toast and does not call handleBvnVerifyResult
                        // at all.
                        ToastUtils.showLong(msg);
                        view.showLoadingView(false);
                    }
                });
    }

    @Override
    public void verifyRealName(VerifyRealNameReq req) {
        view.showLoadingView(true);
        // Same shape as getRegularRule: loading is shown, hidden on both paths, and the whole
        // CommonResult is passed to handleVerifyRealNameResult without checking isSuccess.
        AccountApi.SingletonHolder.instance.accountService.verifyRealNameNoToken(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        CommonResult rsp = (CommonResult) value;
                        view.showLoadingView(false);
                        view.handleVerifyRealNameResult(rsp);
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showLoadingView(false);
                        ToastUtils.showLong(msg);
                    }
                });
    }
}
