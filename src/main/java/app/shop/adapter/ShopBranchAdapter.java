/*
 * Recycler adapter that lists shop branches with one selected shop. A row shows the shop name and
 * a check icon when its shop id equals the id of selectedShop, so the selection is matched by id
 * rather than by object identity. Tapping a different shop makes it the selection and redraws the
 * whole list, which moves the icon from the old row to the new one.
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

public class ShopBranchAdapter extends BaseRecyclerViewAdapter<ShopBean> {

    public ShopBranchAdapter(Context context) {
        super(context);
    }

    /**
     * This must be set before rows are bound, because binding reads its shop id.
     */
    public ShopBean selectedShop;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.shop_device_change_branch_item_layout, parent, false);
        return new BranchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BranchViewHolder viewHolder = (BranchViewHolder) holder;
        ShopBean data = dataList.get(position);
        viewHolder.branchName.setText(data.shopName);
        // INVISIBLE is used instead of GONE so the icon keeps its space and the row layout does
        // not shift as the selection changes.
        viewHolder.selectIcon.setVisibility(selectedShop.getShopId().equals(data.getShopId()) ? View.VISIBLE : View.INVISIBLE);
        // A fresh click listener is set on each bind, replacing the one left on the recycled view
        // by its previous row.
        viewHolder.itemView.setOnClickListener((view) -> {
            // A tap on the shop that is already selected does nothing. While no shop is selected,
            // taps are ignored.
            if (selectedShop != null && !selectedShop.getShopId().equals(data.getShopId())) {
                selectedShop = dataList.get(position);
                // A full refresh is needed because both the old selected row and the new one must
                // redraw.
                notifyDataSetChanged();
            }
        });
    }

    public class BranchViewHolder extends BaseRecyclerViewAdapter<ShopBean>.BaseViewHolder {
        public TextView branchName;
        public ImageView selectIcon;

        public BranchViewHolder(View v) {
            super(v);
            branchName = v.findViewById(ResourceIds.branch_name);
            selectIcon = v.findViewById(ResourceIds.select_iv);
        }
    }
}
