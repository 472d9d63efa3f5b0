/*
 * Decides where a user entering the supporter flow goes next. Agents are sent straight to the QR
 * scan route. Everyone else has the presenter query the supporter application state, and the
 * answer comes back through handleSupporterApplicationStateResult. That method walks an ordered
 * chain of gates: query error, agent agreement, supporter creation, tier 2 or 3 user, then
 * application existence and approval. At the first unmet gate it navigates and usually finishes.
 * The agreement and PIN screens are opened for a result, and onActivityResult resumes the same
 * chain from the cached supporterApplicationState.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.raldarel.bean.rsp.SupporterApplicationStateRsp;
import com.galviza.palmpay.raldarel.contract.SupporterEntryContract;

import app.util.StringBuilderUtils;
import app.base2.BasePresenterDialogFragment;
import app.base2.MainApplication;
import app.config.AppConstants;
import app.prefs.UserPrefs;
import app.analytics.DisplayUtils;
import app.drawable.LayoutRes;
import app.res3.StringResources;
import app.raldarel.presenter.SupporterEntryPresenter;
import app.dialog2.ConfirmAlertDialog;

/**
 * 根据返回值判断接下应该页面
 *
 */
@Route(path = "/p2p/supporter_entry")
public class SupporterEntryActivity extends BasePresenterDialogFragment implements SupporterEntryContract.View {

    /**
     * Cached only just before the agreement or PIN screen is opened, so onActivityResult can
     * re-run the gate chain without a new query. It stays null otherwise, and a null value makes
     * onActivityResult query again.
     */
    public SupporterApplicationStateRsp supporterApplicationState;

    @Override
    public IBasePresenter createPresenter() {
        // Every presenter cast to SupporterEntryPresenter in this class relies on this factory
        // returning that type.
        return new SupporterEntryPresenter();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.p2p_activity_supporter_entry;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
    }

    @Override
    public void processLogic(){
        super.processLogic();
        // Agents skip the application check entirely. finish() after navigating means back does
        // not return to this screen.
        if (MainApplication.getInstance().getCurrentUser().isAgent()) {
            ARouter.getInstance().build("/qrcode/scan").navigation();
            finish();
        } else {
            ((SupporterEntryPresenter) presenter).querySupporterApplicationState();
        }
    }

    /**
     * Shows a non-cancelable dialog: retry asks the presenter to query again, and cancel finishes
     * the activity. When the message is empty, the title and the message show the same text.
     */
    @Override
    public void showRetryQueryDialog(String message) {
        // An empty message falls back to the error title so the dialog still offers retry or exit.
        if (TextUtils.isEmpty(message)) {
            message = getString(StringResources.core_title_error_info);
        }
        String title = getString(StringResources.core_title_error_info);
        View.OnClickListener retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SupporterEntryPresenter) presenter).querySupporterApplicationState();
            }
        };
        String retryText = getString(StringResources.core_try_again);
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        String cancelText = getString(StringResources.core_cancel);
        ConfirmAlertDialog dlg = new ConfirmAlertDialog(this, LayoutRes.cv_layout_alert_dialog);
        dlg.message = message;
        dlg.title = title;
        dlg.cancelText = cancelText;
        dlg.okText = retryText;
        dlg.cancelTextSize = -1.0F;
        dlg.okTextSize = -1.0F;
        dlg.cancelListener = cancelListener;
        dlg.okListener = retryListener;
        dlg.closeListener = null;
        dlg.hideClose = false;
        dlg.gravity = 0;
        // setCancelable(false) below stops the back key from dismissing the dialog, so this
        // listener only runs if the dialog is cancelled in code.
        dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        dlg.setCancelable(false);
        dlg.show();
    }

    @Override
    public void showLoadingView(boolean showLoading) {
        showLoadingDialog(showLoading, false);
    }

    @Override
    public void showSupporterNotQualifyDialog(String message) {
        // Opens the common result page with the server message and finishes, so the user does not
        // come back here from that page.
        StringBuilderUtils.buildPostcard("/core/common_result", "extra_result", 0)
                .withString("extra_title", getString(StringResources.p2p_application_not_met))
                .withString("extra_message", message)
                .withString("extra_Btn2Text", getString(StringResources.core_confirm))
                .navigation();
        finish();
    }

    /**
     * Yes opens the trading location screen for result 989, which onActivityResult handles. No
     * finishes this screen at once. Touching outside and pressing back are both disabled, so the
     * user must pick one.
     */
    @Override
    public void showSetTradeLocationDialog() {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(this);
        builder.setTitle(StringResources.core_title_attention);
        builder.setMessage(StringResources.p2p_msg_set_location);
        builder.setOkButton(StringResources.yes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/p2p/set_trading_location").navigation(SupporterEntryActivity.this, 989);
            }
        });
        builder.setCancelButton(StringResources.no, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ConfirmAlertDialog dlg = builder.build();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        dlg.show();
    }

    /**
     * Gates are checked in a fixed order, and the first one that fails decides the outcome. The
     * response's data field is read only at the end, after the CFRONT_300047 branch has returned,
     * so that case never touches data. A response that passes every gate goes home when
     * approveStatus equals STATE_PASS and to the apply page otherwise, and finishes in both cases.
     */
    @Override
    public void handleSupporterApplicationStateResult(SupporterApplicationStateRsp applicationStateRsp, String respMsg) {
        // A null response means the call itself gave nothing back, so the presenter's respMsg is
        // shown instead of a response message.
        if (applicationStateRsp == null) {
            showRetryQueryDialog(respMsg);
            return;
        }
        // CFRONT_300047 is let through even though isSuccess() is false, because it is routed to
        // the apply page further down. For example, a failed response with any other code opens
        // the retry dialog, while one with this code goes on to the agreement gate.
        if (!applicationStateRsp.isSuccess() && !"CFRONT_300047".equals(applicationStateRsp.getRespCode())) {
            showRetryQueryDialog(applicationStateRsp.getRespMsg());
            return;
        }
        // The response is cached before leaving so the 990 result can resume from here. The same
        // applies to the PIN gate below with 987.
        if (!UserPrefs.getInstance().isAgentAgreed()){
            supporterApplicationState = applicationStateRsp;
            ARouter.getInstance().build("/p2p/supporter_agreement").navigation(this, 990);
            return;
        }
        if (!UserPrefs.getInstance().isSupporterCreated()) {
            supporterApplicationState = applicationStateRsp;
            ARouter.getInstance().build("/p2p/verify_pin").navigation(this, 987);
            return;
        }
        if (!MainApplication.getInstance().getCurrentUser().isTier2OrTier3User()) {
            // The BVN route is chosen by isGhana. No state is cached, because this branch finishes
            // rather than waiting for a result.
            ARouter.getInstance().build(MainApplication.isGhana()?"/p2p/bvn_verify_gh":"/p2p/bvn_verify").navigation();
            finish();
            return;
        }
        // 没有创建过申请
        if ("CFRONT_300047".equals(applicationStateRsp.getRespCode())) {
            //进入申请页
            ARouter.getInstance().build("/p2p/partner_apply").withString("linkUrl",
                    AppConstants.getOnboardingUrl(true)).navigation();
            //并结束自己
            finish();
            return;
        }

        //已有申请记录
        //根据申请的状态判断进入哪个页面
        if(applicationStateRsp.data.approveStatus == SupporterApplicationStateRsp.STATE_PASS){
            //进入首页
            DisplayUtils.navigateToHome();
        }else{
            //进入申请页
            ARouter.getInstance().build("/p2p/partner_apply").withString("linkUrl",
                    AppConstants.getOnboardingUrl(true)).navigation();
        }
        //并结束自己
        finish();
    }

    /**
     * 987 and 990 share one resume rule. If the prefs flag is now set, the cached state is
     * replayed, or the presenter queries again if nothing is cached, or the activity finishes as a
     * last resort. If the flag is still unset, the activity finishes. 989 opens QR scan only on
     * RESULT_OK and finishes either way.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 987) {
            if (UserPrefs.getInstance().isSupporterCreated()) {
                if (supporterApplicationState != null) {
                    // Passing a null respMsg is harmless here: respMsg is only read when the
                    // response is null, and the cached state is non-null.
                    handleSupporterApplicationStateResult(supporterApplicationState, null);
                } else if (presenter != null) {
                    ((SupporterEntryPresenter) presenter).querySupporterApplicationState();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else if (requestCode == 989) {
            if (resultCode == Activity.RESULT_OK) {
                StringBuilderUtils.navigateTo("/qrcode/scan");
            }
            finish();
        } else if (requestCode == 990){
            if (UserPrefs.getInstance().isAgentAgreed()) {
                if (supporterApplicationState != null) {
                    handleSupporterApplicationStateResult(supporterApplicationState, null);
                } else if (presenter != null) {
                    ((SupporterEntryPresenter) presenter).querySupporterApplicationState();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }
}
