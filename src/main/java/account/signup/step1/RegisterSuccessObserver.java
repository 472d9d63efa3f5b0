/*
 * Receives the user that is fetched after a successful sign-up. A non-null user reloads the app
 * config with loadConfig(true) and opens the registration-success screen with the mobile number. A
 * null user or a failed call shows a failed result on the fragment. Each subscription is handed to
 * the fragment through addDisposable.
 */
package account.signup.step1;

import com.galviza.palmpay.account.ui.activity.RegisterSuccessActivity;
import com.galviza.palmpay.account.ui.fragment.signup.SignUpStep4Fragment;
import com.galviza.palmpay.core.db.entity.User;

import app.base2.BaseObserver;
import app.prefs.AppConfigStore;

import io.reactivex.disposables.Disposable;

public class RegisterSuccessObserver extends BaseObserver {
    public final SignUpStep4Fragment fragment;

    public final String mobileNo;

    public RegisterSuccessObserver(SignUpStep4Fragment fragment, String mobileNo) {
        this.fragment = fragment;
        this.mobileNo = mobileNo;
    }

    @Override
    public void onSuccess(Object o) {
        User user = (User) o;
        if (user != null) {
            AppConfigStore.getInstance().loadConfig(true);
            RegisterSuccessActivity.launch(fragment.getSignUpActivity(), mobileNo);
        } else {
            fragment.showResult(false);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.fragment.addDisposable(d);
    }

    @Override
    public void onFailure(String e) {
        fragment.showResult(false);
    }
}
