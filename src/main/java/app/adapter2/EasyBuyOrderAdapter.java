/*
 * Binds order rows into a RecyclerView list. onCreateViewHolder inflates one row layout per
 * holder, and onBindViewHolder fills that holder's text views from the item at the given position
 * in the base class's dataList. Whether the staff and branch lines may show is decided once, in
 * the constructor, from the current user's agent-staff flag, and then for each row from its shop
 * name. Row clicks go to the base adapter's shared clickListener, which each holder attaches in
 * its constructor.
 */
package app.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.DisplayUtils;
import app.base2.MainApplication;
import app.util.CommonUtils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.EasyBuyOrderListRsp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

public class EasyBuyOrderAdapter extends BaseRecyclerViewAdapter<EasyBuyOrderListRsp.DataBean.ListBean> {
    /**
     * Set once at construction, so a later change of user does not take effect until a new adapter
     * is built.
     */
    public boolean isAgentStaff;

    public EasyBuyOrderAdapter(Context context) {
        super(context);
        // Only a flag value of exactly 1 counts as staff; 0 or any other value leaves the staff
        // and branch lines eligible to show.
        isAgentStaff = MainApplication.getInstance().getCurrentUser().getIsAgentStaff() == 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EasyBuyOrderViewHolder) {
            EasyBuyOrderViewHolder orderViewHolder = (EasyBuyOrderViewHolder) holder;
            // A position past the end of dataList sets nothing, so that row keeps whatever its
            // recycled holder last showed.
            if (position < dataList.size()) {
                EasyBuyOrderListRsp.DataBean.ListBean listBean = dataList.get(position);
                // First and last name are joined with one space; string concatenation turns a null
                // part into the text "null".
                orderViewHolder.titleView.setText(listBean.firstName + " " + listBean.lastName);

                // The commission text is the app's currency symbol, a space, then the formatted
                // commission, and that whole string fills the commission format.
                orderViewHolder.commissionView.setText(context.getString(R.string.core_commission_s,
                        MainApplication.getCurrencySymbol() + " " + CommonUtils.formatAmount(listBean.commission)));
                // The amount is shown as its absolute value with no currency symbol, so an amount
                // of -1500 appears as the formatted 1500.
                orderViewHolder.amountView.setText(CommonUtils.formatAmount(Math.abs(listBean.amount)));

                // Every branch sets both views' visibility on every bind, because holders are
                // recycled and a VISIBLE state from an earlier row would otherwise carry over.
                if (isAgentStaff) {
                    orderViewHolder.staffView.setVisibility(View.GONE);
                    orderViewHolder.branchView.setVisibility(View.GONE);
                } else {
                    // For non-staff users, the staff and branch lines show only when shopName is
                    // neither null nor of zero length.
                    if (TextUtils.isEmpty(listBean.shopName)) {
                        orderViewHolder.staffView.setVisibility(View.GONE);
                        orderViewHolder.branchView.setVisibility(View.GONE);
                    } else {
                        orderViewHolder.staffView.setVisibility(View.VISIBLE);
                        orderViewHolder.branchView.setVisibility(View.VISIBLE);
                        orderViewHolder.branchView.setText(context.getString(R.string.core_branch_s, listBean.shopName));
                        // The staff name is built from first and last name, although visibility
                        // was decided by shopName alone.
                        orderViewHolder.staffView.setText(context.getString(R.string.core_staff_s,
                                listBean.staffFirstName + " " + listBean.staffLastName));
                    }
                }

                orderViewHolder.timeView.setText(context.getString(R.string.core_repayment_time,
                        CommonUtils.formatDateTime(listBean.repaymentTime)));
                orderViewHolder.mobileView.setText(context.getString(R.string.core_mobile_number_s,
                        DisplayUtils.removeCountryCode(listBean.phone)));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate is given a null parent, so the row's XML layout params are not resolved
        // against the RecyclerView.
        return new EasyBuyOrderViewHolder(View.inflate(context, R.layout.item_easy_buy_payment_order_list, null));
    }

    public class EasyBuyOrderViewHolder extends BaseRecyclerViewAdapter<EasyBuyOrderListRsp.DataBean.ListBean>.BaseViewHolder {
        public TextView titleView, amountView, timeView, mobileView,staffView,branchView,commissionView;

        public EasyBuyOrderViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.textViewTitle);
            TextView stateView = itemView.findViewById(R.id.textViewState);
            amountView = itemView.findViewById(R.id.textViewAmount);
            timeView = itemView.findViewById(R.id.textViewTime);
            mobileView = itemView.findViewById(R.id.textViewMobile);
            staffView = itemView.findViewById(R.id.textViewStaff);
            branchView = itemView.findViewById(R.id.textViewBranch);
            commissionView = itemView.findViewById(R.id.textViewCommission);

            // The whole row is the click target, using the listener held by the base adapter.
            itemView.setOnClickListener(clickListener);
        }
    }
}
