/*
 * Holds empty static methods, one for each of seven callbacks of SignUpInputNumberContract.View,
 * named with a $default$ prefix. Each takes the view first and then that callback's own arguments,
 * and does nothing with any of them. Calling one therefore has no effect on the view or on the
 * values passed in, whatever those values are, including null.
 */
package account.mvp.contract.defaults;

import com.galviza.palmpay.account.bean.RegularRuleRsp;
import com.galviza.palmpay.account.bean.SmsActionRsp;
import com.galviza.palmpay.account.ui.mvp.contract.SignUpInputNumberContract;
import com.galviza.palmpay.core.bean.config.AppConfig;

/**
 * No-op bodies of the default methods of {@link SignUpInputNumberContract.View}.
 */
public final class SignUpInputNumberViewDefaults {

    public static void $default$handleSmsActionRsp(SignUpInputNumberContract.View view, SmsActionRsp rsp) {
    }

    /**
     * The from flag is accepted only to match the callback's parameter list and is ignored.
     */
    public static void $default$handleRegularRule(SignUpInputNumberContract.View view, RegularRuleRsp rsp, boolean from) {
    }

    public static void $default$handleCheckInvitationCodeFeature(SignUpInputNumberContract.View view, String invitationCodeValue) {
    }

    public static void $default$handleCheckAppConfigResult(SignUpInputNumberContract.View view, AppConfig config) {
    }

    public static void $default$updateSendSmsButton(SignUpInputNumberContract.View view, boolean resend) {
    }

    public static void $default$handleMobileNumberRegisteredError(SignUpInputNumberContract.View view, String mobileNumber) {
    }

    public static void $default$handleDeviceHasBindError(SignUpInputNumberContract.View view, String mobileNumber) {
    }
}
