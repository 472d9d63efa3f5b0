/*
 * First step of PIN creation during login: the user types a PIN, and the Next button stays
 * disabled until PasswordStrength accepts it. On Next, the PIN is stored on the host LogInActivity
 * and ConfirmPinFragment is pushed on top for re-entry. getStyleResId refills the view from the
 * PIN already stored on the activity, so returning from the confirm screen shows the earlier
 * entry. getTitleResId binds the views that getStyleResId and initViews use.
 */
package app.account.login.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import com.galviza.palmpay.account.ui.activity.LogInActivity;
import com.galviza.palmpay.account.ui.view.SetPinView;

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

public class SetPinFragment extends BaseFragment {

    public TextView headerTitle;
    public SetPinView pinView;
    public TextView nextButton;

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_fragment_login_set_pin;
    }

    @Override
    public int getStyleResId() {
        LogInActivity loginActivity = null;
        Activity hostActivity = activity;
        if (hostActivity instanceof LogInActivity) {
            loginActivity = (LogInActivity) hostActivity;
        }

        if (loginActivity != null) {
            pinView.setPin(loginActivity.pin);
        }
        int stringResId = StringResources.ac_set_pin;
        if (headerTitle != null) {
            headerTitle.setText(stringResId);
        }
        return 0;
    }

    @Override
    public void initViews() {

        // Same delayed keyboard opening as the confirm screen: 500 ms on a new thread, then
        // showKeyboard on the main thread, with the subscription handed to addDisposable.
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
        pinView = rootView.findViewById(ResourceIds.pinView);
        nextButton = rootView.findViewById(ResourceIds.textViewNext);
        nextButton.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);

            String pin = pinView.getPin();
            // Re-checks the PIN on click instead of relying on the button state, so only a PIN of
            // exactly the minimum length that PasswordStrength also accepts as non-trivial moves
            // on.
            if (PasswordStrength.isExactlyMinLengthNonTrivial(pin)) {
                LogInActivity loginActivity = null;
                Activity hostActivity = activity;
                if (hostActivity instanceof LogInActivity) {
                    loginActivity = (LogInActivity) hostActivity;
                }

                if (loginActivity != null) {
                    loginActivity.setPin(pin);

                    // Skips the push when the confirm screen is already current, so a second tap
                    // does not stack two confirm fragments.
                    if (!(loginActivity.getCurrentFragment() instanceof ConfirmPinFragment)) {
                        FragmentManager supportFragmentManager = loginActivity.getSupportFragmentManager();
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        Fragment fragment = new ConfirmPinFragment();
                        fragment.setArguments(new Bundle());
                        // Using add rather than replace keeps this fragment under the confirm
                        // screen, and addToBackStack lets back pop the confirm screen to return
                        // here.
                        transaction.add(ResourceIds.fragmentContainer, fragment, null);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }

                }

            }
        });

        rootView.findViewById(ResourceIds.ivBack).setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            getActivity().onBackPressed();
        });

        pinView.setOnPinEnteredListener(pin -> {

            // The button is disabled for any length other than minLength, and at that length the
            // strength rule decides. For example, an entry one digit short keeps Next off whatever
            // the digits are.
            if (TextUtils.isEmpty(pin) ||
                    pin.length() != PasswordStrength.minLength) {
                nextButton.setEnabled(false);
            } else {
                nextButton.setEnabled(PasswordStrength.isExactlyMinLengthNonTrivial(pin));
            }

        });

        // Sets the starting button state from whatever the view already holds, such as a PIN
        // refilled from the activity, before any listener call.
        String pin = pinView.getPin();
        nextButton.setEnabled(PasswordStrength.isExactlyMinLengthNonTrivial(pin));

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
