/*
 * Turns transaction history entries into list rows showing a description, a signed amount, a
 * display status, a time and a type icon. onCreateViewHolder inflates each row into a
 * TransactionViewHolder, and onBindViewHolder reads the entry at the given position from the
 * inherited dataList and fills that holder. Every status test first passes the raw orderStatus
 * through formatStatus, so the checks compare against display labels. Colours are set in a fixed
 * order and later steps win. setFailedStyle sets the base colours, then the purple amount colour
 * for two transaction types, then the state colour chosen by Pending.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.bill.TransHistoryRsp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.util.CommonUtils;

public class PartnerTransactionHistoryAdapter extends BaseRecyclerViewAdapter<TransHistoryRsp.DataBean.ListBean> {

    public PartnerTransactionHistoryAdapter(Context context) {
        super(context);
    }

    /**
     * Only the exact value "Successful" is relabelled. Any other value, including null, is
     * returned unchanged, so "Failed" and "Pending" reach the checks below as they are.
     */
    public final String formatStatus(String status) {

        if ("Successful".equals(status)) {
            return "Completed";
        } else
            return status;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransactionViewHolder(LayoutInflater.from(context).inflate(R.layout.main_item_transaction_history_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TransactionViewHolder) {

            TransactionViewHolder nHolder = ((TransactionViewHolder) holder);
            // Positions past the end of the list return without binding, so a recycled row keeps
            // the text and colours it was last given.
            if (position >= dataList.size()) {
                return;
            }

            final TransHistoryRsp.DataBean.ListBean item = this.dataList.get(position);

            nHolder.titleView.setText(item.transTypeDesc);

            long amount = item.amount;
            // The amount is formatted from its absolute value and any sign is prefixed afterwards.
            // For example, -1500 is formatted as 1500 and only gains "-" below when the status is
            // Completed. Rows in other states show an unsigned amount.
            String amountText = CommonUtils.formatAmount(Math.abs(amount));
            // Only completed transactions get a sign prefix
            if ("Completed".equalsIgnoreCase(formatStatus(item.orderStatus))) {
                // A string switch throws NullPointerException on a null transType, so completed
                // items need a non-null type. Type "f2" always gets "+" and type "50" always gets
                // "-", whatever the stored sign. Other types follow the sign of amount, and zero
                // gets no prefix.
                switch (item.transType) {
                    case "f2":
                        amountText = "+" + amountText;
                        break;
                    case "50":
                        amountText = "-" + amountText;
                        break;
                    default:
                        if (amount > 0L) {
                            amountText = "+" + amountText;
                        } else if (amount < 0L) {
                            amountText = "-" + amountText;
                        }
                        break;
                }
            }
            nHolder.amountView.setText(amountText);

            nHolder.stateView.setText(formatStatus(item.orderStatus));

            // Both branches call setFailedStyle, so a recycled row that was failed is restored to
            // normal colours and full opacity.
            if ("Failed".equals(formatStatus(item.orderStatus))) {
                nHolder.setFailedStyle(true);
            } else {
                nHolder.setFailedStyle(false);
            }
            // This runs after setFailedStyle, so types "f2" and "22" show a purple amount even on
            // failed rows, though still at 0.5 alpha there. Other types keep the amount colour set
            // by setFailedStyle.
            if ("f2".equalsIgnoreCase(item.transType) || "22".equalsIgnoreCase(item.transType)) {
                nHolder.amountView.setTextColor(ContextCompat.getColor(context, R.color.text_color_purple));
            }

            // This runs last, so the state colour set inside setFailedStyle is always replaced
            // here: red for Pending and gray3 for every other status.
            String status = formatStatus(item.orderStatus);
            if ("Pending".equals(status)) {
                nHolder.stateView.setTextColor(ContextCompat.getColor(context, R.color.text_color_red));
            } else {
                nHolder.stateView.setTextColor(ContextCompat.getColor(context, R.color.text_color_gray3));
            }

            nHolder.timeView.setText(CommonUtils.formatDateTime(item.createTime));

            nHolder.iconView.setImageResource(CommonUtils.getBillIconRes(item.transType));
        }

    }

    /**
     * Caches the row's five views once per inflated layout and routes taps on the whole row to the
     * clickListener inherited from the base adapter.
     */
    public class TransactionViewHolder extends BaseRecyclerViewAdapter<TransHistoryRsp.DataBean.ListBean>.BaseViewHolder {

        public TextView titleView;
        public TextView stateView;
        public TextView amountView;
        public TextView timeView;
        public ImageView iconView;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textViewTitle);
            stateView = itemView.findViewById(R.id.textViewState);
            amountView = itemView.findViewById(R.id.textViewAmount);
            timeView = itemView.findViewById(R.id.textViewTime);
            iconView = itemView.findViewById(R.id.ivIcon);
            itemView.setOnClickListener(clickListener);
        }

        /**
         * Both branches set colour and alpha on the same four text views, so switching a recycled
         * row between styles leaves no colour or alpha from the previous style behind.
         */
        public void setFailedStyle(boolean failed) {
            if (failed) {
                titleView.setTextColor(ContextCompat.getColor(context, R.color.text_color_gray7));
                stateView.setTextColor(ContextCompat.getColor(context, R.color.text_color_gray7));
                amountView.setTextColor(ContextCompat.getColor(context, R.color.text_color_gray7));
                timeView.setTextColor(ContextCompat.getColor(context, R.color.text_color_gray7));

                titleView.setAlpha(0.5F);
                timeView.setAlpha(0.5F);
                stateView.setAlpha(0.5F);
                amountView.setAlpha(0.5F);
            } else {
                titleView.setTextColor(ContextCompat.getColor(context, R.color.text_color_black));
                stateView.setTextColor(ContextCompat.getColor(context, R.color.text_color_gray2));
                amountView.setTextColor(ContextCompat.getColor(context, R.color.text_color_black1));
                timeView.setTextColor(ContextCompat.getColor(context, R.color.text_color_gray2));

                titleView.setAlpha(1F);
                timeView.setAlpha(1F);
                stateView.setAlpha(1F);
                amountView.setAlpha(1F);
            }
        }
    }


}
