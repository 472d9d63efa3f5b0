/*
 * Shows commission records as RecyclerView rows. Each row has a fixed commission icon, a label
 * built from the payment type and an optional source, the formatted time and amount, and a
 * completed badge. Rows come from the data list and context held by the base adapter. The inner
 * holder gets its views through ButterKnife and forwards item taps to the base adapter's click
 * listener. The row layout is the same one the points statement adapter inflates.
 */
package com.galviza.palmpay.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.CommissionListResp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.util.CommonUtils;
import app.util.StringBuilderUtils;

public class CommissionStatementAdapter extends BaseRecyclerViewAdapter<CommissionListResp.CommissionListBean.CommissionBean> {

    public CommissionStatementAdapter(Context context) {
        super(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, from the same row layout the points statement list uses.
        View view = View.inflate(context, R.layout.layout_point_statement_item, null);

        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommissionListResp.CommissionListBean.CommissionBean programmeBean = dataList.get(position);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        // Starts empty, so an unmatched payment type yields a label with no type text. Codes are
        // compared as strings, mostly in pairs: "23" and "48" both pick the cash-out label, while
        // a type such as "99" or null keeps the empty label.
        String telcoName = "";
        if ("22".equals(programmeBean.getPaymentType()) || "47".equals(programmeBean.getPaymentType())){
            telcoName = context.getString(R.string.core_p2p_cash_in);
         
        } else if ("23".equals(programmeBean.getPaymentType()) || "48".equals(programmeBean.getPaymentType())){
            telcoName = context.getString(R.string.core_p2p_cash_out); 
        } else if ("24".equals(programmeBean.getPaymentType())) {
            telcoName = context.getString(R.string.main_merchant_payment);
        } else if ("72".equals(programmeBean.getPaymentType()) || "15".equals(programmeBean.getPaymentType())){
            telcoName = context.getString(R.string.core_water); 
        } else if ("74".equals(programmeBean.getPaymentType()) || "17".equals(programmeBean.getPaymentType())) {
            telcoName = context.getString(R.string.core_tv);
        } else if ("73".equals(programmeBean.getPaymentType()) || "16".equals(programmeBean.getPaymentType())) {
            telcoName = context.getString(R.string.core_electricity);
        } else if ("71".equals(programmeBean.getPaymentType()) || "04".equals(programmeBean.getPaymentType())) {
            telcoName = context.getString(R.string.core_top_up_airtime); 
        } else if ("76".equals(programmeBean.getPaymentType()) || "34".equals(programmeBean.getPaymentType())){
            telcoName = context.getString(R.string.core_buy_bundle); 
        } else if ("67".equals(programmeBean.getPaymentType()) ){
            telcoName = context.getString(R.string.core_easybuy_repayment1); 
        } else if("888".equals(programmeBean.getPaymentType())){
            telcoName = context.getString(R.string.core_referral);
        }
        // A null or empty source shows the label alone. Otherwise the text is the label, then " -
        // ", then the source; for example, a source "X" after the cash-in label gives that label
        // followed by " - X".
        if (TextUtils.isEmpty(programmeBean.getCommissionSource())) {
            viewHolder.mTextViewLine1.setText(telcoName);
        } else {
            viewHolder.mTextViewLine1.setText(StringBuilderUtils.concatToBuilder(telcoName, " - ").append(programmeBean.getCommissionSource()).toString());
        }
        viewHolder.mImageViewIcon.setImageResource(R.drawable.cv_bill_commission);
        viewHolder.mTextViewTime.setText(CommonUtils.formatDateTime(programmeBean.getTransactionTime()));

        StringBuilderUtils.setTextColorRes(context, R.color.base_gray_1_color,
                viewHolder.mTextViewAmount);
        viewHolder.mTextViewAmount.setText(CommonUtils.formatAmount(programmeBean.getCommissionCash()));

         // Only an order status of exactly 1 shows the completed text. Any other value hides the
         // view with GONE, so it takes no space in the row. Both branches run on each bind, so a
         // recycled holder does not keep the badge from an earlier row.
         if (programmeBean.getOrderStatus() == 1) {
             viewHolder.mTextViewState.setVisibility(View.VISIBLE);
             viewHolder.mTextViewState.setText(R.string.core_completed);
         } else {
             viewHolder.mTextViewState.setVisibility(View.GONE);
         }
    }


    /**
     * Row holder whose public fields ButterKnife fills by id in the constructor, through the
     * matching ViewBinding class that also clears them.
     */
    public class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.imageViewIcon)
        public ImageView mImageViewIcon;
        @BindView(R.id.textViewAmount)
        public TextView mTextViewAmount;
        @BindView(R.id.textViewState)
        public TextView mTextViewState;
        @BindView(R.id.textViewLine1)
        public TextView mTextViewLine1;
        @BindView(R.id.textViewTime)
        public TextView mTextViewTime;

        public ItemViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // Every created row forwards whole-row taps to the listener held by the base adapter.
            view.setOnClickListener(clickListener);
        }
    }
}
