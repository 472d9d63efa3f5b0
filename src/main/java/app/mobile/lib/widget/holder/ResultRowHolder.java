package app.mobile.lib.widget.holder;

import android.view.View;
import android.widget.TextView;

import com.galviza.palmpartner.R;

/**
 * One "title: value" row of a result screen, found by the row_title_tv and row_value_tv ids inside
 * the row's layout.
 */
public class ResultRowHolder {

    public final View root;
    public final TextView titleTv;
    public final TextView valueTv;

    public ResultRowHolder(View root) {
        this.root = root;
        this.titleTv = root.findViewById(R.id.row_title_tv);
        this.valueTv = root.findViewById(R.id.row_value_tv);
    }
}
