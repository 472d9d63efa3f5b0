/*
 * Dismiss listener that finishes the detail activity held by the given unbind observer, so closing
 * the success dialog also closes the screen.
 */
package device.ui.action;

import android.content.DialogInterface;

public class DismissFinishListener implements DialogInterface.OnDismissListener {
    public final DeviceUnbindObserver callback;

    public DismissFinishListener(DeviceUnbindObserver callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.activity.finish();
    }
}
