/*
 * Drives the first sign-up screen. It collects the mobile number with an SMS code, first and last
 * name, birthday, gender and an optional invitation code, validates them, and asks the presenter
 * for an SMS token. Views are bound in getTitleResId and wired in getStyleResId, and initViews
 * then fetches the name rules that validateNames needs. Form values live in the hosting
 * SignUpActivity's signUpReq: onPause writes them there through saveFormToActivity, and onResume
 * reads them back. Submission runs through onTextViewSignUpClicked and may pause for the name
 * rules, the app config or an invitation-code check, whose results return through the handle
 * callbacks.
 */
package account.signup.step1;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.account.bean.CheckInviteCodeReq;
import com.galviza.palmpay.account.bean.RegularRuleRsp;
import com.galviza.palmpay.account.bean.SignUpReq;
import com.galviza.palmpay.account.bean.SmsActionReq;
import com.galviza.palmpay.account.bean.SmsActionRsp;
import com.galviza.palmpay.account.ui.activity.SignUpActivity;
import com.galviza.palmpay.account.ui.mvp.contract.SignUpInputNumberContract;
import com.galviza.palmpay.account.ui.view.GenderView;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.viewmodel.MobileNumberInputV3View;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.CommonUtils;
import app.account.AccountApi;
import app.autotrack.AutoTrackEvents;
import app.analytics.AnalyticsTracker;
import app.analytics.DisplayUtils;
import app.base2.BasePresenterFragment;
import app.base2.MainApplication;
import app.dialog2.ConfirmAlertDialog;
import app.dialog2.SingleDatePickDialog;
import app.merchant.api.ApiClient;
import app.prefs.AppConfigStore;
import app.resources3.AccountLayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.util.StringBuilderUtils;
import account.mvp.presenter.AppConfigObserver;
import account.mvp.presenter.CheckInviteCodeObserver;
import account.mvp.presenter.SignUpInputNumberPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SignUpStep1Fragment2 extends BasePresenterFragment implements SignUpInputNumberContract.View, TextWatcher {
    public TextView headerTitle;
    public MobileNumberInputV3View mobileInput;
    public TitleEditView invitationCodeInput;
    public TextView signUpButton;
    public TextView loginText;
    public TitleEditView birthdayInput;
    public View invitationCodeContainer;
    public TextView invitationCodeText;
    /**
     * Name rules from the presenter. This stays null until handleRegularRule gets a successful
     * response, and validateNames iterates it without a null check.
     */
    public List<RegularRuleRsp.DataBean> regularRules;
    public GenderView genderView;
    public TitleEditView firstNameInput;
    public TitleEditView lastNameInput;

    @Override
    public IBasePresenter createPresenter() {
        return new SignUpInputNumberPresenter();
    }

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_fragment_signup_step1_ng;
    }

    /**
     * Uses mobileInput and birthdayInput, which are only assigned in getTitleResId, so that method
     * has to run first. It restores a saved number split into country code and local part, opens
     * the date picker for the birthday, and registers this fragment as text watcher so each edit
     * re-evaluates the submit button. The 0 return carries no style.
     */
    @Override
    public int getStyleResId() {
        SignUpReq signUpReq = null;
        SignUpActivity activity = getSignUpActivity();
        if (activity != null) {
            signUpReq = activity.signUpReq;
        }
        if (signUpReq != null) {
            if (!TextUtils.isEmpty(signUpReq.mobileNo)) {
                mobileInput.setCountryCode(CommonUtils.parseBankPrefix(signUpReq.mobileNo));
                mobileInput.setMobileNumber(CommonUtils.stripCountryCode(signUpReq.mobileNo));
            }
        }

        // The picker's chosen Calendar is kept as the view's tag, and getBirthdayCalendar and
        // formatBirthday both read it back from there.
        birthdayInput.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);

            SingleDatePickDialog dialog = new SingleDatePickDialog(getContext());
            dialog.setOnDismissListener(view -> {
                birthdayInput.setTag(dialog.getDate());
                birthdayInput.setEditText(formatBirthday());
            });
            dialog.show();
            // The 18 to 100 year range matches the inclusive age bounds that
            // onTextViewSignUpClicked enforces.
            dialog.setYearRange(18, 100);
            dialog.setDate(getBirthdayCalendar());
        });
        this.birthdayInput.extraTextWatcher = this;
        this.firstNameInput.extraTextWatcher = this;
        this.lastNameInput.extraTextWatcher = this;
        mobileInput.getEditTextSmsCode().addTextChangedListener(this);
        updateSubmitButton();
        return 0;
    }
    /**
     * Binds the views from rootView and attaches their click handlers; the 0 return carries no
     * title. getSignUpActivity() is dereferenced directly further down, so the fragment must be
     * hosted by a SignUpActivity when this runs.
     */
    @Override
    public int getTitleResId() {
        this.headerTitle = rootView.findViewById(ResourceIds.textViewHeaderTitle);
        birthdayInput = rootView.findViewById(ResourceIds.inputBirthday);
        genderView = rootView.findViewById(ResourceIds.genderView);
        firstNameInput = rootView.findViewById(ResourceIds.inputFirstName);
        lastNameInput = rootView.findViewById(ResourceIds.inputLastName);
        mobileInput = rootView.findViewById(ResourceIds.mobileEditView);
        invitationCodeInput = rootView.findViewById(ResourceIds.inputInvitationCode);
        invitationCodeText = rootView.findViewById(ResourceIds.tvInvitationCode);
        invitationCodeContainer = rootView.findViewById(ResourceIds.viewInvitationCode);
        signUpButton = rootView.findViewById(ResourceIds.textViewSignUp);
        loginText = rootView.findViewById(ResourceIds.tvLogin);
        loginText.setVisibility(View.VISIBLE);
        signUpButton.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            onTextViewSignUpClicked();
        });
        loginText.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            SignUpActivity activity = getSignUpActivity();
            if (activity != null) {
                // Passes the typed local number to the login screen, or an empty string when the
                // input is gone.
                String numberInput = mobileInput != null ? mobileInput.getMobileNumber() : "";
                activity.navigateToLogin(numberInput);
            }
        });
        // Tapping the invitation prompt swaps it for the input field. Nothing here switches it
        // back.
        invitationCodeText.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            invitationCodeText.setVisibility(View.GONE);
            invitationCodeInput.setVisibility(View.VISIBLE);
        });

        // Both legal links open the shared web view route, each with its own title and the same
        // confirm-button text.
        rootView.findViewById(ResourceIds.tvTerms).setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            ARouter.getInstance().build("/main/common_web_view")
                    .withString("linkUrl", "https://h5.wallet.example/#/promoter/NG/t&cs")
                    .withString("extra_title", getString(StringResources.ac_terms_and_conditions))
                    .withString("extra_Btn1Text", getString(StringResources.core_confirm))
                    .navigation();
        });

        rootView.findViewById(ResourceIds.tvPolicy).setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            ARouter.getInstance().build("/main/common_web_view")
                    .withString("linkUrl", "https://h5.wallet.example/#/register/ng/privacy-policy")
                    .withString("extra_title", getString(StringResources.ac_msg_terms_line23))
                    .withString("extra_Btn1Text", getString(StringResources.core_confirm))
                    .navigation();
        });

        mobileInput.setCountryCodeClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
        });
        mobileInput.setOnPhoneNumberEnteredListener((options, s) -> updateSubmitButton());
        // Sending a code first asks the presenter to check the full number, carrying the voice or
        // text choice passed in by the view. updateSendSmsButton is the callback that toggles the
        // send button.
        mobileInput.setSendCodeListener(voiceSms -> {
            SmsActionReq req = new SmsActionReq();
            req.businessType = 4;
            req.phoneNo = getFullMobileNumber();
            req.voiceSms = voiceSms;
            req.codeCount = 4;
            ((SignUpInputNumberPresenter) presenter).checkNumberRegistered(req);
        });
        // The number saved in signUpReq takes priority; only when it is empty does the activity's
        // inputNumber fill the field.
        mobileInput.setFullMobileNumber(getSignUpActivity().signUpReq.mobileNo);
        if (TextUtils.isEmpty(mobileInput.getFullMobileNumber())) {
            mobileInput.setMobileNumber(getSignUpActivity().inputNumber);
        }

        rootView.findViewById(ResourceIds.ivBack)
                .setOnClickListener(v -> {
                    AutoTrackEvents.trackViewOnClick(v);
                    SignUpActivity activity = getSignUpActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                });
        rootView.findViewById(ResourceIds.tvCS)
                .setOnClickListener(v -> StringBuilderUtils.navigate(v, "/main/callme"));
        int titleRes = StringResources.ac_sign_up;
        if (headerTitle != null) {
            headerTitle.setText(titleRes);
        }
        return 0;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Country config follows the country picked in the mobile input. getRegularRule(false)
        // loads the name rules without continuing into sign-up.
        MainApplication.updateCountryConfig(mobileInput.getCountryLocale());
        ((SignUpInputNumberPresenter) presenter).getRegularRule(false);
    }

    /**
     * Null when the host activity is not a SignUpActivity, which includes the case where no
     * activity is attached.
     */
    public final SignUpActivity getSignUpActivity() {
        Activity activity = this.activity;
        if (activity instanceof SignUpActivity) {
            return (SignUpActivity) activity;
        } else {
            return null;
        }
    }

    /**
     * Save all form fields to registration data model.
     */
    public final void saveFormToActivity() {
        // Nothing is written when there is no host or the full number is empty, so an incomplete
        // form leaves the earlier values in signUpReq untouched.
        SignUpActivity activity = getSignUpActivity();
        if (activity == null) {
            return;
        }
        String mobileNumber = getFullMobileNumber();
        if (TextUtils.isEmpty(mobileNumber)) {
            return;
        }
        SignUpReq signUpReq = activity.signUpReq;
        signUpReq.gender = String.valueOf(genderView.getGender());
        // The birthday is stored only when the field shows text. It is written as yyyy-MM-dd with
        // an English locale, which is the layout onResume splits on '-'.
        if (!TextUtils.isEmpty(birthdayInput.getEditText())) {
            signUpReq.birthday = TimeUtils.date2String(getBirthdayCalendar().getTime(),
                            new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
        }
        signUpReq.firstName = getFirstName();
        signUpReq.lastName = getLastName();
        signUpReq.mobileNo = mobileNumber;
        signUpReq.invitQrCode = getInvitationCode();
        activity.signUpReq = signUpReq;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onPause() {
        // Saving before super.onPause keeps the values in the activity's signUpReq, where onResume
        // restores them.
        saveFormToActivity();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        SignUpActivity activity = getSignUpActivity();
        if (activity == null) {
            return;
        }
        SignUpReq signUpReq = activity.signUpReq;

        // Parses the stored yyyy-MM-dd string back into a Calendar tag. For example, a month field
        // of 7 gives Calendar.MONTH 6, because Calendar months start at 0, and a month of 0 or
        // less leaves month 0. Fields parsed before a failure keep their values, and the rest stay
        // at year 2000, month 0 and day 1.
        if (!TextUtils.isEmpty(signUpReq.birthday)) {
            LinearLayout birthdayView = birthdayInput;
            String stringDate = signUpReq.birthday;
            int year = 2000;
            int month = 0;
            int day = 1;
            if (!TextUtils.isEmpty(stringDate)) {
                try {
                    String[] result = stringDate.split("-");
                    year = Integer.parseInt(result[0]);
                    int parsedMonth = Integer.parseInt(result[1]);
                    if (parsedMonth > 0) {
                        month = parsedMonth - 1;
                    }
                    day = Integer.parseInt(result[2]);
                } catch (Exception e) {
                    Log.e(tag, "parseDate: " , e);
                }
            }
            Calendar cal = Calendar.getInstance();
            // clear() drops the current time, so only year, month and day are set and the time of
            // day is zero.
            cal.clear();
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_MONTH, day);
            birthdayView.setTag(cal);
            this.birthdayInput.setEditText(formatBirthday());
        }

        if (!TextUtils.isEmpty(signUpReq.firstName)) {
            firstNameInput.setEditText(signUpReq.firstName);
        }

        if (!TextUtils.isEmpty(signUpReq.lastName)) {
            lastNameInput.setEditText(signUpReq.lastName);
        }

        if (!TextUtils.isEmpty(signUpReq.mobileNo)) {
            mobileInput.setFullMobileNumber(signUpReq.mobileNo);
        }
    }

    /**
     * Formats the birthday as dd/MM/yyyy for display, while saveFormToActivity stores it in a
     * different layout, yyyy-MM-dd.
     */
    public final String formatBirthday() {
        return TimeUtils.date2String(getBirthdayCalendar().getTime(),
                        new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH));
    }

    public final String getFirstName() {
        return firstNameInput != null ? firstNameInput.getEditText() : "";
    }

    public final String getLastName() {
        return lastNameInput != null ? lastNameInput.getEditText() : "";
    }

    /**
     * First rejects names that are equal ignoring case, such as 'Ada' and 'ADA'. It then applies
     * each rule to both names in order: a rule with pass true requires a regex match, and one with
     * pass false forbids it. The first failure puts rule.msg on that field and stops. regularRules
     * must be non-null when this runs.
     */
    public final boolean validateNames() {
        String firstName = getFirstName();
        String lastName = getLastName();
        if (firstName.equalsIgnoreCase(lastName)) {
            lastNameInput.setError(getString(StringResources.ac_msg_name_can_not_same));
            return false;
        }
        for (RegularRuleRsp.DataBean rule : regularRules) {
            if (RegexUtils.isMatch(rule.rule, firstName)) {
                if (!rule.pass) {
                    firstNameInput.setError(rule.msg);
                    return false;
                }
            } else {
                if (rule.pass) {
                    firstNameInput.setError(rule.msg);
                    return false;
                }
            }

            if (RegexUtils.isMatch(rule.rule, lastName)) {
                if (!rule.pass) {
                    lastNameInput.setError(rule.msg);
                    return false;
                }
            } else {
                if (rule.pass) {
                    lastNameInput.setError(rule.msg);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Upper-cases the code, so 'ab12' is sent as 'AB12'. It returns an empty string when the field
     * is missing or blank, and that empty value skips the invite check.
     */
    public final String getInvitationCode() {
        String inviCode = "";
        if (invitationCodeInput != null) {
            String editText = invitationCodeInput.getEditText();
            if (!TextUtils.isEmpty(editText)) {
                inviCode = editText.toUpperCase();
            }
        }
        return inviCode;
    }

    /**
     * Each guard stops submission at the first failure. Without rules, the presenter is asked to
     * fetch them with needSignUp true, and handleRegularRule re-enters this method when it is
     * called with that flag.
     */
    public final void onTextViewSignUpClicked() {
        if (regularRules == null) {
            ((SignUpInputNumberPresenter) presenter).getRegularRule(true);
            return;
        }
        if (!validateNames()) {
            return;
        }
        Calendar birthday = getBirthdayCalendar();
        int age = DisplayUtils.calculateAge(birthday);
        // The age bounds are inclusive: 18 and 100 pass, while 17 or 101 fail. With no birthday
        // picked, the default from getBirthdayCalendar is checked.
        if (age < 18 || age > 100) {
            birthdayInput.setError(getString(StringResources.ac_msg_invalid_age));
            return;
        }
        if (mobileInput == null) {
            return;
        }
        // Only the local part of the number is validated here, not the country code.
        if (!CommonUtils.isValidPhoneNumber(mobileInput.getMobileNumber())) {
            ToastUtils.showLong(StringResources.ac_invalid_number);
            return;
        }

        AnalyticsTracker.Holder.INSTANCE.logClickEvent("Registration_click_SignUp");
        SignUpInputNumberPresenter signUpPresenter = (SignUpInputNumberPresenter) presenter;
        boolean isAppConfig = false;
        // When the config is missing, this click only starts the fetch. isAppConfig stays false,
        // so neither branch below runs in this call.
        if (AppConfigStore.getInstance().getConfig() != null) {
            isAppConfig = true;
        } else {
            // App config not loaded yet: fetch it
            signUpPresenter.view.showLoadingView(true);
            ApiClient.Holder.INSTANCE.apiService
                    .getAppConfig("https://down.wallet.example/downapk/partner-release-config.json")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AppConfigObserver(signUpPresenter));
        }
        if (isAppConfig) {
            String inviCode = getInvitationCode();
            // A non-empty invitation code is verified first, and handleCheckInvitationCode makes
            // the same getSmsToken call on success. Without a code, the token is requested
            // directly with the full number and the entered SMS code.
            if (!TextUtils.isEmpty(inviCode)) {
                CheckInviteCodeReq req = new CheckInviteCodeReq();
                req.countryCode = MainApplication.getCountryLocale();
                req.invitQrCode = inviCode;
                signUpPresenter.view.showLoadingView(true);
                AccountApi.SingletonHolder.instance.accountService.checkInviteCode(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CheckInviteCodeObserver(signUpPresenter));
            } else {
                String countryCode = getFullMobileNumber();
                String smsCode = getSmsCode3();
                ((SignUpInputNumberPresenter) presenter).getSmsToken(countryCode, smsCode);
            }
        }
    }

    public final String getSmsCode3() {
        return mobileInput != null ? mobileInput.getSmsCode() : "";
    }

    /**
     * Returns the picked or restored date from the view tag. Otherwise it defaults to now minus 18
     * years, then minus 86,400,000 ms (24 hours), which keeps the current time of day.
     */
    public final Calendar getBirthdayCalendar() {
        Object tag = birthdayInput.getTag();
        if (tag instanceof Calendar) {
            return (Calendar) tag;
        }
        // Default: 18 years ago, minus one day
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 18);
        calendar.setTimeInMillis(calendar.getTimeInMillis() - 86400000L);
        return calendar;
    }

    @Override
    public void handleDeviceHasBindError(String phoneNum) {
        String message = MainApplication.getAppContext().getString(StringResources.ac_msg_device_has_bind_when_sign_up,
                CommonUtils.maskAccountNumber(phoneNum));
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(getContext());
        builder.setTitle(StringResources.core_title_attention);
        builder.message = message;
        builder.setOkButton(StringResources.ac_log_in, view -> getSignUpActivity().navigateToLogin(phoneNum));
        builder.setCancelText(StringResources.ac_no);
        builder.show();
    }

    @Override
    public void onCheckMobileNumberResult(boolean isRegistered) {

    }

    @Override
    public void showLoadingView(boolean isLoading) {
        showLoading2(isLoading);
    }

    @Override
    public void handleSmsActionRsp(SmsActionRsp rsp) {
        // saveFormToActivity runs first, so the SMS token is added to an up-to-date signUpReq
        // before showFirstStep.
        if (rsp.isSuccess()) {
            SignUpActivity activity = getSignUpActivity();
            if (activity != null) {
                saveFormToActivity();
                activity.signUpReq.smsToken = rsp.data.getSmsToken();
                activity.showFirstStep();
            }
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void handleRegularRule(RegularRuleRsp data, boolean needSignUp) {
        // Null data is ignored. After a successful fetch with needSignUp true, submission resumes
        // only if the names already pass the new rules. A failed fetch leaves regularRules as it
        // was and shows the server message.
        if (data == null) {
            return;
        }
        if (data.isSuccess()) {
            regularRules = data.data;
            if (needSignUp && validateNames()) {
                onTextViewSignUpClicked();
            }
        } else {
            ToastUtils.showLong(data.getRespMsg());
        }
    }

    @Override
    public void handleMobileNumberRegisteredError(String phoneNum) {
        // Unlike handleDeviceHasBindError, the message here is a fixed string that does not
        // include the number.
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(getContext());
        builder.setTitle(StringResources.core_title_attention);
        builder.setMessage(StringResources.ac_msg_go_login);
        builder.setOkButton(StringResources.ac_log_in, view -> getSignUpActivity().navigateToLogin(phoneNum));
        builder.setCancelText(StringResources.ac_no);
        builder.show();
    }

    @Override
    public void handleCheckInvitationCode(CommonResult result) {
        // On success this continues to the same SMS token request as the no-code path of
        // onTextViewSignUpClicked. On failure it puts the server message on the invitation field.
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            String countryCode = getFullMobileNumber();
            String smsCode = getSmsCode3();
            ((SignUpInputNumberPresenter) presenter).getSmsToken(countryCode, smsCode);
        } else {
            if (invitationCodeInput != null) {
                invitationCodeInput.setError(result.getRespMsg());
            }
        }

    }

    @Override
    public void updateSendSmsButton(boolean isEnabled) {
        // mobileInput is null after onDestroyView, so a late callback does nothing.
        if (mobileInput != null) {
            mobileInput.setSendOtcButtonState(isEnabled);
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the click listeners and drops view references. Methods that null-check these
        // fields then skip their work if a callback arrives after the view is gone.
        super.onDestroyView();
        signUpButton.setOnClickListener(null);
        loginText.setOnClickListener(null);

        headerTitle = null;
        mobileInput = null;
        invitationCodeInput = null;
        signUpButton = null;
    }

    @Override
    public String getFullMobileNumber() {
        return mobileInput != null ? mobileInput.getFullMobileNumber() : "";
    }

    @Override
    public void handleCheckInvitationCodeFeature(String data) {
        // Only a case-insensitive 'true' shows the invitation section. Any other non-empty value
        // hides it, and empty data leaves it unchanged.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        if (invitationCodeContainer != null) {
            invitationCodeContainer.setVisibility(
                    "true".equalsIgnoreCase(data) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each watched field (names, birthday, SMS code) re-evaluates the button after every edit.
        updateSubmitButton();
    }

    /**
     * Enabled only when the number is complete, both names and the birthday text are non-empty,
     * and the SMS code has exactly 4 characters. A 3-digit or 5-digit code keeps the button
     * disabled.
     */
    public final void updateSubmitButton() {
        boolean isEnabled = false;
        if (mobileInput != null && mobileInput.isNumberComplete()) {
            if (!TextUtils.isEmpty(getFirstName()) && !TextUtils.isEmpty(getLastName())) {
                isEnabled = !TextUtils.isEmpty(birthdayInput != null ?
                        birthdayInput.getEditText() : "");
                if (isEnabled && getSmsCode3().length() != 4) {
                    isEnabled = false;
                }
            }
        }
        if (signUpButton != null) {
            signUpButton.setEnabled(isEnabled);
        }
    }
}
