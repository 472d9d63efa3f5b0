/*
 * Shows a bill list in a RecyclerView, with one row per entry in the base adapter's dataList. Each
 * row gets a refund or trans-type icon, an amount styled by its sign, the business description and
 * the formatted pay time. Row clicks go to the base adapter's shared clickListener.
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
import com.galviza.palmpay.core.bean.bill.BillRsp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.util.StringBuilderUtils;
import app.util.CommonUtils;

public class BillListAdapter extends BaseRecyclerViewAdapter<BillRsp.DataBean.ListBean> {
    public BillListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row's root layout params are not applied, and the layout manager
        // supplies defaults.
        ItemViewHolder viewHolder = new ItemViewHolder(View.inflate(context, R.layout.layout_bill_item, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BillRsp.DataBean.ListBean item = dataList.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.onBindView(item);
    }

    public class ItemViewHolder extends BaseRecyclerViewAdapter<BillRsp.DataBean.ListBean>.BaseViewHolder {
        @BindView(R.id.imageViewAvatar)
        public ImageView mImageViewAvatar;
        @BindView(R.id.textViewAmount)
        public TextView mTextViewAmount;
        @BindView(R.id.textViewLine1)
        public TextView mTextViewLine1;
        @BindView(R.id.textViewLine2)
        public TextView mTextViewLine2;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(clickListener);
        }

        void onBindView(BillRsp.DataBean.ListBean item) {
            String transScene = item.getTransScene();
            String transType = item.getTransType();
            // The comparison starts from the constant, so a null transScene falls through to the
            // trans type icon without throwing.
            // Refund icon for scene "00", otherwise the icon of the trans type
            Glide.with(mImageViewAvatar)
                    .load("00".equals(transScene) ? R.drawable.bill_refund : CommonUtils.getBillIconRes(transType))
                    .into(mImageViewAvatar);

            long amount = item.getAmount();

            // An amount of 500 shows blue through formatPlusAmount, while 0 or -500 shows black
            // through formatAmount. Unlike AccFlowListAdapter, no trans type overrides this
            // choice.
            if (amount > 0) {
                StringBuilderUtils.setTextColorRes(context, R.color.base_blue_color, mTextViewAmount);
                mTextViewAmount.setText(CommonUtils.formatPlusAmount(amount));
            } else {
                StringBuilderUtils.setTextColorRes(context, R.color.text_color_black1, mTextViewAmount);
                mTextViewAmount.setText(CommonUtils.formatAmount(amount));
            }


            mTextViewLine1.setText(item.getBusinessDesc());
            // Bill rows show payTime, where account flow rows use createTime.
            mTextViewLine2.setText(CommonUtils.formatDateTime(item.getPayTime()));
        }
    }
}
