/*
 * Binds a list of HomePageMenuData items to rows, each showing the item's menu name and drawable
 * icon. onCreateViewHolder builds the holder, which looks up its views once and hooks the row root
 * to the base class's clickListener. onBindViewHolder then fills those views for each position
 * from the inherited dataList.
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

public class HomePageMenuAdapter extends BaseRecyclerViewAdapter<HomePageMenuData> {

    public HomePageMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched, so binding is skipped rather than failing
        // on the cast below.
        if (!(holder instanceof HomePageMenuAdapter.HomePageMenuViewHolder)) {
            return;
        }
        HomePageMenuAdapter.HomePageMenuViewHolder viewHolder = (HomePageMenuAdapter.HomePageMenuViewHolder) holder;
        // A null list or a stale position past the end leaves the row as it was instead of
        // throwing.
        if (null == dataList || position >= dataList.size()) {
            return;
        }
        HomePageMenuData item = dataList.get(position);
        viewHolder.nameView.setText(item.menuName);
        viewHolder.iconView.setImageResource(item.postMenuDrawableResourceId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_post_home_page_horizontal_menu, parent, false
        );
        return new HomePageMenuAdapter.HomePageMenuViewHolder(view);
    }

    public class HomePageMenuViewHolder extends BaseViewHolder {

        public ImageView iconView;
        public TextView nameView;
        public RelativeLayout rootView;

        public HomePageMenuViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.ihphm_iv);
            nameView = view.findViewById(R.id.ihphm_tv);
            rootView = view.findViewById(R.id.ihphm_root);
            // Clicks are taken on the root layout, so the whole row, not just the icon or text,
            // reaches the shared listener.
            rootView.setOnClickListener(clickListener);
        }
    }
}
