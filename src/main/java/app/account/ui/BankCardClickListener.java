/*
 * Records each click on the view through the auto-track hook and does nothing else; the fragment
 * passed to the constructor is not stored or used.
 */
package app.account.ui;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.ui.fragment.BankCardAndAccountFragment;

import app.autotrack.AutoTrackEvents;

public class BankCardClickListener implements View.OnClickListener {

    public BankCardClickListener(BankCardAndAccountFragment fragment) {
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
    }
}
