/*
 * Shows home-page menu entries as a RecyclerView list of cells, each an icon and a title.
 * onCreateViewHolder inflates one cell per holder against the parent, and onBindViewHolder copies
 * the menu name and the post-menu drawable from the item at the position. Clicks go to the base
 * adapter's shared clickListener, which is attached to each cell's root layout.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.HomePageMenuData;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

public class FunctionMenuAdapter extends BaseRecyclerViewAdapter<HomePageMenuData> {

    public FunctionMenuAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FunctionMenuViewHolder) {
            FunctionMenuViewHolder functionMenuViewHolder = (FunctionMenuViewHolder) holder;
            // Checks both that dataList exists and that the position is inside it; otherwise the
            // recycled cell keeps its previous title and icon.
            if (dataList != null && position < dataList.size()) {
                HomePageMenuData itemData = dataList.get(position);
                functionMenuViewHolder.titleView.setText(itemData.menuName);
                // Uses postMenuDrawableResourceId, whereas HorizontalMenuAdapter draws the same
                // HomePageMenuData type with menuDrawableResourceId.
                functionMenuViewHolder.iconView.setImageResource(itemData.postMenuDrawableResourceId);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent and attachToRoot false, so the XML layout params apply and
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_in_function_list, viewGroup, false);
        return new FunctionMenuViewHolder(view);
    }

    public class FunctionMenuViewHolder extends BaseViewHolder {
        public RelativeLayout rootView;
        public ImageView iconView;
        public TextView titleView;

        public FunctionMenuViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.iifl_iv);
            titleView = (TextView) itemView.findViewById(R.id.iifl_tv);
            rootView = (RelativeLayout) itemView.findViewById(R.id.iifl_root);
            // The listener is attached to the root layout found by id, not to itemView directly.
            rootView.setOnClickListener(clickListener);
        }
    }
}
