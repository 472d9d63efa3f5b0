/*
 * Closes ConfirmCardOwnerActivity whenever the dialog it is registered on is dismissed, whether by
 * a button, a cancel or code.
 */
package api.callback;

import android.content.DialogInterface;

import com.galviza.palmpay.core.ui.activity.ConfirmCardOwnerActivity;

public class CardOwnerDismissListener implements DialogInterface.OnDismissListener {

    public final ConfirmCardOwnerActivity activity;

    public CardOwnerDismissListener(ConfirmCardOwnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
