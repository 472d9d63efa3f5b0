/*
 * Shows QR code and POS collection orders as list rows: each row gets an order-type label, a
 * formatted amount, a status label, an optional payer name and the transaction time.
 * onCreateViewHolder inflates qrcode_collection_order_list_item into an OrderViewHolder, which
 * hides the branch and staff rows and wires the row to the base class's clickListener.
 * onBindViewHolder then fills the holder from dataList. Orders whose status is 3 are drawn greyed
 * out through setDimmed, and every other status restores normal colours, so a recycled holder
 * never carries the previous row's look.
 */
package app.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.QrcodeCollectionOrder;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.analytics.DisplayUtils;
import app.base2.MainApplication;
import app.util.StringBuilderUtils;
import app.util.CommonUtils;

public class QrcodeCollectionOrderAdapter extends BaseRecyclerViewAdapter<QrcodeCollectionOrder> {

    public QrcodeCollectionOrderAdapter(Context context) {
        super(context);
        MainApplication.getInstance().getCurrentUser().getIsAgentStaff();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any other holder type is ignored rather than cast.
        if (!(holder instanceof OrderViewHolder)) {
            return;
        }

        OrderViewHolder viewHolder = (OrderViewHolder) holder;

        // A position past the end of the list leaves the row unchanged instead of throwing.
        if (position >= dataList.size()) {
            return;
        }
        QrcodeCollectionOrder order = dataList.get(position);

        // Only transType "a1" or "a2" gets the POS collection label; every other value, including
        // null, falls to the QR code payment label, since equals is called on the constant.
        if ("a1".equals(order.transType) || "a2".equals(order.transType)) {
            viewHolder.orderTypeView.setText(R.string.core_pos_collection);
        } else {
            viewHolder.orderTypeView.setText(R.string.core_qr_code_payment);
        }

        viewHolder.amountView.setText(CommonUtils.formatAmount(order.orderAmount));
        viewHolder.orderStateView.setText(DisplayUtils.getStatusLabelB(order.orderStatus));

        // Visibility is set in both branches because the holder may be reused from a row that
        // showed a name; an empty or null payerName hides the line.
        if (!TextUtils.isEmpty(order.payerName)) {
            viewHolder.customerNameView.setVisibility(View.VISIBLE);
            viewHolder.customerNameView.setText(context.getString(R.string.core_customer_name_s, order.payerName));
        } else {
            viewHolder.customerNameView.setVisibility(View.GONE);
        }

        // Status 3 dims the row and every other status, e.g. 1 or 2, undims it; the undim branch
        // is needed because a reused holder may still be dimmed.
        if (order.orderStatus != 3) {
            viewHolder.setDimmed(false);
        } else {
            viewHolder.setDimmed(true);
        }

        viewHolder.timeView.setText("Transaction time: " + CommonUtils.formatDateTime(order.updateTime));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(View.inflate(context, R.layout.qrcode_collection_order_list_item, null));
    }

    public class OrderViewHolder extends BaseViewHolder {
        public TextView orderTypeView;
        public TextView orderStateView;
        public TextView amountView;
        public TextView locationView;
        public TextView customerNameView;
        public TextView timeView;
        public TextView pointsView;
        public TextView branchView, staffNameView;

        public OrderViewHolder(View view) {
            super(view);
            orderTypeView = view.findViewById(R.id.pisol_order_type_tv);
            orderStateView = view.findViewById(R.id.pisol_order_state_tv);
            amountView = view.findViewById(R.id.pisol_amount_tv);
            locationView = view.findViewById(R.id.pisol_location_tv);
            customerNameView = view.findViewById(R.id.pisol_customer_name_tv);
            timeView = view.findViewById(R.id.pisol_time_tv);
            pointsView = view.findViewById(R.id.pisol_points_tv);
            branchView = view.findViewById(R.id.pisol_branch_tv);
            staffNameView = view.findViewById(R.id.pisol_staff_name_tv);

            // These two rows are hidden once at creation and nothing in onBindViewHolder shows
            // them again, so they stay hidden for the holder's life.
            branchView.setVisibility(View.GONE);
            staffNameView.setVisibility(View.GONE);
            // The whole item view forwards clicks to the shared listener from the base class.
            view.setOnClickListener(clickListener);
        }

        /**
         * Both branches set colour and alpha on all nine text views, so calling it with either
         * value fully overrides whatever state a reused holder had; dimmed rows use gray7 text at
         * half opacity.
         */
        public void setDimmed(boolean isDimmed) {
            if (isDimmed) {
                StringBuilderUtils.setTextColor(context, R.color.text_color_gray7, orderTypeView);
                StringBuilderUtils.setTextColor(context, R.color.text_color_gray7, orderStateView);
                StringBuilderUtils.setTextColor(context, R.color.text_color_gray7, amountView);
                StringBuilderUtils.setTextColor(context, R.color.text_color_gray7, locationView);
                StringBuilderUtils.setTextColor(context, R.color.text_color_gray7, customerNameView);
                StringBuilderUtils.setTextColor(context, R.color.text_color_gray7, timeView);
                StringBuilderUtils.setTextColor(context, R.color.text_color_gray7, pointsView);
                StringBuilderUtils.setTextColor(context, R.color.text_color_gray7, staffNameView);
                StringBuilderUtils.setTextColor(context, R.color.text_color_gray7, branchView);
                customerNameView.setAlpha(0.5f);
                orderTypeView.setAlpha(0.5f);
                locationView.setAlpha(0.5f);
                timeView.setAlpha(0.5f);
                pointsView.setAlpha(0.5f);
                orderStateView.setAlpha(0.5f);
                amountView.setAlpha(0.5f);
                staffNameView.setAlpha(0.5f);
                branchView.setAlpha(0.5f);
            } else {

                // Normal colours differ per view: black for the type, black1 for amount and
                // location, and gray2 for the rest, all at full opacity.
                StringBuilderUtils.setTextColor(context, R.color.text_color_black, orderTypeView);
                StringBuilderUtils.setTextColor(context, R.color.text_color_gray2, orderStateView);
                StringBuilderUtils.setTextColor(context, R.color.text_color_black1, amountView);
                StringBuilderUtils.setTextColor(context, R.color.text_color_black1, locationView);
                StringBuilderUtils.setTextColor(context, R.color.text_color_gray2, customerNameView);
                StringBuilderUtils.setTextColor(context, R.color.text_color_gray2, timeView);
                StringBuilderUtils.setTextColor(context, R.color.text_color_gray2, pointsView);
                StringBuilderUtils.setTextColor(context, R.color.text_color_gray2, branchView);
                StringBuilderUtils.setTextColor(context, R.color.text_color_gray2, staffNameView);
                customerNameView.setAlpha(1.0f);
                orderTypeView.setAlpha(1.0f);
                locationView.setAlpha(1.0f);
                timeView.setAlpha(1.0f);
                pointsView.setAlpha(1.0f);
                orderStateView.setAlpha(1.0f);
                amountView.setAlpha(1.0f);
                branchView.setAlpha(1.0f);
                staffNameView.setAlpha(1.0f);
            }
        }
    }
}
