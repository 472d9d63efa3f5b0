/*
 * Asks the user to confirm a fingerprint to turn on touch-ID unlock. initData creates a
 * FingerPrintHelper and reads the force flag. onResume starts listening, or shows an attention
 * dialog when no fingerprint is available, and onPause stops listening and drops pending UI posts.
 * The helper reports through the three AuthenticationCallback methods: failures show a temporary
 * error, and success shows a dialog whose dismissal records touch ID as enabled, returns RESULT_OK
 * and finishes. In force mode the skip view is hidden and a link leads to the pattern screen
 * instead.
 */
package com.galviza.palmpay.account.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.security.utils.FingerPrintHelper;

import app.resources3.AccountLayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import account.ui.callback.SetTouchIdCancelListener;
import account.ui.callback.SetTouchIdClickListener;
import account.ui.callback.SetTouchIdSkipClickListener;
import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.location.PatternLockWatcher;
import app.prefs.UserPrefs;
import app.drawable.LayoutRes;
import app.dialog2.ConfirmAlertDialog;
import app.dialog2.ResultDialog;
import app.util.CommonUtils;

@Route(path = "/account/set_touch_id")
public class SetTouchIdActivity extends BaseActivity implements FingerPrintHelper.AuthenticationCallback {

    public Unbinder unbinder;

    @BindView(ResourceIds.textViewMessage)
    public TextView mTextViewMessage;
    @BindView(ResourceIds.textViewError)
    public TextView mTextViewError;
    @BindView(ResourceIds.textViewSkip)
    public TextView mTextViewSkip;
    @BindView(ResourceIds.acsti_use_pattern_tv)
    public TextView mTextViewUsePattern;

    public FingerPrintHelper fingerPrintHelper;
    /**
     * Runs the delayed hide of the error text; onPause clears all of its pending posts.
     */
    public Handler handler = new Handler();

    @Autowired(name = "IS_FORCE_SETTING_MODE")
    public Boolean forceSettingMode;

    /**
     * Starts the screen without extras, so forceSettingMode ends up false.
     */
    public static void startForResult(Activity activity, int requestCode){
        activity.startActivityForResult(new Intent(activity,SetTouchIdActivity.class),requestCode);
    }

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_activity_set_touch_id;
    }

    @Override
    public void initData() {

        // The views used below are bound by ButterKnife in setupView, so setupView must run first.
        // onResume uses fingerPrintHelper directly, so this method must run before onResume.
        fingerPrintHelper = new FingerPrintHelper(MainApplication.getAppContext());
        forceSettingMode = getIntent().getBooleanExtra("IS_FORCE_SETTING_MODE", false);
        if (forceSettingMode){
            mTextViewUsePattern.setVisibility(View.VISIBLE);
            mTextViewSkip.setVisibility(View.GONE);
            mTextViewUsePattern.setOnClickListener(clickListener);
        }
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {
        // Binds the view fields that initData reads and that onDestroy releases through unbinder.
        unbinder = ButterKnife.bind(this);
        getSupportActionBar().hide();
        initStatusBar(-1);
    }

    @Override
    public void onAuthenticationError() {
        AnalyticsTracker.Holder.INSTANCE.logViewEvent("Enable_Touch_ID_Result_Failed");

        showErrorTemporarily();

        // After an error, listening is restarted with this activity as the callback.
        if (fingerPrintHelper != null) {
            fingerPrintHelper.stopListening();
            fingerPrintHelper.startListening(this);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        showErrorTemporarily();
        AnalyticsTracker.Holder.INSTANCE.logViewEvent("Enable_Touch_ID_Result_Failed");
    }

    @Override
    public void onAuthenticationSucceeded() {
        AnalyticsTracker.Holder.INSTANCE.logViewEvent("Enable_Touch_ID_Result_Success");

        ResultDialog.Builder builder = new ResultDialog.Builder(this);
        builder.setSuccessStyle();
        builder.setMessage(StringResources.ac_msg_enable_touch_id_ok);
        // Settings are written only when the dialog is dismissed. UserPrefs is updated only
        // outside force mode, while CommonUtils and the bypass flag are set in both modes.
        // RESULT_OK lets a caller waiting on request 257 close as well.
        builder.dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!forceSettingMode){
                    UserPrefs.getInstance().setTouchIdEnabled(true);
                }
                CommonUtils.setTouchIdEnabled(true);
                PatternLockWatcher.bypassFlag = true;
                setResult(RESULT_OK);
                finish();
            }
        };
        builder.showAutoDismiss(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind throws IllegalStateException if the binding was already cleared.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (fingerPrintHelper != null) {
            fingerPrintHelper.stopListening();
        }

        // Passing null removes every pending post, including a queued hide of the error text.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // 检查指纹功能是否可用，不可用提示
        if (fingerPrintHelper.isFingerprintAvailable()) {
            fingerPrintHelper.startListening(this);
        } else {
            String title = getString(StringResources.core_title_attention);
            String message = getString(StringResources.ac_msg_enroll_finger_print);
            final String confirm = getString(StringResources.core_confirm);

            // The dialog has only an OK button, since cancelText and cancelListener are null.
            // closeListener is assigned twice below, and only the second value,
            // SetTouchIdSkipClickListener, is kept.
            SetTouchIdClickListener okListener = new SetTouchIdClickListener(this);
            boolean hideClose = false;

            ConfirmAlertDialog alertDialog = new ConfirmAlertDialog(this, LayoutRes.cv_layout_alert_dialog);
            alertDialog.message = message;
            alertDialog.title = title;
            alertDialog.cancelText = null;
            alertDialog.okText = confirm;
            alertDialog.cancelTextSize = -1;
            alertDialog.okTextSize = -1;
            alertDialog.cancelListener = null;
            alertDialog.okListener = okListener;
            alertDialog.closeListener = null;
            alertDialog.hideClose = hideClose;
            alertDialog.gravity = 0;
            alertDialog.closeListener = new SetTouchIdSkipClickListener(this);
            alertDialog.setOnCancelListener(new SetTouchIdCancelListener(this));
            alertDialog.show();
        }

    }

    /**
     * Each call posts its own hide without removing earlier ones. For example, failures at 0 s and
     * 2 s queue hides at 3 s and 5 s, so the second error is visible for only 1 s before the first
     * hide runs.
     */
    public final void showErrorTemporarily() {
        // Show the error, hide the message
        mTextViewError.setVisibility(View.VISIBLE);
        mTextViewMessage.setVisibility(View.GONE);

        // Set listener to autoHide after 3s
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTextViewError.setVisibility(View.GONE);
                mTextViewMessage.setVisibility(View.VISIBLE);
            }
        }, 3 * 1000);
    }

    /**
     * Opens fingerprint enrollment above O_MR1, meaning API 28 and later, and the general security
     * settings below that. NEW_TASK is added, and any exception, such as no activity handling the
     * action, is only logged.
     */
    public static void openTouchIdSettings(SetTouchIdActivity activity) {
        try {
            String action;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                action = Settings.ACTION_FINGERPRINT_ENROLL;
            } else {
                action = Settings.ACTION_SECURITY_SETTINGS;
            }
            Intent intent = new Intent(action);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.e(activity.TAG, "launcherTouchIdSettingPage: ", e);
        }
    }

    /**
     * Attached only in force mode by initData. It opens the pattern route with the force flag and
     * closes this screen, so the caller gets no RESULT_OK from here.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            if (id == ResourceIds.acsti_use_pattern_tv) {
                ARouter.getInstance().build("/account/set_pattern_pin")
                        .withBoolean("IS_FORCE_SETTING_MODE",true)
                        .navigation();
                finish();
            }
        }
    };

}
