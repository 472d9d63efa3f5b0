/*
 * Dialog dismiss handler that finishes the detail activity held by the given unsign observer, so
 * closing the unsign success dialog leaves the screen.
 */
package d.h.d.q.b.autodeduct;

import android.content.DialogInterface;

public class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    public final UnsignAutoDeductObserver observer;

    public FinishOnDismissListener(UnsignAutoDeductObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        observer.activity.finish();
    }
}
