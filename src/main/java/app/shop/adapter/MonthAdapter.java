/*
 * Recycler adapter for a list of month numbers. Each row shows its month as two digits, and the
 * marker icon appears only on the row at selectedPosition. Row clicks go to the base adapter's
 * shared clickListener. selectedPosition is public and is read only at bind time, so a change
 * shows only after the affected rows are rebound.
 */
package app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.resource.drawable.LayoutRes;
import app.resource.drawable.ResourceIds;

public class MonthAdapter extends BaseRecyclerViewAdapter<Integer> {

    public MonthAdapter(Context context) {
        super(context);
    }

    /**
     * The value -1 matches no row, so no marker is shown until a position is set.
     */
    public int selectedPosition = -1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(LayoutRes.item_month, parent, false);
        return new MonthViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MonthViewHolder viewHolder = (MonthViewHolder) holder;
        // Single-digit months get a leading zero, so 3 shows as "03" while 11 stays "11".
        if (dataList.get(position) < 10) {
            viewHolder.monthText.setText(new StringBuilder("0").append(dataList.get(position)).toString());
        } else {
            viewHolder.monthText.setText(String.valueOf(dataList.get(position)));
        }

        // Both branches set the visibility because a recycled holder keeps the previous row's icon
        // state.
        if (position == selectedPosition) {
            viewHolder.monthIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.monthIcon.setVisibility(View.GONE);
        }
    }

    public class MonthViewHolder extends BaseRecyclerViewAdapter<Integer>.BaseViewHolder {

        public TextView monthText;
        public ImageView monthIcon;

        public MonthViewHolder(View v) {
            super(v);
            monthText = v.findViewById(ResourceIds.im_tv);
            monthIcon = v.findViewById(ResourceIds.im_iv);
            // Every row reports taps through the one listener owned by the base adapter.
            v.setOnClickListener(clickListener);
        }
    }

}
