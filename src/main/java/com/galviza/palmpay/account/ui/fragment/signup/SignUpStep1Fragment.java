/*
 * Drives the first sign-up screen, where the user enters a phone number, requests and types an SMS
 * code, may give an inviter phone or an invitation code, and can open the terms or privacy page.
 * getTitleResId binds the views with Butter Knife and wires the listeners; while a view is still
 * null, most getters fall back to an empty string. When pre-sign-up is enabled in the app config,
 * continuing sends one pre-sign-up request. Otherwise it may first validate the invitation code,
 * then verifies the SMS code to obtain smsToken, and finally fills the host activity's signUpReq
 * and shows the next step. Server calls run on the io scheduler and report on the main thread
 * through observers that are given the presenter. onSmsTokenReceived and onOpenIdReceived store
 * their value and re-enter onTextViewSignUpClicked.
 */
package com.galviza.palmpay.account.ui.fragment.signup;

import account.mvp.presenter.CheckSmsCodeObserver;
import app.resources3.ResourceIds;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.account.bean.CheckInviteCodeReq;
import com.galviza.palmpay.account.bean.PreSignUpReq;
import com.galviza.palmpay.account.bean.SignUpReq;
import com.galviza.palmpay.account.bean.SmsActionReq;
import com.galviza.palmpay.account.ui.activity.CountryListActivity;
import com.galviza.palmpay.account.ui.activity.SignUpActivity;
import com.galviza.palmpay.account.ui.mvp.contract.SignUpContract;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.config.AppConfig;
import com.galviza.palmpay.core.viewmodel.MobileEditView;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.galviza.palmpay.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.resources3.ColorRes;
import app.resources3.AccountLayoutRes;
import app.resources3.StringResources;
import account.mvp.presenter.SignUpPresenter;
import account.mvp.presenter.CheckUserObserver;
import account.mvp.presenter.PreSignUpObserver;
import account.mvp.presenter.CheckInviteCodeObserver;
import app.analytics.EventTimer;
import app.analytics.ParamStore;
import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.base2.BasePresenterFragment;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.prefs.AppConfigStore;
import app.dialog2.ConfirmAlertDialog;
import app.dialog2.ResultDialog;
import app.account.AccountApi;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SignUpStep1Fragment extends BasePresenterFragment implements SignUpContract.View {
    @BindView(ResourceIds.mobileEditView)
    public MobileEditView mMobileEditView;
    @BindView(ResourceIds.textViewAgreement)
    public TextView mTextViewAgreement;
    @BindView(ResourceIds.textViewLogin)
    public TextView mTextViewLogin;
    @BindView(ResourceIds.textViewSignUp)
    public StateListTextView mTextViewSignUp;
    @BindView(ResourceIds.viewAgreement)
    public View mViewAgreement;
    @BindView(ResourceIds.viewInvitationCode)
    public TitleEditView mViewInvitationCode;
    @BindView(ResourceIds.viewInviterPhone)
    public TitleEditView mViewInviterPhone;
    @BindView(ResourceIds.viewSmsCode)
    public TitleEditView mViewSmsCode;
    @BindView(ResourceIds.webView1)
    public WebView mWebView1;
    @BindView(ResourceIds.webView2)
    public WebView mWebView2;
    /**
     * Set only by onOpenIdReceived and copied into signUpReq when the sign-up request is filled.
     */
    public String openId;
    /**
     * Null until the server has verified the SMS code, and it decides which branch submitSignUp
     * takes. It is cleared when a new code is requested and again once it has been copied into
     * signUpReq, so each token is used for a single hand-off.
     */
    public String smsToken;
    /**
     * Created in getTitleResId and released in onDestroyView.
     */
    public Unbinder unbinder;

    @Override public int getLayoutId() {
        return AccountLayoutRes.ac_fragment_signup_step1;
    }

    /**
     * Prefills the phone field from the host activity's pending request, splitting the stored full
     * number into a country-code prefix and the remaining local number, then refreshes the button
     * state. Nothing is prefilled when the host is not a SignUpActivity or the stored number is
     * empty. It touches mMobileEditView without a null check, so the views must already be bound.
     */
    @Override public int getStyleResId() {
        SignUpActivity signUpActivity = getSignUpActivity();
        SignUpReq signUpReq = null;
        if (signUpActivity != null) {
            signUpReq = signUpActivity.signUpReq;
        }
        if (signUpReq != null && !TextUtils.isEmpty(signUpReq.mobileNo)) {
            mMobileEditView.setCountryCode(CommonUtils.parseBankPrefix(signUpReq.mobileNo));
            mMobileEditView.setMobileNumber(CommonUtils.stripCountryCode(signUpReq.mobileNo));
        }
        updateSignUpButtonState();
        return 0;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Shows or hides the inviter and invitation fields to match the country currently selected
        // in the phone field.
        applyLocaleConfig(mMobileEditView.getCountryLocale());
    }

    @Override
    public int getTitleResId() {
        // Binding has to come first, because every listener set below goes through the bound view
        // fields.
        this.unbinder = ButterKnife.bind(this, this.rootView);
        this.mMobileEditView.setSendSmsClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                AnalyticsTracker.InstanceHolder.instance.logClickEvent("Signup_pager_Click_Send_code");

                // Disables sending right away so a second tap cannot start another check while the
                // request is in flight.
                mMobileEditView.setSendSmsButtonState(false);
                SignUpPresenter presenter = (SignUpPresenter) SignUpStep1Fragment.this.presenter;
                presenter.view.updateSendSmsButton(false);
                String fullNumber = presenter.view.getFullMobileNumber();
                // Checks the number on the io thread, and CheckUserObserver receives the result on
                // the main thread together with the number that was checked.
                AccountApi.SingletonHolder.instance.accountService.checkUserByNumber(fullNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CheckUserObserver(presenter, fullNumber));

                // Requesting a new code discards any earlier token, so the next sign-up attempt
                // must verify the SMS code again.
                SignUpStep1Fragment.this.smsToken = null;
                // Closes the timer opened by the phone field's TextWatcher when its text was
                // empty, and stores the elapsed seconds as an analytics parameter.
                EventTimer.EventTimerHolder.instance.markEnd("KEY_INPUT_PHONE_NUMBER");
                ParamStore paramStore = ParamStore.ParamStoreHolder.instance;
                paramStore.values.put("PARAM_INPUT_PHONE_DURATION", String.valueOf(EventTimer.EventTimerHolder.instance.elapsedSeconds("KEY_INPUT_PHONE_NUMBER")));
            }
        });

        this.mMobileEditView.setCountryCodeClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            // Request code 102 is matched in onActivityResult to pick up the chosen country.
            startActivityForResult(new Intent(SignUpStep1Fragment.this.getActivity(), CountryListActivity.class), 102);
        });
        this.mViewSmsCode.setOnTextInputListener(new TitleEditView.OnTextInputListener() {
            @Override
            public void OnTextInput(String text) {
                // A six-character code counts as complete: the keyboard is hidden and the button
                // state is refreshed.
                if (!TextUtils.isEmpty(text) && text.length() == 6) {
                    KeyboardUtils.hideSoftInput(SignUpStep1Fragment.this.getActivity());
                    SignUpStep1Fragment.this.updateSignUpButtonState();
                }
                if (!TextUtils.isEmpty(text)) {
                    // The first character starts the entry timer and the sixth stops it. Typing
                    // "1" then "123456" records the seconds in between; deleting and retyping
                    // restarts the timer at length 1.
                    if (text.length() == 1) {
                        EventTimer.EventTimerHolder.instance.markStart("KEY_INPUT_VER_CODE");
                    } else if (text.length() == 6) {
                        EventTimer.EventTimerHolder.instance.markEnd("KEY_INPUT_VER_CODE");
                        ParamStore instance = ParamStore.ParamStoreHolder.instance;
                        instance.values.put("PARAM_INPUT_VER_CODE_DRUATION", String.valueOf(EventTimer.EventTimerHolder.instance.elapsedSeconds("KEY_INPUT_VER_CODE")));
                    }
                }
            }
        });
        // Builds a gray prompt followed by an underlined purple " log in" link text; it is skipped
        // if this view is absent from the layout.
        if (this.mTextViewLogin != null) {
            this.mTextViewLogin.setText(new SpanUtils().append(getString(StringResources.ac_have_an_account))
                    .setForegroundColor(getResources().getColor(ColorRes.text_color_gray3))
                    .append(new StringBuffer().append(" ").append(getString(StringResources.ac_log_in)).toString())
                    .setForegroundColor(getResources().getColor(ColorRes.base_purple_1_color))
                    .setUnderline()
                    .create());
        }
        // Builds the two-line agreement text with two clickable, non-underlined blue spans, one
        // for the terms and one for the privacy policy, separated by gray connecting text.
        CharSequence create = new SpanUtils().append(getString(StringResources.ac_msg_terms_line1))
                .setForegroundColor(getResources().getColor(ColorRes.text_color_gray3))
                .append(new StringBuffer().append("\n").append(getString(StringResources.ac_msg_terms_line21)).toString())
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @AutoDataInstrumented
                    public void onClick(View widget) {
                        AutoTrackEvents.trackViewOnClick(widget);
                        String url;
                        // The terms page is chosen by the app's country: Ghana and Tanzania have
                        // their own pages, and Nigeria and every other country share one page.
                        if (!MainApplication.isNigeria()) {
                            if (MainApplication.isGhana()) {
                                url = "https://h5.wallet.example/#/register/gh/user-protocol";
                            } else if (MainApplication.isTanzania()) {
                                url = "https://h5.wallet.example/#/register/tz/user-protocol";
                            } else {
                                url = "https://h5.wallet.example/#/promoter/NG/t&cs";
                            }
                        } else {
                            url = "https://h5.wallet.example/#/promoter/NG/t&cs";
                        }
                        AnalyticsTracker.InstanceHolder.instance.logClickEvent("Signup_pager_Click_Agree");
                        // Tags the agreement container once a document has been opened, then shows
                        // the terms in the first web view and hides the second one.
                        SignUpStep1Fragment.this.mViewAgreement.setTag(Boolean.valueOf(true));
                        SignUpStep1Fragment.this.mWebView1.loadUrl(url);
                        SignUpStep1Fragment.this.mWebView1.setVisibility(View.VISIBLE);
                        SignUpStep1Fragment.this.mWebView2.setVisibility(View.GONE);
                        SignUpStep1Fragment.this.mViewAgreement.setVisibility(View.VISIBLE);
                        SignUpStep1Fragment.this.updateSignUpButtonState();
                        // Starts the timer for reading the terms; nothing in this class ends it.
                        EventTimer.EventTimerHolder.instance.markStart("KEY_READ_TERM");
                    }

                    // Overriding the draw state removes the default link underline while keeping
                    // the color set after the span.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }).setForegroundColor(SignUpStep1Fragment.this.getResources().getColor(ColorRes.base_blue_color))
                .append(new StringBuffer().append(" ").append(getString(StringResources.ac_msg_terms_line22)).append(" ").toString())
                .setForegroundColor(getResources().getColor(ColorRes.text_color_gray3))
                .append(getString(StringResources.ac_msg_terms_line23))
                .setClickSpan(
                        new ClickableSpan() {
                            @Override
                            @AutoDataInstrumented
                            public void onClick(View widget) {
                                AutoTrackEvents.trackViewOnClick(widget);
                                String url;
                                // Same country choice as for the terms, but for the privacy
                                // policy; countries other than Ghana and Tanzania get the Nigerian
                                // page.
                                if (!MainApplication.isNigeria()) {
                                    if (MainApplication.isGhana()) {
                                        url = "https://h5.wallet.example/#/register/gh/privacy-policy";
                                    } else if (MainApplication.isTanzania()) {
                                        url = "https://h5.wallet.example/#/register/tz/privacy-policy";
                                    } else {
                                        url = "https://h5.wallet.example/#/register/ng/privacy-policy";
                                    }
                                } else {
                                    url = "https://h5.wallet.example/#/register/ng/privacy-policy";
                                }
                                // Mirror of the terms handler using the second web view, without
                                // the analytics event or the reading timer.
                                SignUpStep1Fragment.this.mViewAgreement.setTag(Boolean.valueOf(true));
                                SignUpStep1Fragment.this.mWebView2.loadUrl(url);
                                SignUpStep1Fragment.this.mWebView2.setVisibility(View.VISIBLE);
                                SignUpStep1Fragment.this.mWebView1.setVisibility(View.GONE);
                                SignUpStep1Fragment.this.mViewAgreement.setVisibility(View.VISIBLE);
                                SignUpStep1Fragment.this.updateSignUpButtonState();
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setUnderlineText(false);
                            }
                        }).setForegroundColor(SignUpStep1Fragment.this.getResources().getColor(ColorRes.base_blue_color)).create();
        // Without LinkMovementMethod the TextView would not forward taps to the ClickableSpans.
        this.mTextViewAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        this.mTextViewAgreement.setText(create);
        this.mMobileEditView.getEditTextMobile().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
                // The text is checked before the change, so the phone-entry timer starts when the
                // first character goes into an empty field.
                if (TextUtils.isEmpty(cs)) {
                    EventTimer.EventTimerHolder.instance.markStart("KEY_INPUT_PHONE_NUMBER");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        return 0;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new SignUpPresenter();
    }

    public final SignUpActivity getSignUpActivity() {
        // Returns null when the fragment is hosted by any other activity, and every caller checks
        // for that.
        if (this.activity instanceof SignUpActivity) {
            return (SignUpActivity) this.activity;
        }
        return null;
    }

    public final String getSmsCode() {
        // Falls back to an empty string while the view is unbound, so the button logic treats the
        // code as missing.
        if (this.mViewSmsCode != null) {
            return this.mViewSmsCode.getEditText();
        }
        return "";
    }

    @Override
    public String getCountryCode() {
        if (this.mMobileEditView != null) {
            return this.mMobileEditView.getCountryCode();
        }
        return "";
    }

    @Override
    public String getCountryLocale() {
        if (this.mMobileEditView != null) {
            return this.mMobileEditView.getCountryLocale();
        }
        return "";
    }

    @Override
    public String getFullMobileNumber() {
        if (this.mMobileEditView != null) {
            return this.mMobileEditView.getFullMobileNumber();
        }
        return "";
    }

    @Override
    public String getMobileNumber() {
        if (this.mMobileEditView != null) {
            return this.mMobileEditView.getMobileNumber();
        }
        return "";
    }

    @Override
    public String getSmsToken() {
        return this.smsToken;
    }

    @Override
    public void handleCheckInvitationCodeResult(CommonResult result) {
        if (result.isSuccess()) {
            submitSignUp();
        } else if (this.mViewInvitationCode != null) {
            this.mViewInvitationCode.setError(result.getRespMsg());
        }
    }

    /**
     * Runs in two passes. Without a token it asks the server to verify the SMS code for the full
     * number, with a loading view shown. With a token it copies the token, openId, full number and
     * invitation code into the activity's signUpReq and opens the next step.
     */
    public final void submitSignUp() {
        if (TextUtils.isEmpty(this.smsToken)) {
            SignUpPresenter presenter = (SignUpPresenter) this.presenter;
            String fullNumber = getFullMobileNumber();
            String smsCode = getSmsCode();
            SmsActionReq req = new SmsActionReq();
            req.businessType = SmsActionReq.SMS_TYPE_SIGN_UP;
            req.phoneNo = fullNumber;
            req.smsCode = smsCode;
            presenter.view.showLoadingView(true);
            AccountApi.SingletonHolder.instance.accountService.checkSmsCode(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CheckSmsCodeObserver(presenter));
        } else {
            try {
                SignUpActivity signUpActivity = getSignUpActivity();
                if (signUpActivity != null) {
                    SignUpReq req = signUpActivity.signUpReq;
                    req.smsToken = this.smsToken;
                    // Clearing the token here means a later call starts again with SMS
                    // verification.
                    this.smsToken = null;
                    req.openId = this.openId;
                    req.mobileNo = getFullMobileNumber();
                    req.invitQrCode = this.mViewInvitationCode.getEditText();
                    // Reapplies the selected country's configuration before the next step builds
                    // on it.
                    applyLocaleConfig(this.mMobileEditView.getCountryLocale());
                    signUpActivity.signUpReq = req;
                    signUpActivity.showStep22Fragment();
                }
            } catch (Exception e) {
                Log.e(this.tag, "onTextViewSignUpClicked: ", e);
            }
        }
    }

    public final boolean updateSignUpButtonState() {
        // The button is enabled only when both the local number and the SMS code are non-empty.
        // For example, number "241234567" with code "" gives false. The result also serves as the
        // guard in onTextViewSignUpClicked.
        boolean enabled = !TextUtils.isEmpty(getMobileNumber());
        if (TextUtils.isEmpty(getSmsCode())) {
            enabled = false;
        }
        if (this.mTextViewSignUp != null) {
            this.mTextViewSignUp.setEnabled(enabled);
        }
        return enabled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled country picker changes nothing.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {

            data.getIntExtra("code", 234);
            String locale = data.getStringExtra("locale");
            if (this.mMobileEditView != null) {
                // A different country means the number changed, so sending is enabled again and a
                // code can be requested for the new number.
                if (!this.mMobileEditView.getCountryLocale().equalsIgnoreCase(locale)) {
                    this.mMobileEditView.setSendSmsButtonState(true);
                }
                this.mMobileEditView.setCountryLocale(locale);
                applyLocaleConfig(locale);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on unbinder having been set by getTitleResId.
        this.unbinder.unbind();
    }

    @Override
    public void onGetOpenIdFail(String msg) {
        // Resets the form so the user can request a new code: sending is re-enabled and the code
        // is cleared, which leaves the sign-up button disabled.
        this.mMobileEditView.setSendSmsButtonState(true);
        this.mViewSmsCode.setEditText("");
        updateSignUpButtonState();
    }

    @Override
    public void onGetSmsTokenFail(String msg) {
        // Same reset as onGetOpenIdFail, null-guarded, and followed by a toast with the server
        // message.
        if (this.mMobileEditView != null) {
            this.mMobileEditView.setSendSmsButtonState(true);
        }
        if (this.mViewSmsCode != null) {
            this.mViewSmsCode.setEditText("");
        }
        updateSignUpButtonState();
        ToastUtils.showLong(msg);
    }

    @Override
    public void onOpenIdReceived(String openId) {
        // Stores the id that submitSignUp copies into signUpReq, then retries the whole submit
        // flow.
        this.openId = openId;
        onTextViewSignUpClicked();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the host's title while this step is visible.
        BaseActivity signUpActivity = getSignUpActivity();
        if (signUpActivity != null) {
            signUpActivity.setTitle("");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the three text fields under keys named after their fields; onViewStateRestored
        // reads back the same keys.
        if (this.mViewInviterPhone != null) {
            outState.putString("mViewInviterPhone", this.mViewInviterPhone.getEditText());
        }
        if (this.mViewSmsCode != null) {
            outState.putString("mViewSmsCode", getSmsCode());
        }
        if (this.mViewInvitationCode != null) {
            outState.putString("mViewInvitationCode", this.mViewInvitationCode.getEditText());
        }
    }

    @Override
    public void onSmsTokenReceived(String smsToken) {
        // Storing the token before re-entering makes submitSignUp take its hand-off branch instead
        // of verifying the code again.
        this.smsToken = smsToken;
        onTextViewSignUpClicked();
    }

    @OnClick
    public void onTextViewSignUpClicked() {
        // Stops unless both the number and the code are filled in, which also refreshes the
        // button.
        if (!updateSignUpButtonState()) {
            return;
        }
        // With pre-sign-up enabled, one request carries the country, a device id, the full number
        // and the SMS code, and this path skips the invitation code and the SMS token entirely.
        if (AppConfigStore.isPreSignUpEnabled()) {
            SignUpPresenter presenter = (SignUpPresenter) this.presenter;
            String smsCode = getSmsCode();
            String inviterPhone = this.mViewInviterPhone.getEditText();
            presenter.view.showLoadingView(true);
            PreSignUpReq req = new PreSignUpReq();
            req.country = MainApplication.getCountryLocale();
            req.imei = PhoneUtils.getUniqueId();
            req.phone = presenter.view.getFullMobileNumber();
            req.smsCode = smsCode;
            // The full number must be at least four characters, or substring throws. For example,
            // full number "12345678901" with inviter "5550000" gives "12345550000".
            if (!TextUtils.isEmpty(inviterPhone)) {
                // The inviter's number reuses the first four characters of the user's full number
                req.invitePhone = req.phone.substring(0, 4) + inviterPhone;
            }
            AccountApi.SingletonHolder.instance.accountService.preSignUp(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PreSignUpObserver(presenter, req));
            return;
        }
        AnalyticsTracker.InstanceHolder.instance.logClickEvent("View_pager_Click_Signup");

        // With no invitation code the flow goes straight to submitSignUp. Otherwise the code is
        // checked against the server for the app's country, and handleCheckInvitationCodeResult
        // continues on success.
        String invitationCode = this.mViewInvitationCode.getEditText();
        if (TextUtils.isEmpty(invitationCode)) {
            submitSignUp();
        } else {
            SignUpPresenter presenter = (SignUpPresenter) this.presenter;
            presenter.view.showLoadingView(true);
            CheckInviteCodeReq req = new CheckInviteCodeReq();
            req.countryCode = MainApplication.getCountryLocale();
            req.invitQrCode = invitationCode;
            AccountApi.SingletonHolder.instance.accountService.checkInviteCode(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CheckInviteCodeObserver(presenter));
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs only when a state was saved, and refills the fields from the keys written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            if (this.mViewInviterPhone != null) {
                this.mViewInviterPhone.setEditText(savedInstanceState.getString("mViewInviterPhone"));
            }
            if (this.mViewSmsCode != null) {
                this.mViewSmsCode.setEditText(savedInstanceState.getString("mViewSmsCode"));
            }
            if (this.mViewInvitationCode != null) {
                this.mViewInvitationCode.setEditText(savedInstanceState.getString("mViewInvitationCode"));
            }
        }
    }

    @Override
    public void showLoadingView(boolean show) {
        showLoading2(show);
    }

    @Override
    public void showPreSignUpErrorDialog(String message) {
        // A single-button error dialog that shows the server message and does nothing else when
        // confirmed.
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(getActivity());
        builder.setTitle(StringResources.core_title_error_info);
        builder.message = message;
        builder.setOkText(StringResources.core_confirm);
        builder.show();
    }

    @Override
    public void showPreSignUpSuccessDialog() {
        // Reloads the app config, forcing a reload, before leaving sign-up.
        AppConfigStore.getInstance().loadConfig(true);
        ResultDialog.Builder builder = new ResultDialog.Builder(getContext());
        builder.setSuccessStyle();
        builder.message = "";
        // When the auto-dismissing success dialog closes, a loading view is shown, the app routes
        // to the pre-home screen and the host activity is finished. The activity check covers a
        // dismissal that arrives after the fragment has been detached.
        builder.dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SignUpStep1Fragment.this.showLoading2(true);
                ARouter.getInstance().build("/main/preHome").navigation();
                if (SignUpStep1Fragment.this.getActivity() != null) {
                    SignUpStep1Fragment.this.getActivity().finish();
                }
            }
        };
        builder.showAutoDismiss(true);
    }

    @Override
    public void updateSendSmsButton(boolean enabled) {
        if (this.mMobileEditView != null) {
            this.mMobileEditView.setSendSmsButtonState(enabled);
        }
    }

    /**
     * Switches the app-wide country, then reloads the config. If no config comes back, the fields
     * keep their current visibility.
     */
    public final void applyLocaleConfig(String localeConfig) {
        MainApplication.updateCountryConfig(localeConfig);
        AppConfig config = AppConfigStore.getInstance().loadConfig(true);
        if (config == null) {
            return;
        }
        if (this.mViewInviterPhone != null) {
            // The inviter-phone field appears only in pre-sign-up mode, the only path that reads
            // it.
            if (AppConfigStore.isPreSignUpEnabled()) {
                this.mViewInviterPhone.setVisibility(View.VISIBLE);
            } else {
                this.mViewInviterPhone.setVisibility(View.GONE);
            }
        }
        if (this.mViewInvitationCode != null) {
            // The invitation-code field follows the config's invitation feature flag, and it feeds
            // the non-pre-sign-up path.
            if (config.featureInvitation) {
                this.mViewInvitationCode.setVisibility(View.VISIBLE);
            } else {
                this.mViewInvitationCode.setVisibility(View.GONE);
            }
        }
    }
}
