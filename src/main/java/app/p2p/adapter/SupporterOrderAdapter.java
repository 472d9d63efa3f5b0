/*
 * Binds P2pOrder rows into list items showing trade type, amount, address, commission with points,
 * status, a status-dependent time line and, for non-staff users, branch and staff name.
 * onCreateViewHolder inflates one row layout per holder, and the inner holder looks up its text
 * views once. onBindViewHolder then fills those views from dataList. It calls setDimmed before
 * colouring the status text, so the status colour set afterwards wins. Whether branch and staff
 * lines can appear depends on the current user's getIsAgentStaff value, which is read both by the
 * adapter and by each new holder.
 */
package app.p2p.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.core.bean.rsp.P2pOrder;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.util.CommonUtils;
import app.base2.MainApplication;
import app.analytics.DisplayUtils;
import com.galviza.palmpartner.R;

public class SupporterOrderAdapter extends BaseRecyclerViewAdapter<P2pOrder> {

    /**
     * True when the current user's getIsAgentStaff value is 1. As a field initializer it is read
     * once, when the adapter is built, so later binds keep that answer for the adapter's lifetime.
     */
    public boolean isAgentStaff = MainApplication.getInstance().getCurrentUser().getIsAgentStaff()==1;

    public SupporterOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SupporterOrderViewHolder) {
            // Holders of any other type are ignored; only this adapter's own holder type is bound.
            SupporterOrderViewHolder viewHolder = (SupporterOrderViewHolder) holder;

            // Positions at or beyond dataList's size are left unbound, so such a holder keeps
            // whatever it showed before.
            if (position < dataList.size()) {
                P2pOrder item = dataList.get(position);

                // Only businessType 1 reads CASH IN; every other value, including 0, reads CASH
                // OUT.
                if (item.getBusinessType() == 1) {
                    viewHolder.typeText.setText("CASH IN");
                } else {
                    viewHolder.typeText.setText("CASH OUT");
                }

                // Both branches set visibility because holders are recycled; a null or empty
                // address hides the line instead of leaving an earlier row's text visible.
                if (TextUtils.isEmpty(item.getTradeAddress())) {
                    viewHolder.locationText.setVisibility(View.GONE);
                } else {
                    viewHolder.locationText.setVisibility(View.VISIBLE);
                    viewHolder.locationText.setText(item.getTradeAddress());
                }
                // Produces text such as "Commission:<symbol> <fee>  PalmPoints: P<points>". The
                // fee goes through CommonUtils.formatAmount, and the points are appended as they
                // are.
                viewHolder.commissionText.setText(new StringBuilder()
                        .append("Commission:")
                        .append(MainApplication.getCurrencySymbol()).append(" ")
                        .append(CommonUtils.formatAmount(item.getAgentRedeemFee()))
                        .append("  PalmPoints: P")
                        .append(item.getAgentRedeemPoint())
                        .toString());
                viewHolder.amountText.setText(CommonUtils.formatAmount(item.getAmount()));
                viewHolder.stateText.setText(DisplayUtils.getStatusLabelA(item.getOrderStatus()));
                // Agent staff never see branch or staff lines. For other users both lines appear
                // only when the order's branch is non-empty, and the staff name is then shown even
                // if it is empty.
                if (isAgentStaff){
                    viewHolder.staffNameText.setVisibility(View.GONE);
                    viewHolder.branchText.setVisibility(View.GONE);
                }else {
                    if (TextUtils.isEmpty(item.getBranch())){
                        viewHolder.staffNameText.setVisibility(View.GONE);
                        viewHolder.branchText.setVisibility(View.GONE);
                    }else {
                        viewHolder.staffNameText.setVisibility(View.VISIBLE);
                        viewHolder.branchText.setVisibility(View.VISIBLE);
                        viewHolder.branchText.setText(context.getString(R.string.core_branch_s,item.getBranch()));
                        viewHolder.staffNameText.setText(context.getString(R.string.core_staff_s,item.getStaffName()));
                    }
                }

                // Statuses 11, 12 and 13 grey the whole row at half opacity, and every other
                // status restores normal colours at full opacity. This switch must run before the
                // next one, because setDimmed also colours stateText.
                switch (item.getOrderStatus()) {

                    case 13:
                        viewHolder.setDimmed(true);
                        break;
                    case 11:
                        viewHolder.setDimmed(true);
                        break;
                    case 12:
                        viewHolder.setDimmed(true);
                        break;
                    case 2:
                        viewHolder.setDimmed(false);
                        break;
                    case 1:
                        viewHolder.setDimmed(false);
                        break;
                    case 0:
                        viewHolder.setDimmed(false);
                        break;
                    case 9:
                        viewHolder.setDimmed(false);
                        break;
                    default:
                        viewHolder.setDimmed(false);
                        break;

                }

                // Overrides the state colour that setDimmed just set: red for 0, 1 and 2, green
                // for 9, and gray3 for 11, 12 and 13. Other statuses keep the gray2 from
                // setDimmed(false). For example, status 13 ends with gray3 state text over an
                // otherwise gray7, half-transparent row.
                switch (item.getOrderStatus()) {

                    case 2:
                        viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.text_color_red));
                        break;
                    case 1:
                        viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.text_color_red));
                        break;
                    case 0:
                        viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.text_color_red));
                        break;
                    case 9:
                        viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.base_color_green));
                        break;
                    case 12:
                        viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.text_color_gray3));
                        break;
                    case 13:
                        viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.text_color_gray3));
                        break;
                    case 11:
                        viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.text_color_gray3));
                        break;
                    default:
                        break;
                }

                // Every case formats getPlannedTradingTime, and only the prefix changes. For
                // example, status 9 gives "Transaction time: " plus the formatted time, 11 and 12
                // both give "Cancelled time: ", and unlisted statuses show the bare time.
                switch (item.getOrderStatus()) {
                    case 2:
                        viewHolder.timeText.setText(new StringBuilder().append("Expected trading time: ")
                                .append(CommonUtils.formatDateTime(item.getPlannedTradingTime()))
                                .toString());
                        break;
                    case 1:
                        viewHolder.timeText.setText(new StringBuilder().append("Expected trading time: ")
                                .append(CommonUtils.formatDateTime(item.getPlannedTradingTime()))
                                .toString());
                        break;
                    case 0:
                        viewHolder.timeText.setText(new StringBuilder().append("Expected trading time: ")
                                .append(CommonUtils.formatDateTime(item.getPlannedTradingTime()))
                                .toString());
                        break;
                    case 9:
                        viewHolder.timeText.setText(new StringBuilder().append("Transaction time: ")
                                .append(CommonUtils.formatDateTime(item.getPlannedTradingTime()))
                                .toString());
                        break;
                    case 11:
                        viewHolder.timeText.setText(new StringBuilder().append("Cancelled time: ")
                                .append(CommonUtils.formatDateTime(item.getPlannedTradingTime()))
                                .toString());
                        break;
                    case 12:
                        viewHolder.timeText.setText(new StringBuilder().append("Cancelled time: ")
                                .append(CommonUtils.formatDateTime(item.getPlannedTradingTime()))
                                .toString());
                        break;
                    case 13:
                        viewHolder.timeText.setText(new StringBuilder().append("Closed time: ")
                                .append(CommonUtils.formatDateTime(item.getPlannedTradingTime()))
                                .toString());
                        break;
                    default:
                        viewHolder.timeText.setText(new StringBuilder()
                                .append(CommonUtils.formatDateTime(item.getPlannedTradingTime()))
                                .toString());
                        break;
                }

            }
        }
    }

    /**
     * Redraws the list once it has no orders left; the fragments show their empty view beside it.
     */
    public void notifyEmpty() {
        // Rebinds every visible row against the current dataList by way of a full data-set
        // notification.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row layout with no parent view; each call yields a fresh holder that wires
        // up its own views.
        return new SupporterOrderViewHolder(View.inflate(context, R.layout.p2p_item_supporter_order_list, null));
    }

    /**
     * Holds one row's text views, found once per inflated layout, and switches them between dim
     * and normal styling.
     */
    public class SupporterOrderViewHolder extends BaseRecyclerViewAdapter<P2pOrder>.BaseViewHolder {

        
        public TextView typeText;
        
        public TextView stateText;
        
        public TextView amountText;
        
        public TextView locationText;
        
        public TextView commissionText;
        
        public TextView timeText;
        
        public TextView pointsText;

        public TextView branchText;

        public TextView staffNameText;


        /**
         * Finds each text view by id in the inflated row; every later bind and setDimmed call uses
         * these references.
         */
        public SupporterOrderViewHolder(View v) {
            super(v);
            
            typeText = v.findViewById(R.id.pisol_order_type_tv);
            
            stateText = v.findViewById(R.id.pisol_order_state_tv);
            
            amountText = v.findViewById(R.id.pisol_amount_tv);
            
            locationText = v.findViewById(R.id.pisol_location_tv);
            
            commissionText = v.findViewById(R.id.pisol_commission_tv);
            
            timeText = v.findViewById(R.id.pisol_time_tv);
            
            pointsText = v.findViewById(R.id.pisol_points_tv);

            branchText = v.findViewById(R.id.pisol_branch_tv);

            staffNameText = v.findViewById(R.id.pisol_staff_name_tv);
            // Hides the branch and staff lines at creation for agent staff, matching the
            // isAgentStaff check in onBindViewHolder.
            if (MainApplication.getInstance().getCurrentUser().getIsAgentStaff() == 1) { // agent staff
                branchText.setVisibility(View.GONE);
                staffNameText.setVisibility(View.GONE);
            }

            // Sends taps on the whole row to the base adapter's clickListener.
            v.setOnClickListener(clickListener);
            
        }

        /**
         * 设置是否显示为暗色
         */
        public void setDimmed(boolean dimmed) {
            // Dimming applies gray7 text and 0.5 alpha to all nine text views. The else branch
            // restores each view's normal colour and alpha 1, which is needed because a recycled
            // holder may have been dimmed for an earlier row.
            if (dimmed) {
                typeText.setTextColor(context.getResources().getColor(R.color.text_color_gray7));
                stateText.setTextColor(context.getResources().getColor(R.color.text_color_gray7));
                amountText.setTextColor(context.getResources().getColor(R.color.text_color_gray7));
                locationText.setTextColor(context.getResources().getColor(R.color.text_color_gray7));
                commissionText.setTextColor(context.getResources().getColor(R.color.text_color_gray7));
                timeText.setTextColor(context.getResources().getColor(R.color.text_color_gray7));
                pointsText.setTextColor(context.getResources().getColor(R.color.text_color_gray7));
                staffNameText.setTextColor(context.getResources().getColor(R.color.text_color_gray7));
                branchText.setTextColor(context.getResources().getColor(R.color.text_color_gray7));

                commissionText.setAlpha(0.5f);
                typeText.setAlpha(0.5f);
                locationText.setAlpha(0.5f);
                timeText.setAlpha(0.5f);
                pointsText.setAlpha(0.5f);
                stateText.setAlpha(0.5f);
                amountText.setAlpha(0.5f);
                staffNameText.setAlpha(0.5f);
                branchText.setAlpha(0.5f);

            } else {
                typeText.setTextColor(context.getResources().getColor(R.color.text_color_black));
                stateText.setTextColor(context.getResources().getColor(R.color.text_color_gray2));
                amountText.setTextColor(context.getResources().getColor(R.color.text_color_black1));
                locationText.setTextColor(context.getResources().getColor(R.color.text_color_black1));
                commissionText.setTextColor(context.getResources().getColor(R.color.text_color_gray2));
                timeText.setTextColor(context.getResources().getColor(R.color.text_color_gray2));
                pointsText.setTextColor(context.getResources().getColor(R.color.text_color_gray2));
                branchText.setTextColor(context.getResources().getColor(R.color.text_color_gray2));
                staffNameText.setTextColor(context.getResources().getColor(R.color.text_color_gray2));
                
                commissionText.setAlpha(1f);
                typeText.setAlpha(1f);
                locationText.setAlpha(1f);
                timeText.setAlpha(1f);
                pointsText.setAlpha(1f);
                stateText.setAlpha(1f);
                amountText.setAlpha(1f);
                branchText.setAlpha(1f);
                staffNameText.setAlpha(1f);

            }
        }

    }
}
