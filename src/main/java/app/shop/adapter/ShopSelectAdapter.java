/*
 * Recycler adapter for choosing a shop. Each row shows the shop name, and the check icon appears
 * only on the row at selectedPosition. Row taps go to the base adapter's clickListener. The
 * adapter never changes selectedPosition itself, so the check moves only when the field is set and
 * the rows are rebound.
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
import com.galviza.palmpromoter.shop.bean.ShopBean;

import app.resource.drawable.LayoutRes;
import app.resource.drawable.ResourceIds;

public class ShopSelectAdapter extends BaseRecyclerViewAdapter<ShopBean> {

    public ShopSelectAdapter(Context context) {
        super(context);
    }

    /**
     * The value -1 means no shop is checked.
     */
    public int selectedPosition = -1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(LayoutRes.sp_item_select_shop, parent, false);
        return new ShopSelectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShopSelectViewHolder viewHolder = (ShopSelectViewHolder) holder;
        ShopBean bean = dataList.get(position);
        viewHolder.shopNameText.setText(bean.shopName);
        // Visibility is set in both branches because recycled holders keep the state of the
        // previous row.
        if (position == selectedPosition) {
            viewHolder.checkedIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkedIcon.setVisibility(View.GONE);
        }
    }

    public class ShopSelectViewHolder extends BaseRecyclerViewAdapter<ShopBean>.BaseViewHolder {

        public TextView shopNameText;
        public ImageView checkedIcon;

        public ShopSelectViewHolder(View convertView) {
            super(convertView);
            checkedIcon = convertView.findViewById(ResourceIds.iss_checked_iv);
            shopNameText = convertView.findViewById(ResourceIds.iss_shop_name);
            // The whole row is the tap target, and it is reported through the shared base-adapter
            // listener.
            convertView.setOnClickListener(clickListener);
        }
    }
}
