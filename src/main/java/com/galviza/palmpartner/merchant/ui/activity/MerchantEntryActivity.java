/*
 * Decides where a user who opens the merchant entry route should go, checking role, agent
 * agreement, supporter PIN setup and account tier before forwarding. Users who already hold the
 * agent or merchant role go straight to the optional nextRoute. Other users start an
 * application-state query on MerchantEntryPresenter, and this screen's contract callbacks react to
 * the merchant or supporter result. A step that needs another screen's answer launches that screen
 * for result and stores the supporter result in supporterState, so onActivityResult can replay it
 * and carry on from the next check. Branches that route elsewhere finish this screen; the others
 * wait on a dialog choice or a launched screen.
 */
package com.galviza.palmpartner.merchant.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.util.StringBuilderUtils;
import com.galviza.palmpartner.R;
import com.galviza.palmpartner.merchant.bean.rsp.MerchantApplicationStateRsp;
import com.galviza.palmpartner.merchant.ui.contract.MerchantEntryContract;
import merchant.apply.presenter.MerchantEntryPresenter;
import app.base2.BasePresenterDialogFragment;
import com.galviza.palmpay.core.base.IBasePresenter;
import app.base2.MainApplication;
import app.config.AppConstants;
import app.prefs.UserPrefs;
import app.autotrack.AutoTrackEvents;
import app.dialog2.ConfirmAlertDialog;
import app.dialog2.OnboardingDialog;
import com.galviza.palmpay.raldarel.bean.rsp.SupporterApplicationStateRsp;
import com.blankj.utilcode.util.ToastUtils;

@Route(path = "/merchant/entry")
public class MerchantEntryActivity extends BasePresenterDialogFragment implements MerchantEntryContract.View {
    /**
     * Request codes tell onActivityResult which launched screen is answering. The PIN and
     * agreement screens resume the supporter flow, and a successful scan result opens the scan
     * route.
     */
    private static final int REQUEST_CODE_VERIFY_PIN = 987;

    private static final int REQUEST_CODE_SCAN = 989;

    private static final int REQUEST_CODE_AGREEMENT = 990;

    /**
     * Route to open once forwarding is allowed. ARouter injection in setupView fills it from the
     * "extra_data_1" extra, and a null or empty value means no forward, only closing.
     */
    @Autowired(name = "extra_data_1")
    public String nextRoute;

    /**
     * Holds the last supporter result while the agreement or PIN screen is open, so
     * onActivityResult can resume from it instead of querying again.
     */
    public SupporterApplicationStateRsp supporterState;

    @Override
    public int getLayoutId() {
        requestLayoutFullScreen();
        return R.layout.mc_activity_merchant_entry;
    }

    @Override
    public void setupView() {
        // Runs ARouter's injector for this class, which is what sets nextRoute before the routing
        // code below reads it.
        ARouter.getInstance().inject(this);
        initStatusBar(true);
    }

    @Override
    public void initData() {
    }

    @Override
    public IBasePresenter createPresenter() {
        return new MerchantEntryPresenter();
    }

    @Override
    public void processLogic() {
        super.processLogic();
        // Users who already hold the agent or merchant role need no application check, so this
        // forwards to nextRoute if one was passed and then closes.
        if (MainApplication.getInstance().getCurrentUser().isAgentOrMerchant()) {
            if (!TextUtils.isEmpty(nextRoute)) {
                ARouter.getInstance().build(nextRoute).navigation();
            }
            finish();
            return;
        }
        ((MerchantEntryPresenter) presenter).queryApplicationState();
    }

    @Override
    public void handleInitState() {
        // The user needs a supporter set up before onboarding, so the PIN screen is launched for
        // result and onActivityResult takes over under REQUEST_CODE_VERIFY_PIN.
        if (!UserPrefs.getInstance().isSupporterCreated()) {
            ARouter.getInstance().build("/p2p/verify_pin")
                    .navigation(this, REQUEST_CODE_VERIFY_PIN);
        } else {
            String title = getString(R.string.core_title_attention);
            String message = getString(R.string.core_on_boarding_hint);
            int btnStr = R.string.core_to_onboarding;
            // Confirming goes to role selection and closes this screen; cancelling only closes it.
            View.OnClickListener onClickListener = view -> {
                AutoTrackEvents.trackViewOnClick(view);
                ARouter.getInstance().build("/merchant/select_roles").navigation();
                finish();
            };
            String cancel = getString(R.string.core_cancel);
            View.OnClickListener onCancelListener = view -> {
                AutoTrackEvents.trackViewOnClick(view);
                finish();
            };
            OnboardingDialog onboardingDialog = new OnboardingDialog(this, com.galviza.palmpay.customview.R.layout.cv_layout_onboarding_dialog);
            onboardingDialog.message = message;
            onboardingDialog.title = title;
            onboardingDialog.cancelText = cancel;
            onboardingDialog.okText = getString(btnStr);
            onboardingDialog.cancelTextSize = -1.0F;
            onboardingDialog.okTextSize = -1.0F;
            onboardingDialog.cancelListener = onCancelListener;
            onboardingDialog.okListener = onClickListener;
            onboardingDialog.setOnCancelListener(dialogInterface -> finish());
            // Because the dialog is not cancelable, the back key cannot dismiss it, and the user
            // must pick a button; both buttons close this screen.
            onboardingDialog.setCancelable(false);
            onboardingDialog.show();
        }
    }

    @Override
    public void handleUnknownError() {
        finish();
    }

    @Override
    public void showLoadingView(boolean show) {
        showLoadingDialog(show);
    }

    @Override
    public void showRetryQueryDialog(String msg) {
        // An empty message leaves nothing to show, so the screen closes instead of offering a
        // retry.
        if (TextUtils.isEmpty(msg)) {
            finish();
            return;
        }
        String title = getString(R.string.core_title_error_info);
        int btnText = R.string.core_try_again;
        // Try again repeats the same state query on the presenter; cancel, like any cancellation
        // of the dialog, closes the screen.
        View.OnClickListener okListener = view -> {
            AutoTrackEvents.trackViewOnClick(view);
            ((MerchantEntryPresenter) presenter).queryApplicationState();
        };
        int cancelBtnTextResId = R.string.core_cancel;
        String cancel = getString(cancelBtnTextResId);
        View.OnClickListener cancelListener = view -> {
            AutoTrackEvents.trackViewOnClick(view);
            finish();
        };
        ConfirmAlertDialog dialog = new ConfirmAlertDialog(this, com.galviza.palmpay.customview.R.layout.cv_layout_alert_dialog);
        dialog.message = msg;
        dialog.title = title;
        dialog.cancelText = cancel;
        dialog.okText = getString(btnText);
        dialog.cancelTextSize = -1.0F;
        dialog.okTextSize = -1.0F;
        dialog.cancelListener = cancelListener;
        dialog.okListener = okListener;
        dialog.closeListener = null;
        dialog.hideClose = true;
        dialog.setOnCancelListener(dialogInterface -> finish());
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void handleFinalState() {
        // This forwards only when the current user now holds the agent or merchant role and a
        // target route was given; the screen closes either way.
        if (MainApplication.getInstance().getCurrentUser().isAgentOrMerchant() && !TextUtils.isEmpty(nextRoute)) {
            ARouter.getInstance().build(nextRoute).navigation();
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the PIN screen's answer, the flow continues only if the supporter now exists. It
        // prefers replaying the stored supporterState with a null key over a fresh query. If
        // neither is possible, or the supporter is still missing, the screen closes.
        if (requestCode == REQUEST_CODE_VERIFY_PIN) {
            if (UserPrefs.getInstance().isSupporterCreated()) {
                if (supporterState != null) {
                    handleSupporterApplicationStateResult(supporterState, null);
                    return;
                }
                if (presenter != null) {
                    ((MerchantEntryPresenter) presenter).queryApplicationState();
                    return;
                }
            }
            finish();
        } else if (requestCode == REQUEST_CODE_SCAN) {
            // For the scan screen's answer, the scan route opens only on RESULT_OK, and the screen
            // closes in every case.
            if (resultCode == RESULT_OK) {
                StringBuilderUtils.openRoute("/qrcode/scan");
            }
            finish();
        } else if (requestCode == REQUEST_CODE_AGREEMENT) {
            // Uses the same resume logic as the PIN branch, but checks that the agent agreement
            // was recorded. Example: a user with neither agreement nor supporter goes agreement,
            // replay, PIN, replay, and then reaches the tier check.
            if (UserPrefs.getInstance().isAgentAgreed()) {
                if (supporterState != null) {
                    handleSupporterApplicationStateResult(supporterState, null);
                    return;
                }
                if (presenter != null) {
                    ((MerchantEntryPresenter) presenter).queryApplicationState();
                    return;
                }
            }
            finish();
        }
    }

    @Override
    public void handleMerchantApplicationStateResult(MerchantApplicationStateRsp rsp, String encryptKey) {
        // A missing response counts as a failed operation, so it shows a toast and closes.
        if (rsp == null) {
            ToastUtils.showLong(R.string.core_operation_fail);
            finish();
            return;
        }
        // CFRONT_300070 lets processing continue even when isSuccess() is false; any other failure
        // goes to the retry dialog with the server message.
        boolean has300070 = "CFRONT_300070".equals(rsp.getRespCode());
        if (!rsp.isSuccess() && !has300070) {
            showRetryQueryDialog(rsp.getRespMsg());
            return;
        }

        // Users who are not tier 2 or tier 3 go to BVN verification first, using the Ghana route
        // when MainApplication.isGhana() is true, and this screen closes.
        if (!MainApplication.getInstance().getCurrentUser().isTier2OrTier3User()) {
            ARouter.getInstance().build(MainApplication.isGhana() ? "/p2p/bvn_verify_gh" : "/p2p/bvn_verify").navigation();
            finish();
            return;
        }

        if (has300070) {
            // Agents go straight to the final state; everyone else is asked to pick a role first
            boolean agent;
            // An exception while reading the role is logged and treated as not an agent, which
            // leads to the role-selection dialog instead of a crash.
            try {
                agent = MainApplication.getInstance().getCurrentUser().isAgent();
            } catch (Exception e) {
                Log.e(TAG, "isAgent: ", e);
                agent = false;
            }
            if (agent) {
                handleFinalState();
                return;
            }
            String title = getString(R.string.core_title_attention);
            String message = getString(R.string.mc_msg_on_boarding_first);
            int confirmResId = R.string.core_confirm;
            View.OnClickListener confirmListener = view -> {
                AutoTrackEvents.trackViewOnClick(view);
                ARouter.getInstance().build("/merchant/select_roles").navigation();
                finish();
            };
            String confirm = getString(confirmResId);
            View.OnClickListener closeListener = view -> {
                AutoTrackEvents.trackViewOnClick(view);
                finish();
            };
            // The dialog has no cancel text or cancel listener and ignores back and outside
            // touches. The method returns without finishing, so this screen stays under the dialog
            // until a button closes it.
            ConfirmAlertDialog dialog = new ConfirmAlertDialog(this, com.galviza.palmpay.customview.R.layout.cv_layout_alert_dialog);
            dialog.message = message;
            dialog.title = title;
            dialog.cancelText = null;
            dialog.okText = confirm;
            dialog.cancelTextSize = -1.0F;
            dialog.okTextSize = -1.0F;
            dialog.cancelListener = null;
            dialog.okListener = confirmListener;
            dialog.closeListener = closeListener;
            dialog.hideClose = true;
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            return;
        } else if ("5".equalsIgnoreCase(rsp.data.approvedStatus)) {
            navigateToNextRoute();
        } else {
            ARouter.getInstance().build("/p2p/partner_apply")
                    .withString("linkUrl", AppConstants.getOnboardingUrl(false))
                    .navigation();
        }
        // Both the approved branch and the application branch reach this line; the 300070 branch
        // has already returned.
        finish();
    }

    @Override
    public void handleSupporterApplicationStateResult(SupporterApplicationStateRsp rsp, String encryptKey) {
        if (rsp == null) {
            ToastUtils.showLong(R.string.core_operation_fail);
            finish();
            return;
        }
        // CFRONT_300047 is let through like a success here and sends the user to role selection
        // later, once the agreement, PIN and tier checks pass.
        boolean has300047 = "CFRONT_300047".equals(rsp.getRespCode());
        if (!rsp.isSuccess() && !has300047) {
            showRetryQueryDialog(rsp.getRespMsg());
            return;
        }

        // The checks run in a fixed order: agreement, then supporter PIN, then tier. Each check
        // that launches a screen for result stores rsp first so onActivityResult can replay it.
        if (!UserPrefs.getInstance().isAgentAgreed()) {
            supporterState = rsp;
            ARouter.getInstance().build("/p2p/supporter_agreement")
                    .navigation(this, REQUEST_CODE_AGREEMENT);
            return;
        }

        if (!UserPrefs.getInstance().isSupporterCreated()) {
            supporterState = rsp;
            ARouter.getInstance().build("/p2p/verify_pin")
                    .navigation(this, REQUEST_CODE_VERIFY_PIN);
            return;
        }

        if (!MainApplication.getInstance().getCurrentUser().isTier2OrTier3User()) {
            ARouter.getInstance().build(MainApplication.isGhana() ? "/p2p/bvn_verify_gh" : "/p2p/bvn_verify").navigation();
            finish();
            return;
        }

        if (has300047) {
            ARouter.getInstance().build("/merchant/select_roles")
                    .navigation();
            finish();
            return;
        }

        // An approveStatus of 9999 forwards to nextRoute; any other value opens the partner
        // application page with AppConstants.getOnboardingUrl(true).
        if (rsp.data.approveStatus == 9999) {
            navigateToNextRoute();
        } else {
            ARouter.getInstance().build("/p2p/partner_apply")
                    .withString("linkUrl", AppConstants.getOnboardingUrl(true))
                    .navigation();
        }
        finish();
    }

    /**
     * Does nothing when nextRoute is null or empty and never finishes the screen itself; callers
     * close it afterwards.
     */
    public final void navigateToNextRoute(){
        if (!TextUtils.isEmpty(nextRoute)) {
            ARouter.getInstance().build(nextRoute).navigation();
        }
    }
}
