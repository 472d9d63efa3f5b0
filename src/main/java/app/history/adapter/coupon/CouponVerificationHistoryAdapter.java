/*
 * Displays coupon verification history entries as rows. onCreateViewHolder inflates each row into
 * a CouponVerificationViewHolder, and onBindViewHolder reads the entry at the given position from
 * the inherited dataList and passes it to setData. setData writes the coupon name, verification
 * time, customer, order number, branch, staff and status. Most fields go through localized format
 * strings. The numeric orderStatus picks the status label and colour together, using the same
 * mapping as the cash coupon adapter.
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
import com.galviza.palmpay.core.bean.rsp.QueryCouponVerificationHistoryRsp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.analytics.DisplayUtils;
import app.util.CommonUtils;

public class CouponVerificationHistoryAdapter extends BaseRecyclerViewAdapter<QueryCouponVerificationHistoryRsp.DataBean.ListBean> {
    public CouponVerificationHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponVerificationViewHolder(LayoutInflater.from(context).inflate(R.layout.main_layout_coupon_verification_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is no bounds check before dataList.get, so a position outside the list throws. The
        // cast depends on onCreateViewHolder producing only this holder type.
        QueryCouponVerificationHistoryRsp.DataBean.ListBean item = dataList.get(position);

        CouponVerificationViewHolder nHolder = (CouponVerificationViewHolder) holder;
        nHolder.setData(item);

    }

    public class CouponVerificationViewHolder extends BaseRecyclerViewAdapter<QueryCouponVerificationHistoryRsp.DataBean.ListBean>.BaseViewHolder {
        /**
         * The seven views are looked up once per inflated row, and taps on the row go to the base
         * adapter's clickListener. The fields below are assigned here, so setData can rely on
         * them.
         */
        public CouponVerificationViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(clickListener);
            titleView = itemView.findViewById(R.id.tv1);
            dateView = itemView.findViewById(R.id.tv2);
            customerView = itemView.findViewById(R.id.tv3);
            orderNoView = itemView.findViewById(R.id.tv4);
            branchView = itemView.findViewById(R.id.tv5);
            staffView = itemView.findViewById(R.id.tv6);
            statusView = itemView.findViewById(R.id.order_status_tv);
        }

        public TextView titleView;
        public TextView dateView;
        public TextView customerView;
        public TextView orderNoView;
        public TextView branchView;
        public TextView staffView;
        public TextView statusView;

        public void setData(QueryCouponVerificationHistoryRsp.DataBean.ListBean item) {
            // A null entry returns before any view is written, so a recycled row keeps the
            // previous entry's values.
            if (null == item) {
                return;
            }

            // The top line shows the coupon name as it is, without a format string.
            titleView.setText(item.couponName);
            String verificationTime = context.getString(R.string.core_verification_date_with_colon, CommonUtils.formatDateTime(item.createTime));
            dateView.setText(verificationTime);

            // Combines the owner name with the phone in parentheses. The country code is removed
            // first and the remaining digits are then grouped. A null owerName is appended as the
            // text "null".
            String customer = new StringBuilder().append(item.owerName).append("(" + DisplayUtils.formatPhoneGrouping(DisplayUtils.removeCountryCode(item.owerPhone)) + ")").toString();
            customer = context.getString(R.string.core_customer_with_colon, customer);
            customerView.setText(customer);

            String orderNo = context.getString(R.string.core_order_number_with_colon, item.orderNo);
            orderNoView.setText(orderNo);

            String branch = context.getString(R.string.core_branch_s, item.shopName);
            branchView.setText(branch);

            String staff = context.getString(R.string.core_staff_s, item.staffName);
            staffView.setText(staff);

            // Code 1 shows Completed and code 3 shows Pending. Any other code falls through to
            // Failed. Text and colour are set together in every branch, so rebinding fully
            // replaces the previous status.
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
