/*
 * Ends SecurityQuestionActivity whenever a dialog is dismissed, passing the verifySecurity flag
 * captured at construction to finishWithResult. Any way of dismissing the dialog closes the
 * screen.
 */
package account.ui.callback;

import android.content.DialogInterface;

import com.galviza.palmpay.account.ui.activity.SecurityQuestionActivity;

public class SecurityQuestionDismissListener implements DialogInterface.OnDismissListener {
    public final boolean verifySecurity;
    public final SecurityQuestionActivity activity;

    public SecurityQuestionDismissListener(SecurityQuestionActivity activity, boolean verifySecurity) {
        this.activity = activity;
        this.verifySecurity = verifySecurity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finishWithResult(verifySecurity);
    }
}
