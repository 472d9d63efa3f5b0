/*
 * Shows rows for an unavailable balance list. onCreateViewHolder inflates each row into an
 * UnavailableBalanceViewHolder, and onBindViewHolder fills it with the same fixed title, time and
 * amount text at every position. The String entries in the list are not read when binding, so
 * every row looks identical.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

public class UnavailableBalanceAdapter extends BaseRecyclerViewAdapter<String> {

    public UnavailableBalanceAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UnavailableBalanceViewHolder(LayoutInflater.from(context).inflate(R.layout.main_item_unavailable_balance_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder, which only ever creates
        // UnavailableBalanceViewHolder instances.
        UnavailableBalanceViewHolder nHolder = (UnavailableBalanceViewHolder) holder;
        nHolder.titleView.setText("Balance Freeze:");
        nHolder.timeView.setText("01:45, Jul 15 2021");
        nHolder.moneyView.setText("₦100.00");
    }

    public class UnavailableBalanceViewHolder extends BaseRecyclerViewAdapter<String>.BaseViewHolder {

        public TextView titleView;
        public TextView timeView;
        public TextView moneyView;

        /**
         * Looks up the three text views once per inflated row. Unlike the other holders here, it
         * attaches no click listener.
         */
        public UnavailableBalanceViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            timeView = itemView.findViewById(R.id.time);
            moneyView = itemView.findViewById(R.id.money);
        }
    }
}
