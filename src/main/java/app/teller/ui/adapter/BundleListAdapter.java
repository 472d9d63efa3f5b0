/*
 * Lists bundle types as rows inflated from item_bundle_type, each showing a biller title and a
 * currency-prefixed amount for the BundleType at the same position in dataList. Clicks anywhere on
 * a row go to the adapter's clickListener.
 */
package app.teller.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.teller.bean.QueryBundleTypeListRsp;

import app.base2.MainApplication;
import app.res5.LayoutRes;
import app.res5.ViewIds;
import app.util.CommonUtils;

public class BundleListAdapter extends BaseRecyclerViewAdapter<QueryBundleTypeListRsp.BundleType> {


    public BundleListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.item_bundle_type, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding does nothing for a foreign holder type or a position past the end of dataList.
        if (holder instanceof ItemHolder && position < dataList.size()) {
            ItemHolder itemHolder = (ItemHolder) holder;

            QueryBundleTypeListRsp.BundleType bundleType = dataList.get(position);

            // With no short name the title is just the biller name; otherwise the two are joined
            // by a hyphen, e.g. billerName "Biller" and shortName "2GB" give "Biller-2GB".
            if (TextUtils.isEmpty(bundleType.getShortName())) {
                itemHolder.titleText.setText(bundleType.getBillerName());
            } else {
                itemHolder.titleText.setText(bundleType.getBillerName() + "-" + bundleType.getShortName());
            }
            // Same amount format as the grid cells: symbol, a space, then the formatted amount.
            itemHolder.contentText.setText(MainApplication.getCurrencySymbol() + " " + CommonUtils.formatAmount(bundleType.getAmount()));

        }
    }

    public class ItemHolder extends BaseRecyclerViewAdapter<QueryBundleTypeListRsp.BundleType>.BaseViewHolder {

        public TextView titleText;
        public TextView contentText;

        public ItemHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(ViewIds.ibt_title);
            contentText = itemView.findViewById(ViewIds.ibt_content);

            itemView.setOnClickListener(clickListener);
        }

    }
}
