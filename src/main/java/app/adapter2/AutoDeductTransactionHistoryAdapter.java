/*
 * Binds the auto-deduct transaction rows of a list with sticky month headers. Each row shows the
 * merchant logo, loaded by Glide from the merchant number, plus the merchant name, the creation
 * time and the order amount as a deduction. Failed orders are greyed and show a state label.
 * Headers group rows by the month number of createTime and take their titles from
 * AppConstants.monthNames.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.bean.MerchantLogo;
import com.galviza.palmpay.core.bean.autodeduct.AutoDeductTransactionHistoryRsp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.config.AppConstants;

import app.util.CommonUtils;

import app.util.StringBuilderUtils;

/**
 * 交易历史记录适配器
 */
public class AutoDeductTransactionHistoryAdapter extends BaseRecyclerViewAdapter<AutoDeductTransactionHistoryRsp.DataBean.ListBean>
        implements StickyRecyclerHeadersAdapter {


    public AutoDeductTransactionHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item layout's root loses its XML layout parameters and
        // RecyclerView applies its defaults.
        return new TransactionViewHolder(View.inflate(context, R.layout.main_layout_auto_deduct_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransactionViewHolder transactionViewHolder = (TransactionViewHolder) holder;
        AutoDeductTransactionHistoryRsp.DataBean.ListBean bean = dataList.get(position);
        // Set before the Glide request, so a recycled row does not show the previous merchant's
        // logo while the new one loads.
        transactionViewHolder.icon.setImageResource(R.drawable.cv_default_merchat);
        // A logo that is loading or fails to load falls back to the same default image, used as
        // both placeholder and error.
        Glide
                .with(transactionViewHolder.icon)
                .load(new MerchantLogo(bean.merchantNo))
                .apply(StringBuilderUtils.prepareOptions(new RequestOptions())
                        .error(R.drawable.cv_default_merchat).placeholder(R.drawable.cv_default_merchat))
                .into(transactionViewHolder.icon);

        transactionViewHolder.name.setText(bean.merchantName);
        transactionViewHolder.date.setText(CommonUtils.formatDateTime(bean.createTime));

        // Amounts are shown as deductions, e.g. an order amount formatted as 500 shows as "-500"
        // plus the utility's formatting.
        StringBuilder amountBuilder = StringBuilderUtils.newBuilder("-");
        StringBuilderUtils.appendAmountAndSetText(bean.orderAmount, amountBuilder, transactionViewHolder.amount);

        // Status 3: failed order
        if (bean.orderStatus == 3) {
            // Both branches set colour and visibility because holders are recycled. A row reused
            // after a failed one gets the black amount and hidden state back.
            transactionViewHolder.amount.setTextColor(context.getResources().getColor(R.color.text_color_gray3));
            transactionViewHolder.state.setVisibility(View.VISIBLE);
        } else {
            transactionViewHolder.amount.setTextColor(context.getResources().getColor(R.color.text_color_black1));
            transactionViewHolder.state.setVisibility(View.GONE);
        }
    }

    public class TransactionViewHolder extends BaseViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView date;
        public TextView state;
        public TextView amount;

        public TransactionViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.imageViewIcon);
            name = view.findViewById(R.id.textViewName);
            date = view.findViewById(R.id.textViewDate);
            state = view.findViewById(R.id.textViewState);
            amount = view.findViewById(R.id.textViewAmount);
            // The shared item layout is also used without an amount, so the amount view is made
            // visible for every history row.
            amount.setVisibility(View.VISIBLE);
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * Header rows need no view lookups of their own; onBindHeaderViewHolder finds the title
     * through getView.
     */
    public class HeaderViewHolder extends BaseViewHolder {

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with the same month number share one sticky header, so the list is expected to be
        // ordered by time.
        return CommonUtils.getMonthNumber(dataList.get(position).createTime);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Inflated against the parent without attaching, so the header keeps the layout parameters
        // from its XML.
        return new HeaderViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.main_invitee_header_item_layout, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        // The month number is used 1-based; a value of 0 would index -1 and throw
        // ArrayIndexOutOfBoundsException.
        int n = CommonUtils.getMonthNumber(dataList.get(position).createTime);
        ((TextView) headerViewHolder.getView(R.id.header_tv)).setText(AppConstants.monthNames[n - 1]);
    }

}
