/*
 * Binds a list of TimeType items to clickable TextView rows and highlights the row at
 * selectedPosition. onCreateViewHolder inflates item_select_bill_type, and each holder forwards
 * clicks to the base adapter's clickListener. onBindViewHolder shows each item's plan name when
 * the position lies within dataList, then applies the selected or unselected colors and
 * background.
 */
package app.bill.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.BaseColorResourceIds;
import app.res2.DrawableIds;
import app.LayoutRes;

import com.galviza.palmpay.core.bean.rsp.TimeType;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

public class TimeTypeAdapter extends BaseRecyclerViewAdapter<TimeType> {

    public TimeTypeAdapter(Context context) {
        super(context);
    }

    /**
     * Index of the row styled as selected, 0 by default. Assigning it does not restyle rows by
     * itself; only rows bound afterwards reflect it.
     */
    public int selectedPosition = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof TimeTypeViewHolder) {
            TimeTypeViewHolder holder = (TimeTypeViewHolder) viewHolder;
            // Guards against a null list or an index past its end; then the text is left
            // unchanged, but the style below is still applied.
            if (dataList != null && position < dataList.size()) {
                TimeType timeType = dataList.get(position);
                holder.label.setText(timeType.getPlanName());
            }
            if (position == selectedPosition) {
                holder.label.setTextColor(context.getResources().getColor(BaseColorResourceIds.text_color_purple));
                holder.label.setBackgroundResource(DrawableIds.cv_bill_type_selected);
            } else {
                holder.label.setTextColor(context.getResources().getColor(BaseColorResourceIds.text_color_gray2));
                holder.label.setBackgroundResource(DrawableIds.shape_rect_corner_2_stroke_gray_width_0_5);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_select_bill_type, parent, false);
        return new TimeTypeViewHolder(v);
    }


    public class TimeTypeViewHolder extends BaseRecyclerViewAdapter<TimeType>.BaseViewHolder {

        public TextView label;

        public TimeTypeViewHolder(View itemView) {
            super(itemView);
            // The cast requires the root of the inflated layout to be a TextView.
            label = (TextView) itemView;
            label.setOnClickListener(clickListener);
        }
    }
}
