/*
 * Collects a new PIN twice and submits it under one of three modes. The first entry view rates the
 * strength of any PIN of at least four characters. A non-weak PIN of exactly four characters
 * switches to the confirm view, and a matching confirmation is encrypted and sent as a change,
 * reset or temporary-PIN request depending on mode. Change and reset replies share resultCallback,
 * which shows a result dialog and reports the measured input time. awaitingConfirm ties the
 * confirm view to the back button, and setupView must run first because it injects the values the
 * submit step reads.
 */
package com.galviza.palmpay.account.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpay.account.bean.ChangePinReq;
import com.galviza.palmpay.account.bean.ChangeTempPinReq;
import com.galviza.palmpay.account.bean.ResetPinReq;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.custom_view.PinEntryView;
import com.galviza.palmpay.security.utils.SecurityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;


import app.resources3.AccountLayoutRes;
import app.resources3.DrawableResources;
import app.resources3.StringResources;
import app.account.AccountApi;
import app.base.BaseActivity;
import app.password.PasswordStrength;
import account.ui.callback.SetNewPinCallback;
import app.analytics.EventTimer;
import app.analytics.ReportParams;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.drawable.LayoutRes;
import app.dialog2.ConfirmAlertDialog;
import app.dialog2.ResultDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

@Route(path = "/account/setnewpin")
public class SetNewPinActivity extends BaseActivity {

    /**
     * 重置密码或临时密码使用的令牌
     */
    @Autowired(name = "token")
    public String token;
    /**
     * 旧的密码
     */
    @Autowired(name = "old_pin")
    public String oldPin;
    /**
     * 设置pin密码的类型
     * 修改密码
     * 忘记密码
     * 临时密码
     */
    @Autowired(name = "mode")
    public int mode;
    /**
     * All seven views are bound by ButterKnife in setupView; mPinView1 takes the new PIN and
     * mPinView2 its confirmation.
     */
    @BindView(app.resources3.ResourceIds.pinview1)
    public PinEntryView mPinView1;
    @BindView(app.resources3.ResourceIds.seekBarPinQuality)
    public AppCompatSeekBar mSeekBarPinQuality;
    @BindView(app.resources3.ResourceIds.textViewPinQuality)
    public TextView mTextViewPinQuality;
    @BindView(app.resources3.ResourceIds.viewContainer)
    public View mViewContainer;
    @BindView(app.resources3.ResourceIds.imageViewWarning)
    public ImageView mImageViewWarning;
    @BindView(app.resources3.ResourceIds.textViewTitle)
    public TextView mTextViewTitle;
    @BindView(app.resources3.ResourceIds.pinview2)
    public PinEntryView mPinView2;

    //等待第二次时的确认密码
    public boolean awaitingConfirm;
    /**
     * Shared by the change (mode 0) and reset (mode 1) requests; both the success and failure
     * paths hide the loading dialog first.
     */
    public final BaseObserver<CommonResult> resultCallback = new BaseObserver<CommonResult>() {

        @Override
        public void onSuccess(CommonResult result) {
            showLoadingDialog(false);
            // On success the result dialog opens first; then the input time is computed from the
            // event timer's stored entries and passed, with the current user, to buildApplyParams.
            if (result.isSuccess()) {
                showResult(SetNewPinActivity.this, true, null);
                EventTimer timer = EventTimer.EventTimerHolder.instance;
                Long end = timer.counts.get("end_KEY_INPUT_PASSWORD");
                Long start = timer.counts.get("start_KEY_INPUT_PASSWORD");
                // Input time is end minus start; for example, start 1000 and end 4500 give 3500,
                // and if either entry is missing the time is 0.
                long inputTime = end != null && start != null ? end.longValue() - start.longValue() : 0L;
                ReportParams.ReportParamsHolder.instance.buildApplyParams(MainApplication.getInstance().getCurrentUser(), inputTime);
                //重置BI上报数据
                EventTimer resetTimer = EventTimer.EventTimerHolder.instance;
                // Both entries are set to 0 after a reported success, so the next measurement does
                // not reuse them.
                HashMap<String, Long> timeMap = resetTimer.counts;
                Long zero = 0L;
                timeMap.put("end_KEY_INPUT_PASSWORD", zero);
                resetTimer.counts.put("start_KEY_INPUT_PASSWORD", zero);
            } else if ("CFRONT_700006".equalsIgnoreCase(result.getRespCode())) {
                ToastUtils.showLong(result.getRespMsg());
            } else {
                showResult(SetNewPinActivity.this, false, result.getRespMsg());
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Hands the request's disposable to addSubscription along with the activity's other
            // subscriptions.
            addSubscription(d);
        }

        @Override
        public void onFailure(String msg) {
            ToastUtils.showLong(msg);
            showLoadingDialog(false);
        }
    };

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_activity_set_new_pin;
    }

    @Override
    public void onBackPressed() {
        // While confirming, back returns to the first entry view with the first PIN still in it,
        // instead of leaving the screen.
        if (awaitingConfirm) {
            awaitingConfirm = false;
            setConfirmMode(false);
            mPinView1.showKeyboard();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the input start is marked again each time the screen returns to
        // the front.
        super.onResume();
        //记录用户输入密码的启动时间
        EventTimer.EventTimerHolder.instance.markStart("KEY_INPUT_PASSWORD");
    }

    @Override
    public void processLogic() {
        // Shows the keyboard for the first entry view after a 500 ms delay, timed on a new thread
        // and delivered on the main thread; the subscription is registered via addSubscription.
        addSubscription(Observable
                .just(true)
                .delay(500, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bool -> {
                    mPinView1.showKeyboard();
                }));
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        if (ARouter.getInstance() == null) {
            throw null;
        }
        // Injection fills token, oldPin and mode before any listener below can submit a request.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        showCustomHomeAsUp(false);
        initStatusBar(Color.WHITE);
        // The title bar text is emptied; the on-screen title comes from mTextViewTitle, which
        // setConfirmMode switches.
        setTitle("");
        getSupportActionBar().setElevation(0f);
        mPinView2.setOnPinEnteredListener(enteredPin -> {
            // The listener hears every change: compare only a complete confirm PIN (clearing
            // the field after a mismatch would otherwise call it again without end).
            if (enteredPin.length() < 4) {
                return;
            }
            boolean result;
            // Compares the full texts of both views; any exception during the read counts as a
            // mismatch.
            try {
                result = mPinView1.getText().toString().equals(mPinView2.getText().toString());
            } catch (Exception e) {
                Log.e(TAG, "isEqual: ", e);
                result = false;
            }
            if (result) {
                KeyboardUtils.hideSoftInput(this);
                String pin = mPinView2.getText().toString();
                // mode 0 sends the encrypted old and new PINs; only this branch marks the input
                // end before the request.
                if (mode == 0) {
                    ChangePinReq req = new ChangePinReq();
                    req.setOldPin(SecurityUtils.encryptPin(oldPin));
                    req.setNewPin(SecurityUtils.encryptPin(pin));
                    showLoadingDialog(true);
                    EventTimer.EventTimerHolder.instance.markEnd("KEY_INPUT_PASSWORD");
                    AccountApi.SingletonHolder.instance.accountService
                            .changePin(req)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(resultCallback);
                } else if (mode == 1) {
                    // mode 1 pairs the encrypted new PIN with the token, sent as the SMS token.
                    ResetPinReq req = new ResetPinReq();
                    req.newPin = SecurityUtils.encryptPin(pin);
                    req.smsToken = token;
                    showLoadingDialog(true);
                    AccountApi.SingletonHolder.instance.accountService
                            .resetPin(req)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(resultCallback);
                } else if (mode == 2) {
                    // mode 2 sends the encrypted PIN with the token as temporary token, and its
                    // reply goes to a SetNewPinCallback rather than resultCallback; any other mode
                    // value sends nothing.
                    ChangeTempPinReq req = new ChangeTempPinReq();
                    req.temporaryPIN = SecurityUtils.encryptPin(pin);
                    req.temporaryToken = token;
                    showLoadingDialog(true);
                    AccountApi.SingletonHolder.instance.accountService
                            .changeTempPin(req)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SetNewPinCallback(this));
                }
            } else {
                // A mismatch clears only the confirm view, so the user retries the confirmation
                // against the same first PIN.
                ToastUtils.showLong(StringResources.ac_msg_password_not_same);
                mPinView2.clear();
            }
        });
        mPinView1.setOnPinEnteredListener(pin -> {
            // Strength is shown once at least four characters are entered; shorter or empty input
            // hides it.
            if (!TextUtils.isEmpty(pin) && pin.length() >= 4) {
                mViewContainer.setVisibility(View.VISIBLE);
                mSeekBarPinQuality.setVisibility(View.VISIBLE);
                // evaluate rates the PIN; its colour and label drive the text view, and the result
                // is compared against WEAK and MEDIUM to pick the bar drawable and icon.
                PasswordStrength pwd = PasswordStrength.evaluate(pin);
                int pwdColor = pwd.colorValue;
                mTextViewPinQuality.setText(getText(pwd.labelRes));
                mTextViewPinQuality.setTextColor(pwdColor);
                // The bar's progress follows strength: weak 25, medium 50, anything else 100.
                int seekbarPro = 100;
                if (pwd.equals(PasswordStrength.WEAK)) {
                    seekbarPro = 25;
                    mImageViewWarning.setImageResource(DrawableResources.warning);
                    mSeekBarPinQuality.setProgressDrawable(getResources().getDrawable(DrawableResources.ac_seekbar_progress_red));
                } else {
                    if (pwd.equals(PasswordStrength.MEDIUM)) {
                        seekbarPro = 50;
                        mSeekBarPinQuality.setProgressDrawable(getResources().getDrawable(DrawableResources.ac_seekbar_progress_amber));
                        mImageViewWarning.setImageResource(DrawableResources.cv_shield_yellow);
                    } else {
                        mSeekBarPinQuality.setProgressDrawable(getResources().getDrawable(DrawableResources.ac_seekbar_progress_green));
                        mImageViewWarning.setImageResource(DrawableResources.cv_shield_green);
                    }
                    // a weak PIN never moves on to the confirm step
                    if (pin.length() == 4) {
                        awaitingConfirm = true;
                        setConfirmMode(true);
                        // The confirm view is cleared before it opens, so digits left from an
                        // earlier attempt do not count.
                        mPinView2.clear();
                        mPinView2.showKeyboard();
                    }
                }
                mSeekBarPinQuality.setProgress(seekbarPro);
            } else {
                mViewContainer.setVisibility(View.GONE);
                mSeekBarPinQuality.setVisibility(View.GONE);
            }
        });

        // Both strength views start hidden until the first PIN reaches four characters.
        mViewContainer.setVisibility(View.GONE);
        mSeekBarPinQuality.setVisibility(View.GONE);
    }

    public final void setConfirmMode(boolean confirmMode) {
        // Confirm mode hides the first view and the strength display; leaving it restores the
        // display only if the first PIN still has at least four characters.
        if (confirmMode) {
            mTextViewTitle.setText(StringResources.ac_confirm_new_pin);
            mPinView1.setVisibility(View.GONE);
            mPinView2.setVisibility(View.VISIBLE);
            mViewContainer.setVisibility(View.GONE);
            mSeekBarPinQuality.setVisibility(View.GONE);
        } else {
            mTextViewTitle.setText(StringResources.ac_set_new_pin);
            mPinView1.setVisibility(View.VISIBLE);
            mPinView2.setVisibility(View.GONE);
            String pin = mPinView1.getText().toString();
            if (!TextUtils.isEmpty(pin) && pin.length() >= 4) {
                mViewContainer.setVisibility(View.VISIBLE);
                mSeekBarPinQuality.setVisibility(View.VISIBLE);
            } else {
                mViewContainer.setVisibility(View.GONE);
                mSeekBarPinQuality.setVisibility(View.GONE);
            }
        }
    }

    /**
     * On success or failure the dialog closes itself and its dismissal finishes the activity; a
     * null or empty failure message falls back to the generic failure text.
     */
    public static void showResult(SetNewPinActivity activity, boolean ret, String msg) {
        if (ret) {
            ResultDialog.Builder builder = new ResultDialog.Builder(activity);
            builder.setSuccessStyle();
            builder.setMessage(StringResources.ac_set_new_pin_success);
            builder.dismissListener = dialog -> activity.finish();
            builder.showAutoDismiss(true);
        } else {
            ResultDialog.Builder builder = new ResultDialog.Builder(activity);
            builder.setFailStyle();
            if (TextUtils.isEmpty(msg)) {
                builder.setMessage(StringResources.ac_operation_fail);
            } else {
                builder.message = msg;
            }
            builder.dismissListener = dialog -> {
                activity.finish();
            };
            builder.showAutoDismiss(true);
        }
    }

    //密码输入完成的dialog
    public static void showTempPinResult(SetNewPinActivity activity, boolean ret, String msg) {
        // Success opens the home route and finishes; on failure an error alert shows msg, and any
        // dismissal of it opens the login route and finishes.
        if (ret) {
            ResultDialog.Builder builder = new ResultDialog.Builder(activity);
            builder.setSuccessStyle();
            builder.setMessage(StringResources.ac_msg_change_temp_pin_success);
            builder.dismissListener = dialog -> {
                ARouter.getInstance().build("/main/home")
                        .navigation();
                activity.finish();
            };
            builder.showAutoDismiss(true);
        } else {
            String okText = activity.getString(StringResources.core_try_again);
            String title = activity.getString(StringResources.core_title_error_info);
            ConfirmAlertDialog dialog = new ConfirmAlertDialog(activity, LayoutRes.cv_layout_alert_dialog);
            dialog.message = msg;
            dialog.title = title;
            dialog.cancelText = null;
            dialog.okText = okText;
            dialog.cancelTextSize = -1;
            dialog.okTextSize = -1;
            dialog.cancelListener = null;
            dialog.okListener = null;
            dialog.closeListener = null;
            dialog.hideClose = false;
            dialog.gravity = 0;
            dialog.setOnDismissListener(dialog1 -> {
                ARouter.getInstance().build("/account/login")
                        .navigation();
                activity.finish();
            });
            dialog.show();
        }
    }
}
