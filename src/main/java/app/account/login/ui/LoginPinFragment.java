/*
 * Shows a PIN entry screen for login and hands the entered PIN to the hosting LogInActivity, which
 * performs the login. Submission happens either when the PIN reaches PasswordStrength.minLength
 * characters or when next is tapped, and both paths go through submitPin. getTitleResId looks up
 * the views and sets their listeners, and getStyleResId sets texts on those same views, so it
 * depends on getTitleResId having run first.
 */
package app.account.login.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.account.ui.activity.LogInActivity;
import com.galviza.palmpay.account.ui.view.SetPinView;
import com.blankj.utilcode.util.KeyboardUtils;

import app.resources3.AccountLayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseFragment;
import app.password.PasswordStrength;

public class LoginPinFragment extends BaseFragment {
    public TextView titleView;
    public TextView nextButton;
    public TextView forgetPinButton;
    public SetPinView pinView;

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_fragment_login_with_pin;
    }

    @Override
    public int getStyleResId() {
        pinView.setTitle(getString(StringResources.ac_pin_verification));
        titleView.setText(StringResources.ac_input_pin);
        return 0;
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getTitleResId() {
        titleView = rootView.findViewById(ResourceIds.textViewHeaderTitle);
        forgetPinButton = rootView.findViewById(ResourceIds.tvSignUp);
        pinView = rootView.findViewById(ResourceIds.pinView);
        nextButton = rootView.findViewById(ResourceIds.textViewNext);

        nextButton.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            // A tap that CommonUtils.isFastClick reports as a fast click only disables next and
            // does not submit.
            if (CommonUtils.isFastClick()) {
                nextButton.setEnabled(false);
            } else {
                submitPin();
            }
        });

        // The forgot-PIN button is hidden, though its text and reset route are still set. If it is
        // shown and tapped, it passes the activity's full mobile number to the reset route and
        // finishes the login activity.
        forgetPinButton.setVisibility(View.GONE);
        forgetPinButton.setText(StringResources.ac_forget_pin_2);
        forgetPinButton.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            LogInActivity logInActivity = null;
            if (activity instanceof LogInActivity) {
                logInActivity = (LogInActivity) activity;
            }
            if (logInActivity != null) {
                ARouter.getInstance().build("/account/resetpin")
                        .withString("extra_title", getString(StringResources.ac_forget_pin_2))
                        .withString("extra_data", logInActivity.mobileNumber)
                        .navigation();
                logInActivity.finish();
            }
        });

        View ivBack = rootView.findViewById(ResourceIds.ivBack);
        ivBack.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            getActivity().onBackPressed();
        });
        pinView.init();
        pinView.setRulesViewVisibility(View.GONE);
        pinView.setOnPinEnteredListener(pin -> {
            // Submission is automatic once the PIN has exactly minLength characters; a shorter or
            // empty PIN keeps next disabled. Example: with a minLength of n, entering the nth
            // digit hides the keyboard and submits.
            if(!TextUtils.isEmpty(pin) && pin.length() == PasswordStrength.minLength){
                KeyboardUtils.hideSoftInput(getActivity());
                submitPin();
            }else{
                nextButton.setEnabled(false);
            }
        });
        return 0;
    }

    public final void submitPin() {
        // Does nothing once the views are gone. Next is disabled before logging in to block repeat
        // taps, and only a LogInActivity host receives the PIN.
        if (nextButton != null) {
            nextButton.setEnabled(false);
            LogInActivity logInActivity = null;
            if (activity instanceof LogInActivity) {
                logInActivity = (LogInActivity) activity;
            }

            if (logInActivity != null) {
                logInActivity.setPin(pinView.getPin());
                logInActivity.logIn();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
