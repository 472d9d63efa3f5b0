/*
 * First PIN-entry screen of sign-up. The Next button stays enabled only while the typed PIN passes
 * PasswordStrength.isExactlyMinLengthNonTrivial. Tapping Next encrypts the PIN into the host
 * SignUpActivity's signUpReq, keeps the plain PIN in signUpExtra for SetPinConfirmFragment to
 * compare against, and adds that fragment above this one with a back-stack entry. Views and
 * listeners are set up inside getTitleResId, and initViews focuses the input after a 500 ms delay.
 */
package account.signup.step1;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import com.galviza.palmpay.account.bean.SignUpReq;
import com.galviza.palmpay.account.ui.activity.SignUpActivity;
import com.galviza.palmpay.account.ui.view.SetPinView;
import com.galviza.palmpay.security.utils.SecurityUtils;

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

/**
 * 设置Pin码界面
 */

public class SetPinFragment extends BaseFragment {
    public TextView headerTitle;
    public TextView nextButton;
    public SetPinView pinView;

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_fragment_signup_set_pin;
    }

    @Override
    public void initViews() {
        // The delayed focus request runs on the main thread. The disposable is registered through
        // the base class's addDisposable.
        addDisposable(Observable.just(true)
                .delay(500, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> pinView.requestInputFocus())
        );
    }

    @Override
    public int getTitleResId() {
        headerTitle = rootView.findViewById(ResourceIds.textViewHeaderTitle);
        pinView = rootView.findViewById(ResourceIds.pinView);
        nextButton = rootView.findViewById(ResourceIds.textViewNext);

        nextButton.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            // Reads the PIN from the view on click and checks it again, rather than relying only
            // on the enabled state of the button.
            String pin = pinView.getPin();
            if(PasswordStrength.isExactlyMinLengthNonTrivial(pin)) {
                SignUpActivity sup = null;
                if(activity instanceof SignUpActivity) {
                    sup = (SignUpActivity) activity;
                }
                if (sup != null) {
                    SignUpReq signUpReq = sup.signUpReq;
                    String enPin = SecurityUtils.encryptPin(pin);
                    signUpReq.pin = enPin;
                    sup.signUpReq = signUpReq;
                    // The unencrypted PIN is kept on the activity only so the confirm screen can
                    // compare against it with equals.
                    sup.signUpExtra = pin;
                    sup.setTitle("");
                    // Guards against adding a second confirm screen, for example after a repeated
                    // tap, while one is already current.
                    if(sup.getCurrentFragment() instanceof SetPinConfirmFragment) return;
                    // push next fragment
                    FragmentManager fm = sup.getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.setCustomAnimations(AnimRes.slide_alpha_in_right, AnimRes.slide_alpha_out_left, AnimRes.slide_alpha_in_left, AnimRes.slide_alpha_out_right);
                    Fragment fragment = new SetPinConfirmFragment();
                    fragment.setArguments(new Bundle());
                    transaction.add(ResourceIds.fragmentContainer, fragment, null);
                    // With the back-stack entry, backing out of the confirm screen returns here
                    // with this fragment's state intact.
                    transaction.addToBackStack((String) null);
                    transaction.commit();
                }
            }
        });
        rootView.findViewById(ResourceIds.ivBack).setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            SignUpActivity sup = null;
            if(activity instanceof SignUpActivity) {
                sup = (SignUpActivity) activity;
            }
            if (sup != null) {
                sup.onBackPressed();
            }
        });
        pinView.setOnPinEnteredListener(pin -> {
            // Input shorter or longer than minLength always disables Next. A full-length PIN
            // enables it only when it passes the non-trivial check.
            if (!TextUtils.isEmpty(pin) && pin.length() == PasswordStrength.minLength) {
                nextButton.setEnabled(PasswordStrength.isExactlyMinLengthNonTrivial(pin));
            } else {
                nextButton.setEnabled(false);
            }
        });
        // Sets the initial button state from any PIN already in the view, so Next is not left
        // enabled before the listener has ever fired.
        nextButton.setEnabled(PasswordStrength.isExactlyMinLengthNonTrivial(pinView.getPin()));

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

    @Override
    public int getStyleResId() {
        // Like the confirm screen, this returns 0 and only sets the header text, and only once
        // headerTitle has been found.
        int title = StringResources.ac_set_pin;
        if (headerTitle != null) {
            headerTitle.setText(title);
        }
        return 0;
    }
}
