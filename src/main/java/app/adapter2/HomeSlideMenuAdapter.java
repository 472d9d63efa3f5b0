/*
 * Fills a RecyclerView of slide-menu cells, each an icon and a title, from HomeMenuBean items.
 * onCreateViewHolder inflates a cell and caches its views in the holder, and onBindViewHolder sets
 * the title and the drawable resource for the position. Taps on a cell's root view are sent to the
 * base adapter's shared clickListener.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.bean.HomeMenuBean;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

public class HomeSlideMenuAdapter extends BaseRecyclerViewAdapter<HomeMenuBean> {

    public HomeSlideMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeSlideMenuViewHolder) {
            HomeSlideMenuViewHolder viewHolder = (HomeSlideMenuViewHolder) holder;
            // A null list or an out-of-range position leaves the recycled cell unchanged.
            if (dataList != null && position < dataList.size()) {
                HomeMenuBean itemData = dataList.get(position);
                viewHolder.titleView.setText(itemData.munuName);
                // menuDrawableRsc is passed straight to setImageResource, so it must hold a
                // drawable resource id.
                viewHolder.iconView.setImageResource(itemData.menuDrawableRsc);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_slide_menu, viewGroup, false);
        return new HomeSlideMenuViewHolder(view);
    }

    public class HomeSlideMenuViewHolder extends BaseViewHolder {
        public View rootView;
        public ImageView iconView;
        public TextView titleView;

        public HomeSlideMenuViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.ihm_menu_iv);
            titleView = (TextView) itemView.findViewById(R.id.ihm_menu_tv);
            rootView = itemView.findViewById(R.id.ihm_root);
            // rootView is looked up by id inside the inflated cell, and the click listener is
            // attached there.
            rootView.setOnClickListener(clickListener);
        }
    }
}
