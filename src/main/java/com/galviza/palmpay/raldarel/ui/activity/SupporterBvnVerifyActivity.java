/*
 * Runs BVN verification with an SMS code. Once ButterKnife has bound the views, `processLogic`
 * wires the inputs. Typing at least 11 BVN characters enables the send button. Pressing it locks
 * the BVN field, stamps the start time on the button's tag, starts a 60-second resend countdown,
 * and sends `bvnSendSms` on the IO scheduler with the result delivered on the main thread to a
 * `BvnSmsObserver` holding the presenter. The presenter reports back through the contract methods
 * here: loading, error dialogs, transaction reference, re-enabling send, and the final result.
 * Confirm is enabled only while both BVN and SMS code are non-empty.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.account.IdIdentityListRsp;
import com.galviza.palmpay.core.bean.req.BvnSmsReq;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.galviza.palmpay.raldarel.contract.SupporterBvnVerifyContract;
import com.blankj.utilcode.util.KeyboardUtils;

import app.autotrack.AutoTrackEvents;
import app.base2.BasePresenterDialogFragment;
import app.dialog2.ConfirmAlertDialog;
import app.dialog2.ResultDialog;
import app.merchant.api.ApiClient;
import app.raldarel.presenter.BvnSmsObserver;
import app.raldarel.presenter.BvnVerifyPresenter;
import app.res3.ViewIds;
import app.res3.LayoutId;
import app.res3.StringResources;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Route path used by ARouter navigation to open this screen.
 */
@Route(path = "/p2p/bvn_verify")

public class SupporterBvnVerifyActivity extends BasePresenterDialogFragment implements SupporterBvnVerifyContract.View {

    @BindView(ViewIds.textViewConfirm)
    public TextView mTextViewConfirm;

    @BindView(ViewIds.textViewSendSms)
    public StateListTextView mTextViewSendSms;

    @BindView(ViewIds.editTextBvnInput)
    public TitleEditView mEditTextBvnInput;

    @BindView(ViewIds.viewSmsCode)
    public TitleEditView mViewSmsCode;

    /**
     * Holds whatever the presenter supplies through `setTransactionReference`.
     */
    public String transactionReference;
    /**
     * Returned by `ButterKnife.bind` in `setupView` and released in `onDestroy`.
     */
    public Unbinder unbinder;

    /**
     * BVN 和短信验证码都已填写时才启用确认按钮
     */
    public final void updateConfirmButton() {
        // The views are null before binding; in that case the method does nothing.
        if (mTextViewConfirm != null && mEditTextBvnInput != null && mViewSmsCode != null) {
            boolean hasBvnInput = !TextUtils.isEmpty(mEditTextBvnInput.getEditText());
            boolean hasSendSMSInput = !TextUtils.isEmpty(mViewSmsCode.getEditText());
            mTextViewConfirm.setEnabled(hasBvnInput && hasSendSMSInput);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_activity_supporter_bvn_verify;
    }

    @Override
    public void setupView() {

        // `processLogic` dereferences the bound views without null checks, so binding must already
        // have happened when it runs.
        unbinder = ButterKnife.bind(this);
        showCustomHomeAsUp(false);
        getSupportActionBar().setElevation(0.0F);
        setTitle(StringResources.p2p_verify_bvn);
        initStatusBar(Color.WHITE);
    }

    @Override
    public void initData() {
        // Both fields start empty, so confirm starts disabled.
        updateConfirmButton();
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        if (mTextViewSendSms != null) {
            mTextViewSendSms.removeCallbacks(resendTimerRunnable);
        }
        super.onDestroy();
    }

    /**
     * 控件初始化完毕后绑定事件
     */
    @Override
    public void processLogic() {
        super.processLogic();

        mTextViewSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View view) {
                AutoTrackEvents.trackViewOnClick(view);
                KeyboardUtils.hideSoftInput(SupporterBvnVerifyActivity.this);
                // Locks the send button and the BVN field so the number cannot change while the
                // request runs. The tag records the start of the 60-second window in
                // `elapsedRealtime`, which is unaffected by wall-clock changes.
                mTextViewSendSms.setEnabled(false);
                mEditTextBvnInput.setEnabled(false);
                mTextViewSendSms.setTag(SystemClock.elapsedRealtime());
                // Posting runs the first countdown tick on the next main-loop pass instead of
                // waiting a second.
                mTextViewSendSms.post(resendTimerRunnable);
                // The cast relies on `createPresenter` returning a `BvnVerifyPresenter`.
                BvnVerifyPresenter bvnPresenter = (BvnVerifyPresenter) presenter;
                String bvn = mEditTextBvnInput.getEditText();
                bvnPresenter.view.showLoadingView(true);
                BvnSmsReq req = new BvnSmsReq();
                req.bvn = bvn;
                // Observing on the main thread lets the observer's presenter callbacks touch views
                // here.
                ApiClient.Holder.INSTANCE.apiService.bvnSendSms(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BvnSmsObserver(bvnPresenter));
            }
        });


        // Gates the send button on the BVN length. For example, 10 characters keep it disabled and
        // 11 enable it; each change also rechecks confirm.
        mEditTextBvnInput.extraTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String bvnInput = s.toString();
                if (!TextUtils.isEmpty(bvnInput) && bvnInput.length() >= 11) {
                    mTextViewSendSms.setEnabled(true);
                } else {
                    mTextViewSendSms.setEnabled(false);
                }
                refreshConfirmState(SupporterBvnVerifyActivity.this);
            }
        };

        // Each SMS code change rechecks whether confirm can be enabled.
        mViewSmsCode.setOnTextInputListener(new TitleEditView.OnTextInputListener() {
            @Override
            public void  OnTextInput(String text) {
                refreshConfirmState(SupporterBvnVerifyActivity.this);
            }

        });
    }

    public static void refreshConfirmState(SupporterBvnVerifyActivity activity) {
        activity.updateConfirmButton();
    }

    @Override
    public IBasePresenter createPresenter() {
        return new BvnVerifyPresenter();
    }

    @Override
    public void showLoadingView(boolean isShow) {
        this.showLoadingDialog(isShow);
    }

    /**
     * Resolves the resource to text and reuses the `String` overload, so both paths show the same
     * dialog.
     */
    @Override
    public void setBvnErrorText(int errorCodeResId) {
        String errorText = getString(errorCodeResId);
        setBvnErrorText(errorText);

    }

    @Override
    public void setBvnErrorText(String msg) {
        // Error dialog with a "try again" button; the screen stays as it is underneath.
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(this);
        builder.setTitle(StringResources.core_title_error_info);
        builder.message = msg;
        builder.setOkText(StringResources.core_try_again);
        builder.show();
    }

    /**
     * This screen has no identity list, so these contract callbacks do nothing.
     */
    @Override
    public void handleIdIdentityListRsp(IdIdentityListRsp rsp) {
    }

    @Override
    public void showRetryIdentityListDialog(String bvnNo) {
    }

    @Override
    public void setTransactionReference(String refrence) {
        transactionReference = refrence;
    }

    @Override
    public void enableSendSmsButton(boolean enanble) {
        // `true` unlocks the BVN field and send button, stops the countdown and restores the "send
        // code" label. `false` only locks the BVN field and leaves the send button's state alone.
        if (enanble) {
            mEditTextBvnInput.setEnabled(true);

            mTextViewSendSms.setEnabled(true);
            mTextViewSendSms.removeCallbacks(resendTimerRunnable);
            mTextViewSendSms.setText(StringResources.core_send_code);
        } else {
            mEditTextBvnInput.setEnabled(false);

        }

    }

    @Override
    public void showResult(boolean success, String message) {
        // On success an auto-dismissing dialog is shown. Dismissing it opens profile collection
        // with no extras and finishes this screen, so going back does not return here.
        if (success) {
            ResultDialog.Builder builder = new ResultDialog.Builder(this);
            builder.setSuccessStyle();
            builder.setMessage(StringResources.p2p_msg_bvn_verified_ok);
            builder.dismissListener = new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ARouter.getInstance().build("/p2p/supporter_profile_collect").navigation();
                    SupporterBvnVerifyActivity.this.finish();
                }
            };

            builder.showAutoDismiss(true);
        } else {
            // On failure the server message is shown, and the user stays here to retry.
            ResultDialog.Builder builder = new ResultDialog.Builder(this);
            builder.setFailStyle();
            builder.message = message;
            builder.showAutoDismiss(true);
        }
    }

    // 短信重发倒计时，60 秒内每秒刷新一次按钮文字
    public Runnable resendTimerRunnable = new Runnable() {
        @Override
        public void run() {
            // Nothing to update once the button is gone, and the runnable is not re-posted.
            if (mTextViewSendSms == null) {
                return;
            } else {
                Long time = (Long) mTextViewSendSms.getTag();
                // Without a start-time tag there is no window to count, so ticking stops.
                if (time == null) {
                    mTextViewSendSms.removeCallbacks(resendTimerRunnable);
                    return;
                }

                // `left` is milliseconds remaining. Started at 100000 and now 112300 gives 47700,
                // shown as "47s" because integer division drops the fraction; the tick then
                // re-posts one second later.
                long left = time + 1000 * 60 - SystemClock.elapsedRealtime();
                if (left > 0) {
                    mTextViewSendSms.setEnabled(false);
                    String countDownTime = String.valueOf(left / 1000) + "s";
                    mTextViewSendSms.setText(countDownTime);
                    mTextViewSendSms.postDelayed(resendTimerRunnable, 1000);
                } else {
                    // When the window has elapsed, the send button is restored through the same
                    // path the presenter uses.
                    enableSendSmsButton(true);
                }
            }
        }
    };
}
