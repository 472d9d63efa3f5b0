/*
 * Second step of PIN creation during login: the user re-types the PIN chosen on the set-PIN
 * screen, and it is checked against the copy kept on the host LogInActivity. getTitleResId binds
 * the header and PIN view and wires the listeners, and initViews opens the keyboard after a short
 * delay. A match encrypts the PIN into the activity's login request and starts the login. A
 * mismatch clears the entry and shows an error.
 */
package app.account.login.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.galviza.palmpay.account.ui.activity.LogInActivity;
import com.galviza.palmpay.account.ui.view.SetPinView;
import com.galviza.palmpay.security.utils.SecurityUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseFragment;
import app.password.PasswordStrength;
import app.resources3.AccountLayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringResources;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ConfirmPinFragment extends BaseFragment {
    public TextView headerTitle;
    public SetPinView pinView;

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_fragment_login_confirm_pin;
    }

    @Override
    public int getStyleResId() {
        int stringResId = StringResources.ac_set_pin;
        // Guarded because headerTitle is only assigned in getTitleResId; until then it is null and
        // the title is left as inflated.
        if (headerTitle != null) {
            headerTitle.setText(stringResId);
        }
        return 0;
    }

    @Override
    public void initViews() {

        // Opens the keyboard 500 ms after initViews: the delay runs on a new thread, and
        // showKeyboard is switched back to the main thread for the view call. The subscription is
        // handed to addDisposable.
        Disposable disposable = Observable.just(true)
                .delay(500, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(a -> {
                    pinView.showKeyboard();
                });
        addDisposable(disposable);
    }

    @Override
    public int getTitleResId() {
        headerTitle = rootView.findViewById(ResourceIds.textViewHeaderTitle);
        rootView.findViewById(ResourceIds.ivBack).setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            getActivity().onBackPressed();
        });


        pinView = rootView.findViewById(ResourceIds.pinView);
        // Hides the rules panel; strength is enforced on the set-PIN screen's Next button, and
        // this screen only compares.
        pinView.setRulesViewVisibility(View.GONE);
        pinView.setTitle(getString(StringResources.ac_confirm_your_pin));
        pinView.setOnPinEnteredListener(pin -> {

            // Partial input is ignored: nothing happens until exactly PasswordStrength.minLength
            // characters are entered, so no error shows while typing.
            if (TextUtils.isEmpty(pin) ||
                    pin.length() != PasswordStrength.minLength) {
                return;
            }

            boolean isPinSame = false;
            try {
                LogInActivity loginActivity = null;
                // If the host is not a LogInActivity, the stored PIN becomes the empty string,
                // which cannot equal a full-length entry, so the mismatch branch runs.
                Activity hostActivity = activity;
                if (hostActivity instanceof LogInActivity) {
                    loginActivity = (LogInActivity) hostActivity;
                }
                String newPin = loginActivity != null ? loginActivity.pin : "";
                // Compares against the view's current text rather than the callback argument;
                // calling equals on the stored side makes a null from getPin a mismatch.
                isPinSame = newPin.equals(pinView.getPin());
            } catch (Exception e) {
                // Any exception while reading the PINs is logged and counts as a mismatch, since
                // isPinSame stays false.
                Log.e(tag, "isEqual: ", e);
            }


            if (isPinSame) {
                KeyboardUtils.hideSoftInput(getActivity());
                LogInActivity loginActivity = null;
                Activity hostActivity = activity;
                if (hostActivity instanceof LogInActivity) {
                    loginActivity = (LogInActivity) hostActivity;
                }
                if (loginActivity != null) {
                    // Only the encrypted form of the PIN is placed on the shared login request
                    // before logIn is called.
                    loginActivity.logInReq.pin = SecurityUtils.encryptPin(pin);
                    loginActivity.logIn();
                }

            } else {
                // Clears the entry so the user retypes from the start; the error is shown on the
                // same view.
                if (pinView.pinEntryView != null) {
                    pinView.pinEntryView.clear();
                }
                pinView.setError(getString(StringResources.ac_msg_password_not_same));
            }

        });
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
