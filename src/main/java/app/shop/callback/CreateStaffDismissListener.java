/*
 * Closes the staff-creation screen once its dialog goes away. StaffCreateObserver attaches it to
 * the success dialog, and RESULT_OK is set before finishing so the caller receives it.
 */
package app.shop.callback;

import android.app.Activity;
import android.content.DialogInterface;

import com.galviza.palmpromoter.shop.ui.CreateStaffAccountActivity;

public class CreateStaffDismissListener implements DialogInterface.OnDismissListener {

    public final CreateStaffAccountActivity activity;

    public CreateStaffDismissListener(CreateStaffAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
