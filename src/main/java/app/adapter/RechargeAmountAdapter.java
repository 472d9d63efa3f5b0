package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.airtime.bean.RechargeAmount;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.res.LayoutRes;
import app.res.ViewIds;
import app.util.CommonUtils;

/**
 * Shows selectable recharge amounts, one row per RechargeAmount, with the amount and currency
 * text. onCreateViewHolder ignores the view type and always inflates the same row, and
 * onBindViewHolder fills it when the position is inside the data list. Taps on a row's root layout
 * go to the base adapter's clickListener.
 */
public class RechargeAmountAdapter extends BaseRecyclerViewAdapter<RechargeAmount> {

    public RechargeAmountAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RechargeAmountViewHolder) {
            RechargeAmountViewHolder amountHolder = (RechargeAmountViewHolder) holder;
            // A null list or a position past its end leaves the row as it was inflated or last
            // bound.
            if (dataList != null && position < dataList.size()) {
                RechargeAmount amount = dataList.get(position);
                amountHolder.amountText.setText(amount.amount);
                amountHolder.currencyText.setText(amount.currency);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_rechagre_amount, parent, false);
        return new RechargeAmountViewHolder(view);
    }

    /**
     * A row holder that loads the amount's custom font once when it is created, not on every bind.
     */
    public class RechargeAmountViewHolder extends BaseViewHolder {
        public TextView amountText;
        public TextView currencyText;
        public RelativeLayout rootLayout;
        public RechargeAmountViewHolder(View view) {
            super(view);
            amountText = view.findViewById(ViewIds.ira_amount_tv);
            currencyText = view.findViewById(ViewIds.ira_currency_tv);
            rootLayout = view.findViewById(ViewIds.ira_root);

            CommonUtils.setFontFromAsset(amountText, "fonts/Atilla_Bold.ttf");

            // The click listener is set on the root layout found inside the row, not on the item
            // view passed to the holder.
            rootLayout.setOnClickListener(clickListener);
        }
    }
}
