/*
 * Handles the two buttons of the sign-agreement dialog using the agreement state the server
 * returned. Closing finishes every activity. Confirming opens the web view with the agreement
 * page, or finishes every activity when there is no page path. Both handlers return true.
 */
package app.merchant;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.core.bean.rsp.AgentAgreementStateRsp;
import com.galviza.palmpay.ui.dialog.SignAgreementDialog;
import com.blankj.utilcode.util.ActivityUtils;

import app.util.StringBuilderUtils;

public class SignAgreementClickListener implements SignAgreementDialog.ClickListener {
    public final AgentAgreementStateRsp agreementState;

    public SignAgreementClickListener(HomeAgreementObserver observer, AgentAgreementStateRsp agreementState) {
        this.agreementState = agreementState;
    }

    @Override
    public boolean onCloseClick() {
        // Declining the agreement finishes all activities, which leaves the app's screens closed.
        ActivityUtils.finishAllActivities();
        return true;
    }

    @Override
    public boolean onConfirmClick() {
        // The jump path is appended directly to the fixed base URL, so it must already carry any
        // leading slash it needs.
        if (!TextUtils.isEmpty(this.agreementState.data.jumpPath)) {
            // The web view route receives the built link as "linkUrl" along with an "extra_data"
            // flag set to true.
            ARouter.getInstance().build("/main/common_web_view").withString("linkUrl", StringBuilderUtils.newBuilder("https://h5.wallet.example").append(this.agreementState.data.jumpPath).toString()).withBoolean("extra_data", true).navigation();
        } else {
            ActivityUtils.finishAllActivities();
        }
        return true;
    }
}
