/*
 * SMS verification step of the login flow: it shows where the code was sent, requests codes
 * through LoginOtcPresenter and checks an entered code with the account service. The phone number
 * is read from the host LogInActivity, and a verified SMS token is written onto that activity's
 * login request. The contract callbacks onSmsTokenReceived and onGetSmsTokenFail then either move
 * on to a credential screen or let the user retry. getTitleResId binds the views that
 * getStyleResId and initViews dereference, so it must run before them.
 */
package app.account.login.ui;

import app.util.StringBuilderUtils;
import androidx.core.content.ContextCompat;
import account.mvp.presenter.SmsTokenObserver;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.galviza.palmpay.account.bean.SmsActionReq;
import com.galviza.palmpay.account.ui.activity.LogInActivity;
import com.galviza.palmpay.account.ui.mvp.contract.LoginOtcContract;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.viewmodel.OneTimeCodeV2View;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.account.AccountApi;
import account.mvp.presenter.LoginOtcPresenter;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.base2.BasePresenterFragment;
import app.base2.MainApplication;
import app.resources3.AccountLayoutRes;
import app.resources3.ColorResources;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginSmsFragment extends BasePresenterFragment implements LoginOtcContract.View {

    @Override
    public IBasePresenter createPresenter() {
        return new LoginOtcPresenter();
    }

    @Override
    public int getTitleResId() {
        if (getArguments() != null) {
            getArguments().getBoolean("_open_account");
        }
        messageView = (TextView) rootView.findViewById(ResourceIds.tvMessage);
        otcView=rootView.findViewById(ResourceIds.viewOTC);
        headerTitle = rootView.findViewById(ResourceIds.textViewHeaderTitle);
        headerTitle.setText(StringResources.ac_verify_phone_number);
        rootView.findViewById(ResourceIds.ivBack).setOnClickListener(v->{
            AutoTrackEvents.trackViewOnClick(v);
            getLoginActivity().onBackPressed();
        });
        return 0;
    }

    /**
     * Returns the host cast to LogInActivity, or null for any other host.
     */
    public final LogInActivity getLoginActivity() {

        if (activity instanceof LogInActivity) {
            return (LogInActivity) activity;
        }

        return null;
    }

    /**
     * Falls back to the empty string when there is no LogInActivity host, so the formatting and
     * request code get a non-null number.
     */
    public String getFullMobileNumber() {
        String mobileNumber = "";
        LogInActivity loginActivity = getLoginActivity();
        if (loginActivity != null) {
            mobileNumber = loginActivity.mobileNumber;
        }
        return mobileNumber;
    }

    @Override
    public int getStyleResId() {
        Context context = MainApplication.getAppContext();
        // Builds one spanned string in three segments. The first is the sent-to text in gray. The
        // second starts on a new line and holds the number with its country code stripped and its
        // digits grouped, in bold gray, followed by a space. The third is the wrong-number prompt
        // in purple. Each setForegroundColor or setBold applies to the segment appended just
        // before it.
        messageView.setText(new SpanUtils()
                .append(context.getString(StringResources.ac_msg_sms_sent_to))
                .setForegroundColor(ContextCompat.getColor(context, ColorResources.text_color_gray2))
                .append(StringBuilderUtils.fromString("\n")
                        .append(DisplayUtils.formatPhoneGrouping(CommonUtils.stripCountryCode(getFullMobileNumber())))
                        .append(" ")
                        .toString()).setBold()
                .setForegroundColor(ContextCompat.getColor(context, ColorResources.text_color_gray2))
                .append(context.getString(StringResources.ac_wrong_number))
                .setForegroundColor(ContextCompat.getColor(context, ColorResources.text_color_purple))
                .create());
        // The whole message is clickable, including the wrong-number prompt; tapping it goes back
        // through the host's onBackPressed.
        messageView.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            getLoginActivity().onBackPressed();
        });
        return 0;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Resend requests pass the business type supplied by the OTC view, unlike the first
        // request at the end of initViews, which passes 0.
        otcView.setSendCodeListener((int businessType) -> {
            ((LoginOtcPresenter) presenter).getSmsCode(getFullMobileNumber(), businessType, 2);
        });

        otcView.setCodeEnteredListener((String smsCode) -> {
            // Codes shorter than 4 characters are ignored, so no check is sent while the user is
            // still typing.
            if (TextUtils.isEmpty(smsCode) || smsCode.length() < 4) {
                return;
            }
            LoginOtcPresenter otcPresenter = (LoginOtcPresenter) presenter;
            String fullMobileNumber = getFullMobileNumber();
            SmsActionReq req = new SmsActionReq();
            // The check uses business type 2 and the stored number as is; only the displayed copy
            // has its country code stripped.
            req.businessType = 2;
            req.phoneNo = fullMobileNumber;
            req.smsCode = smsCode;
            // Shows the loading state first. The request runs on an io thread, and its result is
            // handled on the main thread by SmsTokenObserver, which wraps the presenter.
            otcPresenter.view.showLoadingView(true);
            AccountApi.SingletonHolder.instance.accountService.checkSmsCode(req)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SmsTokenObserver(otcPresenter));
        });

        // Starts the resend countdown and requests the first code as soon as the views are set up,
        // with business type 0.
        otcView.startCountdown();
        ((LoginOtcPresenter) presenter).getSmsCode(getFullMobileNumber(), 0, 2);

    }

    @Override
    public void showLoadingView(boolean isShow) {
        showLoading2(isShow);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_fragment_login_with_sms;
    }

    @Override
    public void onGetSmsTokenFail(String respMsg) {
        // Shows the server message and empties the code field so a fresh code can be typed.
        ToastUtils.showLong(respMsg);
        if (otcView.pinEntryView != null) {
            otcView.pinEntryView.setText("");
        }
    }

    @Override
    public void onSmsTokenReceived(String smsToken) {
        // isSuccess becomes true only when both the host and its logInReq exist and the token has
        // been stored; otherwise nothing further happens.
        boolean isSuccess = false;
        LogInActivity loginActivity = getLoginActivity();
        if (loginActivity != null && loginActivity.logInReq != null) {
            loginActivity.logInReq.smsToken = smsToken;
            isSuccess = true;
        }

        if (isSuccess) {
            if (otcView.pinEntryView != null) {
                otcView.pinEntryView.setText("");
            }
            LogInActivity logInActivity = getLoginActivity();
            if (logInActivity != null) {
                boolean showPinView = !logInActivity.loginFlag;
                // If this SMS screen is still the current fragment, the flow continues to a
                // credential screen: the PIN screen when loginFlag is false, the password screen
                // when it is true. When another fragment is current, logIn is called directly with
                // the stored token.
                if (logInActivity.getCurrentFragment() instanceof LoginSmsFragment) {
                    if (showPinView){
                        logInActivity.showPinFragment();
                    }
                    else
                    {
                        logInActivity.showPasswordFragment();
                    }

                } else {
                    logInActivity.logIn();
                }
            }
        }
    }

    public TextView headerTitle;
    public TextView messageView;
    public OneTimeCodeV2View otcView;

    @Override
    public void updateSendSmsButton(boolean isActive) {
        // Null-guarded so that a call made before otcView is bound does nothing.
        if (otcView != null) {
            otcView.setSendOtcButtonState(isActive);
        }
    }
}
