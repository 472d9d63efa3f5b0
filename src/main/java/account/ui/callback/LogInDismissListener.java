/*
 * Decides where the login flow goes after an error dialog closes. It uses the error code string
 * given at construction and compares it ignoring case.
 */
package account.ui.callback;

import android.content.DialogInterface;

import com.galviza.palmpay.account.ui.activity.LogInActivity;

import app.account.login.ui.LoginInputMobileFragment;
import app.account.login.ui.LoginSmsFragment;
import app.account.login.ui.SetPinFragment;

public class LogInDismissListener implements DialogInterface.OnDismissListener {
    public final String errorCode;
    public final LogInActivity activity;

    public LogInDismissListener(LogInActivity activity, String errorCode) {
        this.activity = activity;
        this.errorCode = errorCode;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clearing the PIN before returning to the password page means it is typed again from
        // empty.
        if ("CFRONT_300001".equalsIgnoreCase(errorCode)) {
            activity.setPin("");
            activity.showPasswordFragment();
        } else if ("CFRONT_500000".equalsIgnoreCase(errorCode)) {
            // The two go-back codes move to different fragments, which are found by their simple
            // class names.
            activity.goBackToPage(LoginSmsFragment.class.getSimpleName());
        } else if ("CFRONT_800008".equalsIgnoreCase(errorCode) || "CFRONT_700000".equalsIgnoreCase(errorCode)) {
            activity.goBackToPage(LoginInputMobileFragment.class.getSimpleName());
        } else {
            // Any other code, including a null one, ends up here: equalsIgnoreCase(null) is false
            // on every branch above, so the PIN is cleared and loginFlag picks the page.
            activity.setPin("");
            if (activity.loginFlag) {
                activity.showPasswordFragment();
            } else {
                activity.goBackToPage(SetPinFragment.class.getSimpleName());
            }
        }
    }
}
