/*
 * Handles the sign-up response for the final sign-up fragment. On success it logs analytics,
 * stores the returned token, then fetches the user, observes it on the main thread and hands the
 * result to RegisterSuccessObserver with the requested mobile number. A failed response or a
 * failed call logs failure analytics, writes the message to the fragment and shows a failed
 * result.
 */
package account.signup.step1;

import com.galviza.palmpay.account.bean.SignUpReq;
import com.galviza.palmpay.account.bean.SignUpRsp;
import com.galviza.palmpay.account.ui.fragment.signup.SignUpStep4Fragment;

import app.analytics.AnalyticsTracker;
import app.base2.BaseObserver;
import app.prefs.UserPrefs;
import app.util.StringBuilderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class SignUpResultObserver extends BaseObserver {
    public final SignUpStep4Fragment fragment;
    public final SignUpReq signUpRequest;

    public SignUpResultObserver(SignUpStep4Fragment fragment, SignUpReq signUpRequest) {
        this.fragment = fragment;
        this.signUpRequest = signUpRequest;
    }

    @Override
    public void onSuccess(Object o) {
        SignUpRsp value = (SignUpRsp) o;
        if (value.isSuccess()) {

            AnalyticsTracker.Holder.INSTANCE.logValueEvent("SIGN_UP_RESULT","success");
            AnalyticsTracker.Holder.INSTANCE.logViewEvent("Signup_Result_Success");

            // The token is saved before fetchUser is subscribed to, so it is already in UserPrefs
            // when the fetch starts.
            UserPrefs.getInstance().setToken(value.getData().getToken());
            StringBuilderUtils.fetchUser()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RegisterSuccessObserver(fragment, signUpRequest.mobileNo));
        } else {
            // Both the server message and the code are copied to the fragment before
            // showResult(false) runs.
            fragment.message = value.getRespMsg();
            fragment.errorCode = value.getRespCode();

            AnalyticsTracker.Holder.INSTANCE.logViewEvent("Signup_Result_Failed");
            AnalyticsTracker.Holder.INSTANCE.logValueEvent("SIGN_UP_RESULT", "fail");
            fragment.showResult(false);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.fragment.addDisposable(d);
    }

    @Override
    public void onFailure(String e) {
        // Unlike the failed-response branch, only message is set here, and errorCode keeps
        // whatever it held before.
        fragment.message = e;
        AnalyticsTracker.Holder.INSTANCE.logViewEvent("Signup_Result_Failed");
        AnalyticsTracker.Holder.INSTANCE.logValueEvent("SIGN_UP_RESULT", "fail");
        fragment.showResult(false);
    }
}
