/*
 * Lists distance choices, each formatted through a string resource, with a check icon on the row
 * at selectedPosition. onCreateViewHolder inflates the item layout, and the holder caches the
 * title and check views and makes the whole row clickable. onBindViewHolder then fills those views
 * for each position.
 */
package app.bill.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.LayoutRes;
import app.res2.StringResources;
import app.res2.ViewIds;

import com.galviza.palmpay.core.bean.DistanceInfo;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

public class DistanceAdapter extends BaseRecyclerViewAdapter<DistanceInfo> {
    /**
     * -1 matches no row, so no check is shown.
     */
    public int selectedPosition = -1;

    public DistanceAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DistanceViewHolder) {
            // Positions beyond the data are left unbound.
            if (dataList != null && position < dataList.size()) {
                DistanceViewHolder distanceViewHolder = (DistanceViewHolder) holder;
                DistanceInfo distanceInfo = dataList.get(position);
                // The distance value is the format argument of core_distance_unit_format_text.
                distanceViewHolder.titleView.setText(context.getString(StringResources.core_distance_unit_format_text,distanceInfo.distance));
                if (selectedPosition == position) {
                    distanceViewHolder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    // GONE rather than INVISIBLE, so a recycled row loses both the check and its
                    // space.
                    distanceViewHolder.checkIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.core_distance_item_layout, parent, false);
        return new DistanceViewHolder(view);
    }

    public class DistanceViewHolder extends BaseRecyclerViewAdapter<DistanceInfo>.BaseViewHolder {
        public TextView titleView;
        public ImageView checkIcon;

        public DistanceViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.im_menu_text_tv);
            checkIcon = itemView.findViewById(ViewIds.im_choosed_iv);
            // Taps anywhere on the row go to the base adapter's clickListener.
            itemView.setOnClickListener(clickListener);
        }
    }
}
