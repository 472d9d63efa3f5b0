/*
 * Shows bundle options as grid cells inflated from qt_item_bundle_type_grid, each with a quantity,
 * a currency-prefixed amount and an optional promo badge. GridHolder looks up its views once and
 * sends clicks on the root layout to the adapter's clickListener. onBindViewHolder then fills
 * those views from the BundleType at the same position in dataList.
 */
package app.teller.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.teller.bean.QueryBundleTypeListRsp;

import app.base2.MainApplication;
import app.res5.LayoutRes;
import app.res5.ViewIds;
import app.util.CommonUtils;

public class BundleGridAdapter extends BaseRecyclerViewAdapter<QueryBundleTypeListRsp.BundleType> {

    public BundleGridAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.qt_item_bundle_type_grid, parent, false);
        return new GridHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof check and the position bound make binding a no-op for foreign holder
        // types or positions beyond the list.
        if (holder instanceof GridHolder && position < dataList.size()) {
            GridHolder gridHolder = (GridHolder) holder;

            QueryBundleTypeListRsp.BundleType bundleType = dataList.get(position);


            // isEmpty covers both null and "", so the promo view is hidden in either case. It is
            // set back to VISIBLE explicitly because a recycled cell may have been hidden.
            if (TextUtils.isEmpty(bundleType.getValidityExtDesc())) {
                gridHolder.promoText.setVisibility(View.GONE);
            } else {
                gridHolder.promoText.setVisibility(View.VISIBLE);
                gridHolder.promoText.setText(bundleType.getValidityExtDesc());
            }

            gridHolder.quantityText.setText(bundleType.getBundleQuantity());
            // Amount reads as currency symbol, one space, then CommonUtils.formatAmount of
            // getAmount.
            gridHolder.amountText.setText(MainApplication.getCurrencySymbol() + " " + CommonUtils.formatAmount(bundleType.getAmount()));

        }
    }

    public class GridHolder extends BaseRecyclerViewAdapter<QueryBundleTypeListRsp.BundleType>.BaseViewHolder {

        public TextView quantityText;
        public TextView amountText;
        public TextView promoText;
        public RelativeLayout rootLayout;

        public GridHolder(View itemView) {
            super(itemView);

            quantityText = itemView.findViewById(ViewIds.qibtg_bundle_data_tv);
            amountText = itemView.findViewById(ViewIds.qibtg_amount_tv);
            promoText = itemView.findViewById(ViewIds.qibtg_red_pop_tv);
            rootLayout = itemView.findViewById(ViewIds.qibtg_root);

            // Clicks are taken on rootLayout, not on itemView itself.
            rootLayout.setOnClickListener(clickListener);
        }

    }
}
