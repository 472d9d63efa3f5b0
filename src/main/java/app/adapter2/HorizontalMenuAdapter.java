/*
 * Renders home-page menu entries in a horizontal RecyclerView, choosing for each item between its
 * normal icon and its gray icon based on the enable flag. onCreateViewHolder inflates each cell
 * and hides its top hint view once. onBindViewHolder sets the title and icon, and for a disabled
 * item whose gray icon is the same resource as its normal icon, it halves the icon's opacity. Taps
 * on the root layout reach the base adapter's clickListener.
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

public class HorizontalMenuAdapter extends BaseRecyclerViewAdapter<HomePageMenuData> {

    public HorizontalMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HorizontalMenuViewHolder) {
            HorizontalMenuViewHolder hMenuViewHolder = (HorizontalMenuViewHolder) holder;
            if (dataList != null && position < dataList.size()) {
                HomePageMenuData itemInfo = dataList.get(position);
                hMenuViewHolder.titleView.setText(itemInfo.menuName);

                // Alpha is reset to full on every bind first, because a recycled holder may still
                // carry 0.5 from a disabled item.
                hMenuViewHolder.iconView.setAlpha(1.0f);
                if (itemInfo.enable) {
                    hMenuViewHolder.iconView.setImageResource(itemInfo.menuDrawableResourceId);
                } else {
                    hMenuViewHolder.iconView.setImageResource(itemInfo.menuGrayDrawableResourceId);
                    // If both ids are equal, the "gray" image looks the same as the enabled one,
                    // so alpha 0.5 is the only sign that the item is disabled; when the ids
                    // differ, the gray drawable is shown at full alpha.
                    if (itemInfo.menuDrawableResourceId == itemInfo.menuGrayDrawableResourceId) {
                        //the default icon of the menu is the same as the gray icon
                        hMenuViewHolder.iconView.setAlpha(0.5f);
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_page_horizontal_menu,
                viewGroup, false);
        return new HorizontalMenuViewHolder(view);
    }

    public class HorizontalMenuViewHolder extends BaseViewHolder {
        public RelativeLayout rootLayout;
        public ImageView iconView;
        public TextView titleView;
        public TextView topHintView;

        public HorizontalMenuViewHolder(View itemView) {
            super(itemView);

            iconView = (ImageView) itemView.findViewById(R.id.ihphm_iv);
            titleView = (TextView) itemView.findViewById(R.id.ihphm_tv);
            topHintView = (TextView) itemView.findViewById(R.id.ihphm_top_hint_tv);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.ihphm_root);

            // The hint view is hidden once here, and onBindViewHolder never shows it.
            topHintView.setVisibility(View.GONE);
            rootLayout.setOnClickListener(clickListener);
        }
    }
}
