/*
 * Lists partner transaction orders in a RecyclerView. Each row shows the business name, the
 * absolute total amount, a status word and the transaction time, plus staff and branch lines for
 * non-staff users. The status code drives three things at bind: the status text (0 pending, 2
 * failed, anything else completed), dimming of the row for failed orders through the holder's
 * setDimmed, and the status color, which is red only for pending. Whether staff and branch lines
 * can show is fixed in the constructor from the current user's flag, and rows forward clicks to
 * the base adapter's clickListener.
 */
package app.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.MainApplication;
import app.util.StringBuilderUtils;
import app.util.CommonUtils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.PartnerOrderListRsp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

public class PartnerOrderAdapter extends BaseRecyclerViewAdapter<PartnerOrderListRsp.DataBean.AcqBigOrderPageBean.ListBean> {

    /**
     * Set once at construction from the current user; true only when the agent-staff flag is
     * exactly 1.
     */
    public boolean isAgentStaff;

    public PartnerOrderAdapter(Context context) {
        super(context);
        isAgentStaff = MainApplication.getInstance().getCurrentUser().getIsAgentStaff() == 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PartnerOrderViewHolder) {
            PartnerOrderViewHolder orderViewHolder = (PartnerOrderViewHolder) holder;
            // A position past the end of dataList leaves the recycled row unchanged; dataList
            // itself must not be null here.
            if (position < dataList.size()) {
                PartnerOrderListRsp.DataBean.AcqBigOrderPageBean.ListBean listBean = dataList.get(position);
                orderViewHolder.titleView.setText(listBean.bizName);
                // The amount is shown as its absolute value with no currency symbol, so a
                // totalAmount of -250 appears as the formatted 250.
                orderViewHolder.amountView.setText(CommonUtils.formatAmount(Math.abs(listBean.totalAmount)));
                //status 0: pending, 2: failed, otherwise completed
                orderViewHolder.stateView.setText(listBean.bizStatus==0?R.string.core_pending:
                        (listBean.bizStatus==2?R.string.core_failed:R.string.core_completed));

                // Only failed orders (2) are dimmed; pending and completed rows call
                // setDimmed(false), which restores normal colors and alpha on a recycled holder.
                if (listBean.bizStatus == 2) {
                    orderViewHolder.setDimmed(true);
                } else {
                    orderViewHolder.setDimmed(false);
                }

                // This runs after setDimmed, so the color set here overrides the one setDimmed
                // gave stateView. For example, a failed order ends with a gray3 status at alpha
                // 0.5, while a pending order ends red at alpha 1.0.
                if(listBean.bizStatus !=0){
                    StringBuilderUtils.setTextColor(context,R.color.text_color_gray3,orderViewHolder.stateView);
                }else{
                    StringBuilderUtils.setTextColor(context,R.color.text_color_red,orderViewHolder.stateView);
                }
                orderViewHolder.timeView.setText(context.getString(R.string.core_transaction_time,
                        CommonUtils.formatDateTime(listBean.transactionTime)));

                if (isAgentStaff) {
                    orderViewHolder.staffView.setVisibility(View.GONE);
                    orderViewHolder.branchView.setVisibility(View.GONE);
                } else {
                    // Visibility is decided by staffName, yet the branch line is filled from
                    // shopName.
                    if (TextUtils.isEmpty(listBean.staffName)) {
                        orderViewHolder.staffView.setVisibility(View.GONE);
                        orderViewHolder.branchView.setVisibility(View.GONE);
                    } else {
                        orderViewHolder.staffView.setVisibility(View.VISIBLE);
                        orderViewHolder.branchView.setVisibility(View.VISIBLE);
                        orderViewHolder.branchView.setText(context.getString(R.string.core_branch_s, listBean.shopName));
                        orderViewHolder.staffView.setText(context.getString(R.string.core_staff_s, listBean.staffName));
                    }
                }
            }
        }
    }
    

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's layout params, while RecyclerView does the attaching.
        return new PartnerOrderViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.main_item_partner_order_list, parent, false));
    }

    public class PartnerOrderViewHolder extends BaseRecyclerViewAdapter<PartnerOrderListRsp.DataBean.AcqBigOrderPageBean.ListBean>.BaseViewHolder {
        public TextView titleView, stateView, amountView, timeView,  branchView, staffView;

        public PartnerOrderViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.textViewTitle);
            stateView = itemView.findViewById(R.id.textViewState);
            amountView = itemView.findViewById(R.id.textViewAmount);
            timeView = itemView.findViewById(R.id.textViewTime);
            branchView = itemView.findViewById(R.id.textViewBranch);
            staffView = itemView.findViewById(R.id.textViewStaff);
            itemView.setOnClickListener(clickListener);
        }

        /**
         * Sets text color and alpha together on the title, state, amount and time views, leaving
         * the staff and branch views untouched. Both branches set all four views, so a recycled
         * holder never keeps the other state.
         */
        public void setDimmed(boolean isDimmed) {
            if(isDimmed) {
                StringBuilderUtils.setTextColor(PartnerOrderAdapter.this.context,R.color.text_color_gray7, titleView);
                StringBuilderUtils.setTextColor(PartnerOrderAdapter.this.context,R.color.text_color_gray7,stateView);
                StringBuilderUtils.setTextColor(PartnerOrderAdapter.this.context,R.color.text_color_gray7,amountView);
                StringBuilderUtils.setTextColor(PartnerOrderAdapter.this.context,R.color.text_color_gray7,timeView);

                // Alpha is applied on top of the gray7 color, so dimmed text is both grayer and
                // half transparent.
                titleView.setAlpha(0.5f);
                timeView.setAlpha(0.5f);
                stateView.setAlpha(0.5f);
                amountView.setAlpha(0.5f);
            }else {
                StringBuilderUtils.setTextColor(PartnerOrderAdapter.this.context,R.color.text_color_black, titleView);
                StringBuilderUtils.setTextColor(PartnerOrderAdapter.this.context,R.color.text_color_gray2,stateView);
                StringBuilderUtils.setTextColor(PartnerOrderAdapter.this.context,R.color.text_color_black1,amountView);
                StringBuilderUtils.setTextColor(PartnerOrderAdapter.this.context,R.color.text_color_gray2,timeView);

                titleView.setAlpha(1.0f);
                timeView.setAlpha(1.0f);
                stateView.setAlpha(1.0f);
                amountView.setAlpha(1.0f);
            }
        }
    }
}
