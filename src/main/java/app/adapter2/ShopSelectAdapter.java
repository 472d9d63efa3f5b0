/*
 * Fills a shop picker list: each row from item_select_shop shows a ShopBean's shopName in bold,
 * and taps on the row root go to the base class's clickListener. The holder looks up its views and
 * sets the bold typeface once at creation, so onBindViewHolder only has to swap the text for each
 * position.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpromoter.shop.bean.ShopBean;

public class ShopSelectAdapter extends BaseRecyclerViewAdapter<ShopBean> {

    public ShopSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast and index are unchecked: the holder must come from onCreateViewHolder and
        // position must be within dataList, or an exception is thrown.
        ShopViewHolder viewHolder = (ShopViewHolder) holder;
        ShopBean data = dataList.get(position);
        viewHolder.shopNameView.setText(data.shopName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_select_shop, parent, false
        );
        return new ShopViewHolder(view);
    }

    public class ShopViewHolder extends BaseViewHolder {

        public TextView shopNameView;
        public RelativeLayout rootView;

        public ShopViewHolder(View view) {
            super(view);
            shopNameView = view.findViewById(R.id.acpa_shop_name_tv);
            shopNameView.setTypeface(Typeface.DEFAULT_BOLD);
            rootView = view.findViewById(R.id.iss_root);
            rootView.setOnClickListener(clickListener);

        }


    }


}
