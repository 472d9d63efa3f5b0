/*
 * Dialog dismiss listener that finishes the activity hosting the given SetBvnSuccessSubscriber's
 * fragment, ending the screen whenever the dialog closes.
 */
package app.account.ui.flow;

import android.content.DialogInterface;

public class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    public final SetBvnSuccessSubscriber container;

    public FinishOnDismissListener(SetBvnSuccessSubscriber container) {
        this.container = container;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        container.fragment.getActivity().finish();
    }
}
