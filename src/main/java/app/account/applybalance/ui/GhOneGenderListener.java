/*
 * Dialog click handler for ApplyBalanceGH1Fragment. It closes the dialog when one is given, stores
 * the tapped position in selectedIdentityIndex, and passes the same index to updateIdentityHint.
 */
package app.account.applybalance.ui;

import android.content.DialogInterface;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.account.ui.fragment.sva.ApplyBalanceGH1Fragment;

import app.autotrack.AutoTrackEvents;

public class GhOneGenderListener implements DialogInterface.OnClickListener {

    public final ApplyBalanceGH1Fragment fragment;
    public GhOneGenderListener(ApplyBalanceGH1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        AutoTrackEvents.trackDialogClick(dialog, which);
        // A null dialog is tolerated here, and the selection is still recorded.
        if(dialog!=null){
            dialog.dismiss();
        }

        fragment.selectedIdentityIndex = which;
        fragment.updateIdentityHint(which);
    }
}
