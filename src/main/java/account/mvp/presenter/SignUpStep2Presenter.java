/*
 * Runs the three network calls behind the second sign-up step: an invitation-code check, the ID
 * identity list and the regular rule. Each call shows the view's loading state, runs on an io
 * thread, delivers on the main thread, and clears the loading state in both its success and
 * failure paths. Each subscription is handed to the BasePresenter through addDisposable. Results
 * go back through the SignUpStep2Contract.View callbacks, so the view must be attached before any
 * of these methods is called.
 */
package account.mvp.presenter;

import android.text.TextUtils;

import com.galviza.palmpay.account.bean.CheckInviteCodeReq;
import com.galviza.palmpay.account.bean.RegularRuleRsp;
import com.galviza.palmpay.account.ui.mvp.contract.SignUpStep2Contract;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.account.IdIdentityListRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.account.AccountApi;
import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.analytics.CacheWriter;
import app.analytics.DiskCache;
import app.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SignUpStep2Presenter extends BasePresenter<SignUpStep2Contract.View> implements SignUpStep2Contract.Presenter {

    /**
     * Returns true only for a null or empty code, and sends no request in that case; any other
     * code starts a request and returns false at once, with the outcome arriving later through
     * handleCheckInvitationCode or a toast.
     */
    @Override
    public boolean checkInvitationCode(String code) {
        if (TextUtils.isEmpty(code)){
            return true;
        }
        CheckInviteCodeReq req = new CheckInviteCodeReq();
        // The request carries the current country locale with the code.
        req.countryCode =MainApplication.getCountryLocale();
        req.invitQrCode = code;

        view.showLoadingView(true);
        AccountApi.SingletonHolder.instance.accountService.checkInviteCode(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonResult>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registers the subscription with the presenter so it can be disposed with
                        // it.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(CommonResult result) {
                        view.showLoadingView(false);
                        view.handleCheckInvitationCode(result);
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showLoadingView(false);
                        // A failed check only shows a toast and does not call the view's handler.
                        ToastUtils.showLong(msg);
                    }
                });
        return false;
    }

    @Override
    public void getIdIdentityList() {
        view.showLoadingView(true);
        // The same key is used to write the network result and to read the cached copy, so a later
        // call can show the last stored list first.
        String key = DiskCache.buildKey("getIdIdentityList1");
        // CacheWriter is composed onto the network call, so the response passes through it before
        // reaching the subscriber.
        Observable api = ApiClient.Holder.INSTANCE.apiService
                .getIdIdentityList("0")
                .compose(new CacheWriter(key));

        // The cached list is emitted first, then the network result.
        Observable.concat(CommonUtils.readCacheAsync(key, IdIdentityListRsp.class), api)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IdIdentityListRsp>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(IdIdentityListRsp rsp) {
                        view.showLoadingView(false);
                        // An emitted response that reports no success and a transport failure both
                        // end in the retry dialog, with the server message or the error text.
                        if (rsp.isSuccess()) {
                            view.handleIdIdentityListRsp(rsp);
                        } else {
                            view.showRetryIdentityListDialog(rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showLoadingView(false);
                        view.showRetryIdentityListDialog(msg);
                    }
                });
    }

    /**
     * isRetryClick is not used here and is passed unchanged to handleRegularRule.
     */
    @Override
    public void getRegularRule(final boolean isRetryClick) {
        view.showLoadingView(true);
        AccountApi.SingletonHolder.instance.accountService.getRegularRule(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RegularRuleRsp>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(RegularRuleRsp rsp) {
                        view.showLoadingView(false);
                        view.handleRegularRule(rsp, isRetryClick);
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showLoadingView(false);
                        // Unlike the identity list, a failure here only shows a toast and offers
                        // no retry dialog.
                        ToastUtils.showLong(msg);
                    }
                });
    }
}
