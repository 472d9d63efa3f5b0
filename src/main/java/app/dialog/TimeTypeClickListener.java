/*
 * Handles a tap on a time-type list row. It stores the row's adapter position in the dialog,
 * copies it into the dialog's adapter and redraws the list, then passes the row's TimeType to the
 * dialog's callback if one is set.
 */
package app.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.core.bean.rsp.TimeType;
import com.galviza.palmpay.core.dialog.SelectTimeTypeDialog;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.bill.select.TimeTypeAdapter;

public class TimeTypeClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener {
    public final SelectTimeTypeDialog dialog;

    public TimeTypeClickListener(SelectTimeTypeDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void OnItemViewOnClick(View v, Object data, RecyclerView.ViewHolder holder) {

        //更新选中的position
        TimeType selectTimeType = (TimeType) data;
        // If the holder has no current position, getAdapterPosition returns
        // RecyclerView.NO_POSITION (-1), and that is stored as is.
        this.dialog.selectedPosition = holder.getAdapterPosition();
        TimeTypeAdapter timeTypeAdapter = this.dialog.timeTypeAdapter;
        if (null != timeTypeAdapter) {
            // notifyDataSetChanged rebinds every row, so both the old and the new selected rows
            // are redrawn with the new position.
            timeTypeAdapter.selectedPosition = this.dialog.selectedPosition;
            timeTypeAdapter.notifyDataSetChanged();
        }
        // Callers are notified only after the selection state is updated.
        SelectTimeTypeDialog.CallBack callBack = this.dialog.callBack;
        if (null != callBack) {
            callBack.onTypeSelected(selectTimeType);
        }

    }
}
