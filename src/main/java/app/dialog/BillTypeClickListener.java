/*
 * Handles a tap on a bill-type list row: it stores the row's adapter position as the dialog's
 * selection, then passes the row's BillType to the dialog's callback if one is set.
 */
package app.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.core.bean.bill.BillType;
import com.galviza.palmpay.core.dialog.SelectBillTypeDialog;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

public class BillTypeClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener {

    public final SelectBillTypeDialog dialog;

    public BillTypeClickListener(SelectBillTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void OnItemViewOnClick(View view, Object viewData, RecyclerView.ViewHolder holder) {

        // The row data must be a BillType, or the cast throws ClassCastException.
        BillType billType = (BillType) viewData;
        //每次点击需要更新选中的position
        this.dialog.setSelectedPosition(holder.getAdapterPosition());

        // The callback is read at tap time, so one set after this listener was created is still
        // used.
        SelectBillTypeDialog.CallBack callBack = this.dialog.callBack;
        if (null != callBack) {
            callBack.onTypeSelected(billType);
        }
    }
}
