/*
 * Runs the login flow as a stack of fragments in one container and turns a login request into a
 * routed session. setupView injects the Intent extras, and processLogic pushes the phone-entry
 * fragment first. setPin stores the encrypted PIN in the shared LogInReq, which logIn then sends
 * along with the token, number and advertising id. A successful response saves the token and
 * refreshes the user. A non-null user gets a success dialog and, after a delay, the home route. A
 * server error code chooses between a failure dialog, a return to the SMS step and the set-new-PIN
 * screen.
 */
package com.galviza.palmpay.account.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.client.wallet.account.R;
import app.account.AccountApi;
import app.base.BaseActivity;
import account.ui.callback.LogInDismissListener;
import app.account.login.ui.LoginInputMobileFragment;
import app.account.login.ui.LoginPinFragment;
import app.account.login.ui.LoginSmsFragment;
import app.account.login.ui.SetPinFragment;
import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.analytics.EventTimer;
import app.analytics.ParamStore;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.prefs.AppConfigStore;
import app.prefs.UpdateStore;
import app.prefs.UserPrefs;
import app.pos.support.FcmTokenStore;
import app.dialog2.ConfirmAlertDialog;
import app.dialog2.ResultDialog;
import app.util.StringBuilderUtils;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.account.bean.LogInReq;
import com.galviza.palmpay.account.bean.LogInRsp;
import com.galviza.palmpay.core.callback.CustomActionCallback;
import com.galviza.palmpay.core.callback.PatternLockCheck;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.security.utils.SecurityUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import app.util.CommonUtils;

@Route(path = "/account/login")
public class LogInActivity extends BaseActivity implements PatternLockCheck, CustomActionCallback {
    public static final String TAG = LogInActivity.class.getSimpleName();

    /**
     * Shown in an attention dialog by setupView when it is non-empty; goBack overwrites it with
     * the number it is given.
     */
    @Autowired(name = "android.intent.extra.TEXT")
    public String message;

    @Autowired(name = "source")
    public String source;

    /**
     * Copied into logInReq.mobileNo each time logIn runs, so the value it holds at that moment is
     * what gets sent.
     */
    @Autowired(name = "_number")
    public String mobileNumber;

    @Autowired(name = "_input_number")
    public String inputNumber;

    @Autowired(name = "extra_data")
    public String extraData;
    /**
     * The attention dialog on screen. setupView and goBack both dismiss it before building a new
     * one, so these paths never leave two stacked.
     */
    public ConfirmAlertDialog alertDialog;


    /**
     * Holds the auto-dismissing success dialog that showLoginSuccess builds and makes
     * non-cancelable; goBack dismisses and clears it.
     */
    public ResultDialog loadingDialog;

    /**
     * 登录请求对象
     */
    public LogInReq logInReq;
    public boolean loginFlag;
    public String deviceId;
    /**
     * The raw PIN as last passed to setPin; only its encrypted form goes into logInReq.
     */
    public String pin;
    public String countryCode;

    /**
     * Creates the request object that setPin and logIn fill, so neither may run before this. The
     * stored HadLogOut flag (false when absent) is recorded as the string "true" or "false" under
     * PARAM_RELOGIN, and the KEY_LOGIN_TIME timer starts here.
     */
    @Override
    public void initData() {

        logInReq = new LogInReq();

        boolean isLogOut = SPUtils.getInstance().getBoolean("HadLogOut", false);
        ParamStore.ParamStoreHolder.instance.values.put("PARAM_RELOGIN", String.valueOf(isLogOut));
        EventTimer.EventTimerHolder.instance.markStart("KEY_LOGIN_TIME");
    }

    @Override
    public void setupView() {
        // Fills message, source, mobileNumber, inputNumber and extraData from the launching
        // Intent. It must come before the message check below, or message would still be null
        // there.
        ARouter.getInstance().inject(this);
        showCustomHomeAsUp(false);
        initStatusBar(-1);
        ButterKnife.bind(this);
        setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        if (!TextUtils.isEmpty(message)) {
            // Any earlier attention dialog is dismissed first, so the new text replaces it instead
            // of stacking on top of it.
            runOnUiThread(() -> {
                if (alertDialog != null){
                    alertDialog.dismiss();
                    alertDialog = null;
                }
                ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(this);
                builder.setTitle(R.string.core_title_attention);
                builder.message = message;
                builder.setOkText(R.string.core_confirm);
                alertDialog = builder.show();
            });
        }
        checkLocationPermission();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_activity_log_in;
    }

    @Override
    public void processLogic() {
        showPhoneFragment();
    }

    /**
     * Clears any success dialog, shows number as an attention message when it is non-empty, then
     * returns to the phone-entry step. A null or empty number skips the dialog but still calls
     * showPhoneFragment, which does nothing if that fragment is already on top.
     */
    @Override
    public void goBack(String number) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (!TextUtils.isEmpty(number)) {
            message = number;
            if (!TextUtils.isEmpty(message)) {
                runOnUiThread(() -> {
                    if (alertDialog != null){
                        alertDialog.dismiss();
                        alertDialog = null;
                    }
                    ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(this);
                    builder.setTitle(R.string.core_title_attention);
                    builder.message = message;
                    builder.setOkText(R.string.core_confirm);
                    alertDialog = builder.show();
                });
            }
        }
        showPhoneFragment();
    }
    /**
     * Pops every back-stack entry added after the one named pageTag and keeps that entry itself
     * (flag 0, not inclusive). Any exception is logged instead of propagating.
     */
    public void goBackToPage(String pageTag) {
        try {
            getSupportFragmentManager().popBackStack(pageTag,0);
        } catch (Exception e) {
            Log.e(TAG, "goBackToPage: ", e);
        }
    }

    /**
     * Sends the shared logInReq with the FCM token, mobile number and advertising id read at call
     * time, plus whatever PIN setPin stored earlier. The request runs on the io scheduler and its
     * results are observed on the main thread.
     */
    public void logIn() {
        showLoadingDialog(true);
        logInReq.fcmToken = FcmTokenStore.getInstance().getFcmToken();
        logInReq.mobileNo = mobileNumber;
        logInReq.gaid = UserPrefs.getInstance().getAdvertisingId();
        AccountApi.SingletonHolder.instance.accountService.logIn(logInReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LogInRsp>() {
                    @Override
                    public void onSuccess(LogInRsp logInRsp) {
                        // The response arrived but reports failure: hide the loader and pass its
                        // code and message to handleLoginError, which chooses the follow-up UI.
                        if (!logInRsp.isSuccess()) {
                            showLoadingDialog(false);
                            AnalyticsTracker.Holder.INSTANCE.logViewEvent("Login_pager_Result_Failed");
                            handleLoginError(LogInActivity.this, logInRsp.getRespCode(), logInRsp.getRespMsg());
                            return;
                        }
                        // The token is saved before reloadUser, which refreshes the user with
                        // isFirstLogin false; that flag gives the 2-second delay in
                        // showLoginSuccess.
                        UserPrefs.getInstance().setToken(logInRsp.data.token);
                        AnalyticsTracker.Holder.INSTANCE.logViewEvent("Login_Result_Success");
                        reloadUser(LogInActivity.this, false);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // No response code is available on this path, so only a toast shows the
                        // message, and the current fragment stays on screen.
                        AnalyticsTracker.Holder.INSTANCE.logViewEvent("Login_Result_Failed");
                        showLoadingDialog(false);
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }

    /**
     * Returns early when the phone fragment is already on top, so repeated calls don't stack
     * copies. Otherwise the new fragment is added and put on the back stack so that onBackPressed
     * can pop back to the previous step.
     */
    public void showPhoneFragment() {
        if (getCurrentFragment() instanceof LoginInputMobileFragment) {
            return;
        }
        Fragment fragment = new LoginInputMobileFragment();
        fragment.setArguments(new Bundle());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // add, not replace: earlier fragments stay attached underneath, and popping this entry
        // removes only this fragment.
        transaction.add(R.id.fragmentContainer, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Same pattern as showPhoneFragment, for LoginPinFragment.
     */
    public void showPasswordFragment() {
        if (getCurrentFragment() instanceof LoginPinFragment) {
            return;
        }
        Fragment fragment = new LoginPinFragment();
        fragment.setArguments(new Bundle());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragmentContainer, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Same pattern as showPhoneFragment, for SetPinFragment.
     */
    public void showPinFragment() {
        if (getCurrentFragment() instanceof SetPinFragment) {
            return;
        }
        Fragment fragment = new SetPinFragment();
        fragment.setArguments(new Bundle());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragmentContainer, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * The fragment most recently added to the container. The show methods and onBackPressed use it
     * to decide what is on top.
     */
    public final Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * On the phone-entry fragment, back leaves the flow by finishing every activity. On any later
     * fragment, it pops one back-stack entry and returns to the previous step.
     */
    @Override
    public void onBackPressed() {
        if (getCurrentFragment() instanceof LoginInputMobileFragment) {
            super.onBackPressed();
            ActivityUtils.finishAllActivities();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Checked on every resume, so returning to this screen while an update is required redirects
     * to the update route again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UpdateStore.isUpdateRequired(false)) {
            StringBuilderUtils.navigate("/main/update");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 83 && grantResults != null && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
            }
        }
    }

    /**
     * A null or empty pin leaves logInReq.pin at its previous value. A non-empty pin is encrypted
     * before it is stored, and the request is left alone if initData has not yet created it.
     */
    public void setPin(String pin) {
        this.pin = pin;
        if (logInReq != null && !TextUtils.isEmpty(pin)) {
            logInReq.pin = SecurityUtils.encryptPin(pin);
        }
    }

    /**
     * Answers false to PatternLockCheck's needToBeCheck.
     */
    @Override
    public boolean needToBeCheck() {
        return false;
    }


    /**
     * 重新加载用户信息
     */
    public static void reloadUser(LogInActivity context, boolean isFirstLogin) {
        // Only forwards to the instance method. The retry button in showLoginFailedDialog calls
        // fetchUserAndRoute directly with the same flag.
        context.fetchUserAndRoute(isFirstLogin);
    }

    /**
     * 加载用户信息，根据结果提示登录成功或失败
     */
    public final void fetchUserAndRoute(boolean isFirstLogin) {
        // The loader stays up until the refresh ends either way. A null user counts as a failure
        // just like an error, and both end in showLoginFailedDialog.
        showLoadingDialog(true);

        MainApplication.getInstance().getRepository().refreshUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<User>() {
                    @Override
                    public void onSuccess(User user) {
                        showLoadingDialog(false);
                        if (user == null) {
                            // The empty message makes showLoginFailedDialog fall back to the
                            // generic login-failed text.
                            showLoginFailedDialog(LogInActivity.this, isFirstLogin, "");
                        } else {
                            showLoginSuccess(LogInActivity.this, isFirstLogin);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        showLoadingDialog(false);
                        showLoginFailedDialog(LogInActivity.this, isFirstLogin, errorMsg);
                    }
                });
    }

    /**
     * 登录成功
     */
    public static void showLoginSuccess(LogInActivity context, boolean isFirstLogin) {
        // Shows the success dialog, starts the config load and schedules the home route. The
        // dialog is stored in loadingDialog so that goBack can dismiss it.
        CommonUtils.vibrate();


        ResultDialog.Builder builder = new ResultDialog.Builder(context);
        builder.setSuccessStyle();
        builder.setMessage(isFirstLogin ? R.string.ac_msg_login_succeed_when_first_login : R.string.ac_login_succeed);
        context.loadingDialog = builder.showAutoDismiss(false);

        CommonUtils.vibrate();
        // Made non-cancelable so a tap outside it or a back press does not close it before the
        // delayed navigation runs.
        if (context.loadingDialog != null) {
            context.loadingDialog.setCanceledOnTouchOutside(false);
            context.loadingDialog.setCancelable(false);
        }

        //加载配置
        AppConfigStore.getInstance().loadConfig(true);

        // Seconds before routing home. The path from logIn passes false, which gives 2; a caller
        // passing true waits 15.
        int delayTime = isFirstLogin ? 15 : 2;
        CommonUtils.clearPatternLockTime();
        //延迟后进入首页
        context.addSubscription(Observable.just(true)
                .delay(delayTime, TimeUnit.SECONDS, Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> StringBuilderUtils.navigate("/main/home")));


    }

    /**
     * 登录失败
     */
    public static void showLoginFailedDialog(LogInActivity context, boolean isFirstLogin, String errorMsg) {
        // The try-again button retries only the user refresh, with the same flag. It does not
        // resend the login request, whose token is already stored.
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(context);
        builder.setTitle(R.string.core_title_error_info);
        builder.message = TextUtils.isEmpty(errorMsg) ?
                context.getResources().getString(R.string.ac_login_failed) :
                errorMsg;
        builder.setOkButton(R.string.core_try_again,
                v -> {
                    AnalyticsTracker.Holder.INSTANCE.logClickEvent("Login_pager_Result_Failed_Click_Try_it_again");
                    context.fetchUserAndRoute(isFirstLogin);
                });
        builder.show();
    }

    /**
     * 处理登录的异常出错信息
     */
    public static void handleLoginError(LogInActivity context, String code, String errorMsg) {
        // Codes are compared ignoring case. A null code matches none of them and falls through to
        // the final branch.
        if ("CFRONT_300024".equalsIgnoreCase(code)
                || "CFRONT_200003".equalsIgnoreCase(code)
                || "CFRONT_300016".equalsIgnoreCase(code)) {
            // These three codes show a fail dialog whose only button has no click action.
            // Dismissing the dialog pops the back stack to the entry named after LoginSmsFragment.
            ResultDialog.Builder builder = new ResultDialog.Builder(context);
            builder.setFailStyle();
            builder.message = errorMsg;
            String buttonConfirm = context.getString(R.string.ac_confirm);
            builder.nextClickListener = null;
            builder.nextText = buttonConfirm;
            builder.dismissListener = dialog -> context.goBackToPage(LoginSmsFragment.class.getSimpleName());
            builder.show();

        } else if ("CFRONT_300032".equalsIgnoreCase(code)) {
            // Opens the set-new-PIN route with the server message as the token extra and mode 2,
            // then finishes this activity, so back does not return to login.
            ARouter.getInstance().build("/account/setnewpin")
                    .withString("token", errorMsg)
                    .withInt("mode", 2)
                    .navigation(context);
            context.finish();

        } else {

            // Any other code: the button reads try again, except for the two codes below, which
            // get a confirm label.
            int buttonConfirm = R.string.ac_msg_try_again;
            if ("CFRONT_700000".equalsIgnoreCase(code)
                    || "CFRONT_800008".equalsIgnoreCase(code)
            ) {
                buttonConfirm = R.string.ac_confirm;
            }
            // This event is logged when the dialog is built; the one inside the button listener is
            // logged only when the button is tapped.
            AnalyticsTracker.Holder.INSTANCE.logClickEvent("Login_Result_Failed_Click_Try_it_again");

            ResultDialog.Builder builder = new ResultDialog.Builder(context);
            builder.setFailStyle();
            builder.message = errorMsg;
            String buttonText = context.getString(buttonConfirm);
            builder.nextClickListener = view -> {
                AutoTrackEvents.trackViewOnClick(view);
                AnalyticsTracker.Holder.INSTANCE.logClickEvent("Login_pager_Result_Failed_Click_Try_it_again");

            };
            builder.nextText = buttonText;
            // What happens after the dialog closes is left to LogInDismissListener, which receives
            // the error code.
            builder.dismissListener = new LogInDismissListener(context, code);
            builder.show();
        }
    }

}
