/*
 * When the dialog is canceled, for example by a back press, SetTouchIdActivity ends with
 * RESULT_CANCELED (0).
 */
package account.ui.callback;

import android.content.DialogInterface;

import com.galviza.palmpay.account.ui.activity.SetTouchIdActivity;

public class SetTouchIdCancelListener implements DialogInterface.OnCancelListener {
    public final SetTouchIdActivity activity;

    public SetTouchIdCancelListener(SetTouchIdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.setResult(0);
        activity.finish();
    }
}
