/*
 * Shows bill payment transactions as RecyclerView rows, each with a title, commission, unsigned
 * amount, status and transaction time, plus branch and staff lines for users who are not agent
 * staff. The staff flag is read once from the current user when the adapter is built, so it does
 * not follow a user change during the adapter's life. onBindViewHolder sets every view on each
 * bind, including colors, alpha and visibility, because holders are recycled and would otherwise
 * keep another row's styling. The holder's setDimmed switches between a greyed look for cancelled,
 * failed or closed orders and the normal look.
 */
package app.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.bill.TransHistoryRsp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.base2.MainApplication;

import app.util.CommonUtils;

import app.util.StringBuilderUtils;

public class BillPaymentOrderAdapter extends BaseRecyclerViewAdapter<TransHistoryRsp.DataBean.ListBean> {

    /**
     * True when the current user's isAgentStaff value equals 1. In that case the branch and staff
     * lines are hidden on every row.
     */
    public boolean isAgentStaff;

    public BillPaymentOrderAdapter(Context context) {
        super(context);
        isAgentStaff = MainApplication.getInstance().getCurrentUser().getIsAgentStaff() == 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BillPaymentOrderViewHolder(View.inflate(context, R.layout.main_item_bill_payment_order_list, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BillPaymentOrderViewHolder) {
            BillPaymentOrderViewHolder orderViewHolder = (BillPaymentOrderViewHolder) holder;
            // A position at or beyond the end of dataList binds nothing instead of throwing.
            if (position < dataList.size()) {
                TransHistoryRsp.DataBean.ListBean bean = dataList.get(position);

                orderViewHolder.title.setText(bean.transTypeDesc);

                // Built as "Commission: ", then the currency symbol, a space and the commission
                // amount formatted by CommonUtils.formatAmount.
                StringBuilder cmms = new StringBuilder();
                cmms.append("Commission: ").append(MainApplication.getCurrencySymbol())
                        .append(" ").append(CommonUtils.formatAmount(bean.commissionAmount));
                orderViewHolder.commission.setText(cmms.toString());
                // Math.abs drops the sign, so an amount of -500 is formatted from 500.
                orderViewHolder.amount.setText(CommonUtils.formatAmount(Math.abs(bean.amount)));
                orderViewHolder.state.setText(bean.orderStatus);

                // Cancelled, Failed and Closed orders are dimmed, and any other status, Pending
                // included, gets the normal look. Both branches call setDimmed so that a recycled
                // holder is always reset.
                boolean ret = false;
                switch (bean.orderStatus) {
                    case "Cancelled":
                    case "Failed":
                    case "Closed":
                        ret = true;
                        break;
                    default:
                        ret = false;

                }

                if (ret) {
                    orderViewHolder.setDimmed(true);
                } else {
                    orderViewHolder.setDimmed(false);
                }


                // Runs after setDimmed, so the status color set here replaces the one setDimmed
                // gave the state view. Pending shows red and every other status shows gray3; a
                // dimmed status keeps its half alpha.
                switch (bean.orderStatus) {
                    case "Pending":
                        StringBuilderUtils.setTextColorRes(context, R.color.text_color_red, orderViewHolder.state);
                        break;
                    default:
                        StringBuilderUtils.setTextColorRes(context, R.color.text_color_gray3, orderViewHolder.state);
                }


                // The time line reads "Transaction time: " followed by createTime formatted by
                // CommonUtils.formatDateTime.
                StringBuilder slltm = StringBuilderUtils.newBuilder("Transaction time: ");
                slltm.append(CommonUtils.formatDateTime(bean.createTime));
                orderViewHolder.time.setText(slltm.toString());
                if (isAgentStaff) {
                    orderViewHolder.staff.setVisibility(View.GONE);
                    orderViewHolder.branch.setVisibility(View.GONE);
                } else {

                    // For users who are not agent staff, an empty or null branch hides both lines.
                    // Otherwise both are shown, and the staff line is filled from staffName
                    // whenever branch is set.
                    if (TextUtils.isEmpty(bean.branch)) {
                        orderViewHolder.staff.setVisibility(View.GONE);
                        orderViewHolder.branch.setVisibility(View.GONE);
                    } else {
                        orderViewHolder.staff.setVisibility(View.VISIBLE);
                        orderViewHolder.branch.setVisibility(View.VISIBLE);
                        orderViewHolder.branch.setText(context.getString(R.string.core_branch_s, bean.branch));
                        orderViewHolder.staff.setText(context.getString(R.string.core_staff_s, bean.staffName));
                    }
                }
            }
        }

    }

    public class BillPaymentOrderViewHolder extends BaseViewHolder {
        public TextView title;
        public TextView state;
        public TextView amount;
        public TextView commission;
        public TextView time;

        public TextView branch;
        public TextView staff;

        public BillPaymentOrderViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.textViewTitle);
            state = view.findViewById(R.id.textViewState);
            amount = view.findViewById(R.id.textViewAmount);
            commission = view.findViewById(R.id.textViewCommission);
            time = view.findViewById(R.id.textViewTime);
            branch = view.findViewById(R.id.textViewBranch);
            staff = view.findViewById(R.id.textViewStaff);
            // As in the other adapters, the adapter-wide clickListener is attached once when the
            // holder is created.
            view.setOnClickListener(clickListener);
        }

        /**
         * Sets the text color and alpha of the five main text views and leaves branch and staff
         * untouched. Dimmed uses gray7 at 0.5 alpha. Not dimmed uses the black, gray2 and black1
         * resources at full alpha, which restores everything that dimming changed.
         */
        public void setDimmed(boolean dimmed) {
            if (dimmed) {
                StringBuilderUtils.setTextColorRes(context, R.color.text_color_gray7, title);
                StringBuilderUtils.setTextColorRes(context, R.color.text_color_gray7, state);
                StringBuilderUtils.setTextColorRes(context, R.color.text_color_gray7, amount);
                StringBuilderUtils.setTextColorRes(context, R.color.text_color_gray7, commission);
                StringBuilderUtils.setTextColorRes(context, R.color.text_color_gray7, time);
                commission.setAlpha(0.5f);
                title.setAlpha(0.5f);
                time.setAlpha(0.5f);
                state.setAlpha(0.5f);
                amount.setAlpha(0.5f);
            } else {
                StringBuilderUtils.setTextColorRes(context, R.color.text_color_black, title);
                StringBuilderUtils.setTextColorRes(context, R.color.text_color_gray2, state);
                StringBuilderUtils.setTextColorRes(context, R.color.text_color_black1, amount);
                StringBuilderUtils.setTextColorRes(context, R.color.text_color_gray2, commission);
                StringBuilderUtils.setTextColorRes(context, R.color.text_color_gray2, time);
                commission.setAlpha(1.0f);
                title.setAlpha(1.0f);
                time.setAlpha(1.0f);
                state.setAlpha(1.0f);
                amount.setAlpha(1.0f);
            }
        }
    }
}
