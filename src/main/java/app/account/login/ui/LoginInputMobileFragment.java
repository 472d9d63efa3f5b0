/*
 * Lets a user enter a mobile number to log in, fills in a starting number from the hosting
 * LogInActivity or saved preferences, and picks the next login step. Tapping next checks the
 * number, shows loading and asks the account service who owns the current device; onGetDeviceOwner
 * handles that answer. A matching owner number goes to onMobileNumberChecked, which writes the
 * number into the activity's shared fields and opens the password, PIN or SMS step; a different
 * number offers to switch the input to the owner's number. getStyleResId wires listeners on views
 * that getTitleResId looks up, so it depends on those lookups having run first.
 */
package app.account.login.ui;

import account.mvp.presenter.CurrentDeviceOwnerObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.account.bean.CheckUserByNumberRsp;
import com.galviza.palmpay.account.bean.CurrentDeviceOwnerRsp;
import com.galviza.palmpay.account.ui.activity.LogInActivity;
import com.galviza.palmpay.account.ui.mvp.contract.LoginInputMobileContact;
import com.galviza.palmpay.core.bean.config.AppConfig;
import com.galviza.palmpay.core.viewmodel.MobileNumberInputV2View;
import com.blankj.utilcode.util.ToastUtils;

import app.resources3.AccountLayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.account.AccountApi;
import account.mvp.presenter.LoginInputMobilePresenter;
import app.autotrack.AutoTrackEvents;
import app.base2.BasePresenterFragment;
import app.dialog2.ConfirmAlertDialog;
import app.prefs.UserPrefs;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginInputMobileFragment extends BasePresenterFragment<LoginInputMobilePresenter> implements LoginInputMobileContact.View {
    /**
     * View references are set in getTitleResId and cleared in onDestroyView, so code that can run
     * after teardown checks mobileNumberInput for null before using it.
     */
    public TextView nextButton;
    public TextView smsMessageView;

    public MobileNumberInputV2View mobileNumberInput;
    public TextView signUpButton;

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_fragment_login_input_mobile;
    }

    @Override
    public int getStyleResId() {
        // Next runs the same check and device-owner query that handleCheckAppConfigResult starts
        // when it gets a non-null config.
        nextButton.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            queryDeviceOwner();
        });

        signUpButton.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            LogInActivity activity = getLogInActivity();
            if (activity == null) {
                return;
            }

            // A missing input passes an empty string to stripCountryCode; source is only forwarded
            // when non-empty, while extra_data is always set.
            String numberToPass = mobileNumberInput != null ? mobileNumberInput.getMobileNumber() : "";
            Postcard postcard = ARouter.getInstance().build("/account/signup");
            if (!TextUtils.isEmpty(activity.source)) {
                postcard.withString("source", activity.source);
            }
            postcard.withString("_input_number", CommonUtils.stripCountryCode(numberToPass));
            postcard.withString("extra_data", activity.extraData);
            postcard.navigation(activity);
            // The login activity is finished after sign-up starts, so back does not return to this
            // screen.
            activity.finish();
        });

        // Terms and policy both open the shared web view route, each with its own localized title
        // and the same confirm label.
        View tvTerms = rootView.findViewById(ResourceIds.tvTerms);
        tvTerms.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            ARouter.getInstance().build("/main/common_web_view")
                    .withString("linkUrl", "https://h5.wallet.example/#/promoter/NG/t&cs")
                    .withString("extra_title", getString(StringResources.ac_terms_and_conditions))
                    .withString("extra_Btn1Text", getString(StringResources.core_confirm))
                    .navigation();
        });

        View tvPolicy = rootView.findViewById(ResourceIds.tvPolicy);
        tvPolicy.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            ARouter.getInstance().build("/main/common_web_view")
                    .withString("linkUrl", "https://h5.wallet.example/#/register/ng/privacy-policy")
                    .withString("extra_title", getString(StringResources.ac_msg_terms_line23))
                    .withString("extra_Btn1Text", getString(StringResources.core_confirm))
                    .navigation();
        });

        smsMessageView.setVisibility(View.VISIBLE);
        return 0;
    }

    @Override
    public int getTitleResId() {
        smsMessageView = rootView.findViewById(ResourceIds.tvSmsMessage);
        mobileNumberInput = rootView.findViewById(ResourceIds.mobileEditView);
        nextButton = rootView.findViewById(ResourceIds.textViewNext);
        signUpButton = rootView.findViewById(ResourceIds.tvSignUp);
        signUpButton.setVisibility(View.VISIBLE);

        View ivBack = rootView.findViewById(ResourceIds.ivBack);
        ivBack.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            getActivity().onBackPressed();
        });

        // The starting number is chosen in order: the activity's country code plus deviceId when
        // both are set; otherwise, if the full number is still empty, the last saved number, then
        // the activity's mobileNumber; and if it is still empty, the activity's inputNumber as a
        // local number.
        LogInActivity logInActivity = getLogInActivity();
        if (logInActivity != null &&
                !TextUtils.isEmpty(logInActivity.countryCode) &&
                !TextUtils.isEmpty(logInActivity.deviceId)
        ) {
            mobileNumberInput.setCountryLocale(logInActivity.countryCode);
            mobileNumberInput.setMobileNumber(logInActivity.deviceId);
        }

        if (TextUtils.isEmpty(mobileNumberInput.getFullMobileNumber())) {
            String lastPhoneNumber = UserPrefs.getInstance().getLastPhoneNumber();
            String mobileNumber = getLogInActivity().mobileNumber;
            if (!TextUtils.isEmpty(lastPhoneNumber)) {
                mobileNumberInput.setFullMobileNumber(lastPhoneNumber);
            } else if (!TextUtils.isEmpty(mobileNumber)) {
                mobileNumberInput.setFullMobileNumber(mobileNumber);
            }
        }

        if (TextUtils.isEmpty(mobileNumberInput.getFullMobileNumber())
                && logInActivity != null) {
            mobileNumberInput.setMobileNumber(logInActivity.inputNumber);
        }

        // Next starts disabled and is checked again on each entered-number callback and in
        // onResume, so a number filled in here enables it once the fragment resumes.
        nextButton.setEnabled(false);
        mobileNumberInput.setCountryCodeClickListener(v -> AutoTrackEvents.trackViewOnClick(v));
        mobileNumberInput.setOnPhoneNumberEnteredListener((regionCode, number) -> updateNextButtonState());
        // focus the number input
        EditText editText = mobileNumberInput.mobileEditText;
        // mobileEditText may be null, so focus is only requested when it exists.
        if (editText != null) {
            editText.setFocusable(true);
            mobileNumberInput.mobileEditText.setFocusableInTouchMode(true);
            mobileNumberInput.mobileEditText.requestFocus();
        }
        return 0;
    }

    @Override
    public LoginInputMobilePresenter createPresenter() {
        return new LoginInputMobilePresenter();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    /**
     * Returns null when any other activity hosts this fragment.
     */
    public final LogInActivity getLogInActivity() {
        if (activity instanceof LogInActivity) {
            return (LogInActivity) activity;
        }
        return null;
    }

    /**
     * Stores the entered number on the activity and opens the next login step.
     */
    public final void onMobileNumberChecked(boolean hasPin) {
        // Both the activity and the input must still exist, because this runs from a server result
        // that may arrive after the view is gone.
        LogInActivity logInActivity = getLogInActivity();
        if (logInActivity == null) {
            return;
        }

        if (mobileNumberInput == null) {
            return;
        }

        String countryLocale = mobileNumberInput.getCountryLocale();
        String mobileNumber = mobileNumberInput.getMobileNumber();
        // The local number goes into the pending request and deviceId, and the locale into
        // countryCode, only when a request exists; getTitleResId uses that same pair to fill in
        // the input later.
        if (logInActivity.logInReq != null) {
            logInActivity.logInReq.mobileNo = mobileNumber;
            logInActivity.deviceId = mobileNumber;
            logInActivity.countryCode = countryLocale;
        }

        // mobileNumber holds the full number, which is what gets compared with the last saved
        // number below.
        logInActivity.mobileNumber = mobileNumberInput.getFullMobileNumber();
        logInActivity.loginFlag = hasPin;

        // Any SMS token from an earlier attempt is dropped before moving on with this number.
        if (logInActivity.logInReq != null) {
            logInActivity.logInReq.smsToken = null;
        }
        // A number equal to the last saved one skips SMS. If hasPin is true, the password step
        // opens; if false, the PIN step opens. Example: the saved and entered full numbers match
        // and hasPin is false, so showPinFragment runs.
        String recentPhoneNumber = UserPrefs.getInstance().getLastPhoneNumber();
        if (!TextUtils.isEmpty(recentPhoneNumber) && recentPhoneNumber.equals(logInActivity.mobileNumber)) {
            if (hasPin) {
                logInActivity.showPasswordFragment();
            } else {
                logInActivity.showPinFragment();
            }
        } else {
            // Other numbers go to SMS checking. The instanceof test stops a repeated result from
            // pushing a second SMS fragment onto the back stack.
            Fragment currentFragment = logInActivity.getCurrentFragment();
            if (!(currentFragment instanceof LoginSmsFragment)) {
                Fragment fragment = new LoginSmsFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("_open_account", false);
                fragment.setArguments(bundle);
                logInActivity.getSupportFragmentManager().beginTransaction().replace(ResourceIds.fragmentContainer, fragment).addToBackStack(null).commit();
            }
        }
    }

    /**
     * An empty input returns without feedback, an invalid number shows an error on the input, and
     * only a valid number sends the request.
     */
    public final void queryDeviceOwner() {
        if (mobileNumberInput == null) {
            return;
        }

        //输入框为空则返回
        if (TextUtils.isEmpty(mobileNumberInput.getMobileNumber())) {
            return;
        }

        if (!CommonUtils.isValidPhoneNumber(mobileNumberInput.getMobileNumber())) {
            mobileNumberInput.setError(getString(StringResources.ac_invalid_number));
            return;
        }

        // Loading is shown through the presenter's view first. The call runs on the io scheduler,
        // and CurrentDeviceOwnerObserver receives the result on the main thread along with the
        // full number captured at this point.
        LoginInputMobilePresenter presenter = this.presenter;
        String fullMobileNumber = mobileNumberInput.getFullMobileNumber();
        presenter.view.showLoadingView(true);
        AccountApi.SingletonHolder.instance.accountService.queryCurrentDeviceOwnerV2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CurrentDeviceOwnerObserver(presenter, fullMobileNumber));
    }

    public final boolean updateNextButtonState() {
        // Next is enabled only when the input exists and reports a complete number; the same flag
        // is returned to the caller.
        boolean isEnabled = mobileNumberInput != null && mobileNumberInput.isFullNumberEntered();
        nextButton.setEnabled(isEnabled);
        return isEnabled;
    }

    @Override
    public void showLoadingView(boolean show) {
        showLoading2(show);
    }

    @Override
    public void handleCheckAppConfigResult(AppConfig appConfig) {
        // A null config shows the server-unavailable message instead of querying.
        if (appConfig != null) {
            queryDeviceOwner();
        } else {
            ToastUtils.showLong(StringResources.ac_msg_server_unavailable);
        }
    }

    @Override
    public void onCheckMobileNumberResult(CheckUserByNumberRsp.DataBean data) {
        // A null payload is ignored, so the user stays on this screen.
        if (data == null) {
            return;
        }

        onMobileNumberChecked(data.hasPin);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed and views released here; callbacks that arrive later see a null
        // mobileNumberInput and return early.
        nextButton.setOnClickListener(null);
        signUpButton.setOnClickListener(null);

        nextButton = null;
        mobileNumberInput = null;
        signUpButton = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateNextButtonState();
    }

    @Override
    public void onGetDeviceOwner(CurrentDeviceOwnerRsp.DataBean data) {
        // Nothing happens when the view is gone, data is null or memberPhone is empty, so no next
        // step opens in those cases.
        if (mobileNumberInput == null || data == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.memberPhone)) {
            String fullNumber = mobileNumberInput.getFullMobileNumber();
            // The comparison uses the full number string, so login continues only on an exact
            // match.
            if (data.memberPhone.equals(fullNumber)) {
                onMobileNumberChecked(data.hasPin);
            } else {
                // show dialog
                ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(getActivity());
                builder.setTitle(StringResources.core_title_attention);
                // The message shows memberPhone without its first four characters. Update only
                // replaces the input, so the user must tap next again to run the query once more.
                builder.message = getString(StringResources.ac_msg_change_number, data.memberPhone.substring(4));
                builder.setOkButton(StringResources.ac_update, v -> {
                    if (mobileNumberInput != null) {
                        mobileNumberInput.setFullMobileNumber(data.memberPhone);
                    }
                });
                builder.setCancelText(StringResources.ac_no);
                builder.show();
            }
        }
    }
}
