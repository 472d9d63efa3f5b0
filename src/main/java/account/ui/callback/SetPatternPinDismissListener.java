/*
 * When the dialog is dismissed, SetPatternPinActivity ends with RESULT_OK (-1), so the caller sees
 * success however the dialog was closed.
 */
package account.ui.callback;

import android.content.DialogInterface;

import com.galviza.palmpay.account.ui.activity.SetPatternPinActivity;

public class SetPatternPinDismissListener implements DialogInterface.OnDismissListener {
    public final SetPatternPinActivity activity;

    public SetPatternPinDismissListener(SetPatternPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.setResult(-1);
        activity.finish();
    }
}
