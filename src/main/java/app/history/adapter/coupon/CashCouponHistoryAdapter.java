/*
 * Displays cash coupon history entries as rows. onCreateViewHolder inflates each row into a
 * CashCouponViewHolder, and onBindViewHolder takes the entry at the given position from the
 * inherited dataList and passes it to setData. setData fills the amount, date, customer, order
 * number, branch, staff and status views. Most fields are placed into localized format strings,
 * and the numeric orderStatus chooses both the status label and its colour.
 */
package app.history.adapter.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.QueryCashCouponHistoryRsp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.analytics.DisplayUtils;
import app.util.CommonUtils;

public class CashCouponHistoryAdapter extends BaseRecyclerViewAdapter<QueryCashCouponHistoryRsp.DataBean.ListBean> {
    public CashCouponHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CashCouponViewHolder(LayoutInflater.from(context).inflate(R.layout.main_layout_coupon_verification_history_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // dataList.get has no bounds check here, so a position beyond the list throws. The cast
        // below assumes the holder came from onCreateViewHolder.
        QueryCashCouponHistoryRsp.DataBean.ListBean item = dataList.get(position);

        CashCouponViewHolder nHolder = (CashCouponViewHolder) holder;
        nHolder.setData(item);
    }

    public class CashCouponViewHolder extends BaseRecyclerViewAdapter<QueryCashCouponHistoryRsp.DataBean.ListBean>.BaseViewHolder {
        /**
         * Views are looked up once per inflated row and reused on every rebind. The fields are
         * declared after this constructor but are assigned here, before setData can run.
         */
        public CashCouponViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(clickListener);
            amountView = itemView.findViewById(R.id.tv1);
            dateView = itemView.findViewById(R.id.tv2);
            customerView = itemView.findViewById(R.id.tv3);
            orderNoView = itemView.findViewById(R.id.tv4);
            branchView = itemView.findViewById(R.id.tv5);
            staffView = itemView.findViewById(R.id.tv6);
            statusView = itemView.findViewById(R.id.order_status_tv);
        }

        public TextView amountView;
        public TextView dateView;
        public TextView customerView;
        public TextView orderNoView;
        public TextView branchView;
        public TextView staffView;
        public TextView statusView;

        public void setData(QueryCashCouponHistoryRsp.DataBean.ListBean item) {
            // A null entry returns before any view is touched, leaving a recycled row with the
            // previous entry's text and colours.
            if (null == item) {
                return;
            }

            amountView.setText(CommonUtils.formatCurrencyAmountSpaced(item.amount));
            String dateStr = context.getString(R.string.core_verification_date_with_colon, CommonUtils.formatDateTime(item.createTime));
            dateView.setText(dateStr);

            // Builds the name followed by the phone in parentheses, with the country code removed
            // and the digits grouped. For example, a name "Ada" gives "Ada(<grouped number>)". A
            // null owerName is appended by StringBuilder as the text "null".
            String customer = new StringBuilder().append(item.owerName).append("(" + DisplayUtils.formatPhoneGrouping(DisplayUtils.removeCountryCode(item.owerPhone)) + ")").toString();
            customer = context.getString(R.string.core_customer_with_colon, customer);
            customerView.setText(customer);

            String orderNo = context.getString(R.string.core_order_number_with_colon, item.orderNo);
            orderNoView.setText(orderNo);

            String branch = context.getString(R.string.core_branch_s, item.shopName);
            branchView.setText(branch);

            String staff = context.getString(R.string.core_staff_s, item.staffName);
            staffView.setText(staff);

            // Status code 1 maps to Completed and 3 maps to Pending. Every other value, such as 0
            // or 2, is shown as Failed with the failed colour. Each branch sets both the colour
            // and the text, so recycled rows never mix states.
            if (item.orderStatus == 1) {
                statusView.setTextColor(ContextCompat.getColor(context, R.color.main_coupon_complete_txt_color));
                statusView.setText(context.getString(R.string.core_completed));
            } else if (item.orderStatus == 3) {
                statusView.setTextColor(ContextCompat.getColor(context, R.color.main_coupon_pending_txt_color));
                statusView.setText(context.getString(R.string.core_pending));
            } else {
                statusView.setTextColor(ContextCompat.getColor(context, R.color.main_coupon_failed_txt_color));
                statusView.setText(context.getString(R.string.core_failed));
            }
        }
    }
}
