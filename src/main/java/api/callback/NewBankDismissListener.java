/*
 * Closes UseNewBankAccountActivity whenever the dialog it is registered on is dismissed, for any
 * reason.
 */
package api.callback;

import android.content.DialogInterface;

import com.galviza.palmpay.core.ui.activity.UseNewBankAccountActivity;

public class NewBankDismissListener implements DialogInterface.OnDismissListener {

    public final UseNewBankAccountActivity activity;

    public NewBankDismissListener(UseNewBankAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
