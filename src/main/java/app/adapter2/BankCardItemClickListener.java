/*
 * Forwards a bank card row tap to the adapter's onItemClick, after tracking it, using the item at
 * the position captured when the listener was created. With no clickListener set, only the
 * tracking runs.
 */
package app.adapter2;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.ui.adapter.BankCardAndAccountAdapter;

import app.autotrack.AutoTrackEvents;

public class BankCardItemClickListener implements View.OnClickListener {
    public final BankCardAndAccountAdapter adapter;
    public final int position;

    public BankCardItemClickListener(BankCardAndAccountAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(adapter.getItem(position));
        }
    }
}
