/*
 * Second PIN-entry screen of sign-up. Once a full-length PIN is typed, it is compared with the PIN
 * the previous screen stored in the host SignUpActivity's signUpExtra. On a match, the encrypted
 * PIN goes into the activity's shared signUpReq and SignUpStep4Fragment is pushed; on a mismatch,
 * the entry is cleared and an error is shown. Views and listeners are wired in getTitleResId, and
 * initViews focuses the input after a delay. All activity access goes through getSignUpActivity,
 * which returns null for any other host.
 */
package account.signup.step1;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import com.galviza.palmpay.account.bean.SignUpReq;
import com.galviza.palmpay.account.ui.activity.SignUpActivity;
import com.galviza.palmpay.account.ui.fragment.signup.SignUpStep4Fragment;
import com.galviza.palmpay.account.ui.view.SetPinView;
import com.galviza.palmpay.custom_view.PinEntryView;
import com.galviza.palmpay.security.utils.SecurityUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import app.resources3.AccountLayoutRes;
import app.resources3.AnimRes;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.password.PasswordStrength;
import app.base2.BaseFragment;
import app.autotrack.AutoTrackEvents;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SetPinConfirmFragment extends BaseFragment {
    public TextView headerTitle;
    public TextView nextButton;
    public SetPinView pinView;

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_fragment_signup_confirm_pin;
    }

    @Override
    public int getStyleResId() {
        // Sets the header text only if getTitleResId has already looked the view up; otherwise the
        // null check skips it.
        int title = StringResources.ac_set_pin;
        if (headerTitle != null) {
            headerTitle.setText(title);
        }
        return 0;
    }

    @Override
    public void initViews() {
        // Waits 500 ms on a fresh thread, then switches to the main thread, because
        // requestInputFocus touches views. The subscription is handed to addDisposable from the
        // base class.
        addDisposable(Observable.just(true)
                .delay(500, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> pinView.requestInputFocus())
        );
    }

    @Override
    public int getTitleResId() {
        // The view lookups happen here, so pinView and headerTitle stay null until this method
        // runs.
        headerTitle = rootView.findViewById(ResourceIds.textViewHeaderTitle);
        pinView = rootView.findViewById(ResourceIds.pinView);
        nextButton = rootView.findViewById(ResourceIds.textViewNext);

        // The confirm screen has no Next step; the pin-entered listener below drives the whole
        // flow.
        nextButton.setVisibility(View.GONE);
        rootView.findViewById(ResourceIds.ivBack).setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            SignUpActivity sup = getSignUpActivity();
            if (sup != null) sup.onBackPressed();
        });
        pinView.setRulesViewVisibility(View.GONE);
        pinView.setTitle(getString(StringResources.ac_confirm_your_pin));
        pinView.setOnPinEnteredListener(pin -> {
            // Partial or empty input does nothing; only a PIN of exactly
            // PasswordStrength.minLength characters is checked.
            if (!TextUtils.isEmpty(pin) && pin.length() == PasswordStrength.minLength) {
                boolean isEqual;
                try {
                    SignUpActivity signUpActivity = getSignUpActivity();
                    // Compares the stored first PIN with pinView.getPin(), not the listener
                    // argument. A missing host compares against "", so there is no match. A null
                    // signUpExtra throws on equals, and the catch below turns that into a
                    // mismatch.
                    isEqual = (signUpActivity != null ? signUpActivity.signUpExtra : "").equals(pinView.getPin());
                } catch (Exception e) {
                    Log.e(tag, "isEqual: ", e);
                    isEqual = false;
                }
                if (isEqual) {
                    // On a match, the keyboard is hidden before the next screen slides in.
                    KeyboardUtils.hideSoftInput(getActivity());
                    SignUpActivity sup = getSignUpActivity();
                    if (sup != null) {
                        SignUpReq signUpReq = sup.signUpReq;
                        String enPin = SecurityUtils.encryptPin(pin);
                        // Overwrites the encrypted PIN that SetPinFragment already stored with the
                        // encryption of the confirmed PIN.
                        signUpReq.pin = enPin;
                        sup.signUpReq = signUpReq;
                        // Stops a second add of the step-4 screen if the listener fires again
                        // while that screen is already current.
                        if(sup.getCurrentFragment() instanceof SignUpStep4Fragment) return;
                        // push next fragment
                        FragmentManager fm = sup.getSupportFragmentManager();
                        FragmentTransaction transaction = fm.beginTransaction();
                        transaction.setCustomAnimations(AnimRes.slide_alpha_in_right, AnimRes.slide_alpha_out_left, AnimRes.slide_alpha_in_left, AnimRes.slide_alpha_out_right);
                        Fragment fragment = new SignUpStep4Fragment();
                        fragment.setArguments(new Bundle());
                        transaction.add(ResourceIds.fragmentContainer, fragment, null);
                        // The back-stack entry lets back navigation pop step 4 and show this
                        // screen again.
                        transaction.addToBackStack((String) null);
                        transaction.commit();
                    }
                } else {
                    PinEntryView pinEntryView = pinView.pinEntryView;
                    if (pinEntryView != null) {
                        // Clears the typed digits so the user re-enters the whole PIN; the error
                        // text explains why.
                        pinEntryView.clear();
                    }
                    pinView.setError(getString(StringResources.ac_msg_password_not_same));
                }
            }
        });

        return 0;
    }

    public final SignUpActivity getSignUpActivity() {
        // activity is the host field inherited from BaseFragment; the instanceof check also yields
        // null when it is null.
        Activity current = activity;
        return current instanceof SignUpActivity ? (SignUpActivity) current : null;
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
