/*
 * Binds a list of BillType items to clickable TextView rows and highlights the row at
 * selectedPosition. onCreateViewHolder inflates item_select_bill_type, and each holder forwards
 * clicks to the base adapter's clickListener. onBindViewHolder sets the type name when the
 * position lies within dataList, then applies the selected or unselected colors and background.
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

import com.galviza.palmpay.core.bean.bill.BillType;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

public class BillTypeAdapter extends BaseRecyclerViewAdapter<BillType> {

    public BillTypeAdapter(Context context) {
        super(context);
    }

    /**
     * Index of the row styled as selected, 0 by default. Assigning it does not restyle rows by
     * itself; only rows bound afterwards reflect it.
     */
    public int selectedPosition = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof BillTypeViewHolder) {
            BillTypeViewHolder holder = (BillTypeViewHolder) viewHolder;
            // Guards against a null list or an index past its end; then the text is left
            // unchanged, but the style below is still applied.
            if (dataList != null && position < dataList.size()) {
                BillType billType = dataList.get(position);
                holder.label.setText(billType.typeName);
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
        return new BillTypeViewHolder(v);
    }


    public class BillTypeViewHolder extends BaseRecyclerViewAdapter<BillType>.BaseViewHolder {

        public TextView label;

        public BillTypeViewHolder(View itemView) {
            super(itemView);
            // The cast requires the root of the inflated layout to be a TextView.
            label = (TextView) itemView;
            label.setOnClickListener(clickListener);
        }
    }
}
