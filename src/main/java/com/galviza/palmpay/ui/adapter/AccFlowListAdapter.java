/*
 * Shows an account flow list in a RecyclerView, with one row per entry in the base adapter's
 * dataList. onCreateViewHolder inflates the row, and ItemViewHolder binds its views through
 * ButterKnife. onBindViewHolder looks up the entry by position and lets the holder fill it. Each
 * row picks a refund or type-specific icon, colours and formats the amount by sign and trans type,
 * and shows the balance, the description and the creation time.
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
import com.galviza.palmpay.core.bean.AccountFlowBean;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.util.StringBuilderUtils;
import app.base2.MainApplication;
import app.analytics.DisplayUtils;
import app.util.CommonUtils;

public class AccFlowListAdapter extends BaseRecyclerViewAdapter<AccountFlowBean.DataBean.ListBean> {
    public AccFlowListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row's own root layout params are not applied, so the
        // RecyclerView's layout manager supplies default ones.
        ItemViewHolder viewHolder = new ItemViewHolder(View.inflate(context, R.layout.layout_account_flow_item, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountFlowBean.DataBean.ListBean item = dataList.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.onBindView(item);
    }

    public class ItemViewHolder extends BaseRecyclerViewAdapter<AccountFlowBean.DataBean.ListBean>.BaseViewHolder {
        @BindView(R.id.imageViewAvatar)
        public ImageView mImageViewAvatar;
        @BindView(R.id.textViewAmount)
        public TextView mTextViewAmount;
        @BindView(R.id.textViewBanlanceAmount)
        public TextView mTextViewBalanceAmount;
        @BindView(R.id.textViewLine1)
        public TextView mTextViewLine1;
        @BindView(R.id.textViewLine2)
        public TextView mTextViewLine2;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every row shares the base adapter's single clickListener.
            itemView.setOnClickListener(clickListener);
        }

        void onBindView(AccountFlowBean.DataBean.ListBean item) {

            String businessId = item.getPayId();

            String businessDesc = item.getBusinessDesc();

            String transTypePrefix = "";
            // The two-character prefix is taken only for ids longer than four characters. For
            // example, "XY00123" gives "00" and the refund icon, while a four-character id leaves
            // the prefix empty. A null payId throws here.
            if (businessId.length() > 4){
                transTypePrefix = businessId.substring(2, 4);
            }
            // Display transaction icon based on trans type prefix
            if ("Refund".equals(businessDesc)
                    || businessId.startsWith("R_")
                    || "00".equals(transTypePrefix)) {

                Glide.with(mImageViewAvatar)
                        .load(R.drawable.bill_refund)
                        .into(mImageViewAvatar);
            } else {
                // The icon key comes from DisplayUtils.getTransTypePrefix and not from the local
                // transTypePrefix, so the two may differ.
                int billIconRes = CommonUtils.getBillIconRes(DisplayUtils.getTransTypePrefix(businessId));
                Glide.with(mImageViewAvatar)
                        .load(billIconRes)
                        .into(mImageViewAvatar);
            }


            long amount = item.getAmount();

            // Positive amounts show blue with formatPlusAmount, and zero or negative amounts show
            // black with formatAmount.
            if (amount > 0) {
                StringBuilderUtils.setTextColorRes(context, R.color.base_blue_color, mTextViewAmount);
                mTextViewAmount.setText(CommonUtils.formatPlusAmount(amount));
            } else {
                StringBuilderUtils.setTextColorRes(context, R.color.text_color_black1, mTextViewAmount);
                mTextViewAmount.setText(CommonUtils.formatAmount(amount));
            }
            // These trans types always show the plain amount in the default color
            if ("70".equals(item.getTransType())
                    || "69".equals(item.getTransType())
                    || "02".equals(item.getTransType())
                    || "01".equals(item.getTransType())){
                // This block runs after the sign-based branch and overrides it. For example, an
                // amount of 500 with trans type "01" first goes blue with the plus format, then
                // ends black with formatAmount.
                StringBuilderUtils.setTextColorRes(context, R.color.text_color_black1, mTextViewAmount);
                mTextViewAmount.setText(CommonUtils.formatAmount(amount));
            }

            long banlanceAmount = item.getBalanceAmount();
            // Only the balance gets the currency symbol prefix, and the amount line is set without
            // one.
            mTextViewBalanceAmount.setText(MainApplication.getCurrencySymbol() + CommonUtils.formatAmount(banlanceAmount));
            mTextViewLine1.setText(item.getBusinessDesc());
            mTextViewLine2.setText(CommonUtils.formatDateTime(item.getCreateTime()));
        }
    }
}
