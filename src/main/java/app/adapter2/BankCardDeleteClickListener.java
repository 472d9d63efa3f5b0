/*
 * Handles a tap on a bank card row's delete action. It records the click for tracking, closes all
 * open items on the adapter, and then either refuses the removal with a toast or passes the item
 * to the adapter's onRemoveClick. When the adapter has no clickListener, only the tracking runs.
 */
package app.adapter2;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.LinkBankCardResp;
import com.galviza.palmpay.ui.adapter.BankCardAndAccountAdapter;
import com.blankj.utilcode.util.ToastUtils;

import app.autotrack.AutoTrackEvents;

public class BankCardDeleteClickListener implements View.OnClickListener {

    public final BankCardAndAccountAdapter adapter;
    public final Object item;
    public final int position;

    public BankCardDeleteClickListener(BankCardAndAccountAdapter adapter, Object item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        if (adapter.clickListener != null) {
            // Items are closed before the default-card check, so the row collapses whether or not
            // the removal goes ahead.
            adapter.mItemManger.closeAllItems();
            // The default repayment card cannot be removed
            if (item instanceof LinkBankCardResp.LinkBankCard
                    && ((LinkBankCardResp.LinkBankCard) item).getDefaultCard() == 1) {
                ToastUtils.showLong(adapter.context.getString(R.string.main_delete_repayment_card_tips));
            } else {
                // Passes the adapter's item at the position captured when the listener was built,
                // so that position must still match the list when the click arrives.
                adapter.clickListener.onRemoveClick(adapter.getItem(position));
            }
        }
    }
}
