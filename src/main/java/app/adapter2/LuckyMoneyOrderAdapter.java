/*
 * Shows lucky-money orders as a RecyclerView list. Each row gets the receiver's full name, the
 * phone number passed through DisplayUtils.removeCountryCode, and the time from getCompletedTime,
 * placed in the received-time format. onCreateViewHolder inflates a row and keeps the three text
 * views that bind fills. onBindViewHolder reads the item at the position from the base class's
 * dataList through its getters, and row clicks go to the base adapter's clickListener.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.DisplayUtils;
import app.util.CommonUtils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.LuckyMoneyOrderListRsp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

public class LuckyMoneyOrderAdapter extends BaseRecyclerViewAdapter<LuckyMoneyOrderListRsp.DataBean.ListBean> {

    public LuckyMoneyOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LuckyMoneyOrderViewHolder) {
            LuckyMoneyOrderViewHolder orderViewHolder = (LuckyMoneyOrderViewHolder) holder;
            // dataList is dereferenced without a null check, so it must be set before binding; a
            // position past its end leaves the recycled row untouched.
            if (position < dataList.size()) {
                LuckyMoneyOrderListRsp.DataBean.ListBean listBean = dataList.get(position);
                orderViewHolder.titleView.setText(listBean.getFullName());
                orderViewHolder.mobileView.setText(context.getString(R.string.core_receiver_mobile_number_s,
                        DisplayUtils.removeCountryCode(listBean.getPhone())));
                orderViewHolder.timeView.setText(context.getString(R.string.core_received_time_s,
                        CommonUtils.formatDateTime(listBean.getCompletedTime())));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate is given a null parent, so the row's XML layout params are not resolved
        // against the RecyclerView.
        return new LuckyMoneyOrderViewHolder(View.inflate(context, R.layout.item_lucky_money_order_list, null));
    }

    public class LuckyMoneyOrderViewHolder extends BaseRecyclerViewAdapter<LuckyMoneyOrderListRsp.DataBean.ListBean>.BaseViewHolder {
        public TextView titleView, timeView, mobileView;

        public LuckyMoneyOrderViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.textViewTitle);
            TextView stateView = itemView.findViewById(R.id.textViewState);
            TextView amountView = itemView.findViewById(R.id.textViewAmount);
            mobileView = itemView.findViewById(R.id.textViewMobile);
            timeView = itemView.findViewById(R.id.textViewTime);

            // The whole row is the click target, using the base adapter's shared listener.
            itemView.setOnClickListener(clickListener);
        }

    }
}
