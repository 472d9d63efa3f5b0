/*
 * Shows loan records as rows. The product type chooses the icon and title; the status text is
 * coloured by loan status, and the row also shows the formatted loan amount and creation time.
 * Data and context come from the base adapter. The holder binds its views through ButterKnife and
 * forwards taps to the base click listener.
 */
package com.galviza.palmpay.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.QueryLoanListRsp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.util.CommonUtils;
import app.util.StringBuilderUtils;

public class LoanBillListAdapter extends BaseRecyclerViewAdapter<QueryLoanListRsp.DataBean.ListBean> {

    public LoanBillListAdapter(Context context) {
        super(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(context, R.layout.layout_bill_item, null);

        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QueryLoanListRsp.DataBean.ListBean programmeBean = dataList.get(position);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;


        // Only product types "1" and "2" pick an icon here. Glide loads it into the avatar view,
        // tied to that view's lifecycle.
        String productType = programmeBean.getProductType();
        if ("1".equals(productType)) {
            Glide.with(viewHolder.mImageViewAvatar).load(R.drawable.cash_loan_icon).into(viewHolder.mImageViewAvatar);
        } else if ("2".equals(productType)) {
            Glide.with(viewHolder.mImageViewAvatar).load(R.drawable.bill_topup_airtime).into(viewHolder.mImageViewAvatar);
        }
        String productTypeForTitle = programmeBean.getProductType();
        // Titles are literal English strings, not string resources: "1" gives "Nano loan" and "2"
        // gives "Airtime loan".
        if ("1".equals(productTypeForTitle)) {
            viewHolder.mTextViewLine1.setText("Nano loan");
        } else if ("2".equals(productTypeForTitle)) {
            viewHolder.mTextViewLine1.setText("Airtime loan");
        }

        // The balance view shows the status description from the record. A loan status of exactly
        // "O" turns it red; any other status, including null, makes it gray.
        viewHolder.textViewBanlanceAmount.setText(programmeBean.getStatusDesc());
        if ("O".equals(programmeBean.getLoanStatus())) {
            StringBuilderUtils.setTextColorRes(context, R.color.text_color_red,
                    viewHolder.textViewBanlanceAmount);
        } else {
            StringBuilderUtils.setTextColorRes(context, R.color.text_color_gray3,
                    viewHolder.textViewBanlanceAmount);
        }

        // The amount is an int passed straight to formatAmount, and the black colour is reapplied
        // on each bind.
        int loanAmt = programmeBean.getLoanAmt();
        StringBuilderUtils.setTextColorRes(context, R.color.text_color_black1,
                viewHolder.mTextViewAmount);
        viewHolder.mTextViewAmount.setText(CommonUtils.formatAmount(loanAmt));
        viewHolder.mTextViewLine2.setText(CommonUtils.formatDateTime(programmeBean.getCreateTime()));
    }


    /**
     * Holder fields are public so the ViewBinding class can assign and clear them.
     */
    public class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.imageViewAvatar)
        public ImageView mImageViewAvatar;
        @BindView(R.id.textViewAmount)
        public TextView mTextViewAmount;
        @BindView(R.id.textViewLine1)
        public TextView mTextViewLine1;
        @BindView(R.id.textViewLine2)
        public TextView mTextViewLine2;
        @BindView(R.id.textViewBalanceAmount)
        public TextView textViewBanlanceAmount;

        public ItemViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // Whole-row taps go to the listener held by the base adapter.
            view.setOnClickListener(clickListener);
        }
    }
}
