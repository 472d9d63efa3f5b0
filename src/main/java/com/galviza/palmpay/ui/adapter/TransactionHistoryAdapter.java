/*
 * Shows transaction history entries in a RecyclerView, with one inflated row per entry.
 * onCreateViewHolder inflates the row and wraps it in an ItemViewHolder, whose constructor binds
 * the view fields through ButterKnife and sets the row's click listener. onBindViewHolder takes
 * the entry at that position from the base adapter's dataList and passes it to bindData. bindData
 * chooses the avatar image, writes the signed amount, colors it by order status, and fills in the
 * type description, the creation time and the status label.
 */
package com.galviza.palmpay.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.bean.MerchantLogo;
import com.galviza.palmpay.core.bean.bill.TransHistoryRsp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.util.CommonUtils;

import app.util.StringBuilderUtils;

public class TransactionHistoryAdapter extends BaseRecyclerViewAdapter<TransHistoryRsp.DataBean.ListBean> {
    public TransactionHistoryAdapter(Context context){
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the layout params on the row's XML root are
        // not resolved against the RecyclerView.
        View contentView = View.inflate(context,R.layout.layout_trans_history_item,null);
        return new ItemViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransHistoryRsp.DataBean.ListBean listBean = dataList.get(position);
        // This cast always holds because onCreateViewHolder builds an ItemViewHolder for every
        // viewType.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.bindData(listBean);
    }

    public class ItemViewHolder extends BaseRecyclerViewAdapter<TransHistoryRsp.DataBean.ListBean>.BaseViewHolder{

        @BindView(R.id.imageViewAvatar)
        public ImageView mImageViewAvatar;
        @BindView(R.id.textViewAmount)
        public TextView mTextViewAmount;
        @BindView(R.id.textViewState)
        public TextView mTextViewState;
        @BindView(R.id.textViewLine1)
        public TextView mTextViewLine1;
        @BindView(R.id.textViewLine2)
        public TextView mTextViewLine2;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binding has to happen before bindData reads the fields; without it every view field
            // stays null.
            ButterKnife.bind(this,itemView);
            // Clicks go through the holder's clickListener to the adapter's
            // itemViewOnClickListener, which is read at click time.
            itemView.setOnClickListener(clickListener);
        }
        private void bindData(TransHistoryRsp.DataBean.ListBean listBean){
            String transType = listBean.transType;
            String merchantNo = listBean.merchantNo;
            // Type "24" with a non-empty merchant number loads that merchant's logo, using the
            // default merchant drawable as both placeholder and error image. Every other type, and
            // type "24" with an empty merchant number, uses the icon that
            // CommonUtils.getBillIconRes returns for the type.
            if("24".equals(transType) && !TextUtils.isEmpty(merchantNo)){
                Glide.with(mImageViewAvatar)
                        .load(new MerchantLogo(merchantNo))
                        .apply(((RequestOptions) StringBuilderUtils.prepareRequestOptions(new RequestOptions()))
                                        .error(R.drawable.cv_default_merchat)
                                        .placeholder(R.drawable.cv_default_merchat)
                        )
                        .into(mImageViewAvatar);
            }else{
                Glide.with(mImageViewAvatar)
                        .load(CommonUtils.getBillIconRes(transType))
                        .into(mImageViewAvatar);
            }

            long amount = listBean.amount;
            // A positive amount is shown in purple, with "+" followed by what
            // appendAmountAndSetText appends. Zero and negative amounts are shown in black through
            // formatAmount, so their sign comes from the formatter.
            if(amount > 0){
                StringBuilderUtils.setTextColorRes(context, R.color.text_color_purple, mTextViewAmount);
                StringBuilderUtils.appendAmountAndSetText(amount, StringBuilderUtils.newStringBuilder("+"), mTextViewAmount);
            }else{
                StringBuilderUtils.setTextColorRes(context, R.color.text_color_black1, mTextViewAmount);
                mTextViewAmount.setText(CommonUtils.formatAmount(amount));
            }
            // The status check runs after the sign color and overrides it. Failed, Cancelled or
            // Expired turns the amount grey, and Pending turns even a positive amount black.
            // Matching ignores case, and a null status matches no branch, so the sign color stays.
            if("Failed".equalsIgnoreCase(listBean.orderStatus) || "Cancelled".equalsIgnoreCase(listBean.orderStatus) || "Expired".equalsIgnoreCase(listBean.orderStatus)) {
                StringBuilderUtils.setTextColorRes(context, R.color.text_color_gray3, mTextViewAmount);
            }else if("Pending".equalsIgnoreCase(listBean.orderStatus)){
                StringBuilderUtils.setTextColorRes(context, R.color.text_color_black1, mTextViewAmount);
            }

            mTextViewLine1.setText(listBean.transTypeDesc);
            mTextViewLine2.setText(CommonUtils.formatDateTime(listBean.createTime));
            String transStatus = listBean.orderStatus;
            // -1 means "no label". Successful, and any status not listed below, keeps this value,
            // which leads to the state text being cleared.
            int stateColor = -1;
            if("Pending".equalsIgnoreCase(transStatus) || "Waiting to receive".equalsIgnoreCase(transStatus) || "Waiting to pay".equalsIgnoreCase(transStatus)){
                // Pending and both "Waiting to ..." statuses share one fixed color parsed from a
                // hex string.
                stateColor = Color.parseColor("#FFF44E4E");
            }else if("Successful".equalsIgnoreCase(transStatus)){
                // successful orders show no state text
            }else if("Failed".equalsIgnoreCase(transStatus) || "Cancelled".equalsIgnoreCase(transStatus) || "Expired".equalsIgnoreCase(transStatus) || "Closed".equalsIgnoreCase(transStatus)){
                stateColor = context.getResources().getColor(R.color.text_color_gray3);
            }
            if(stateColor == -1){
                // Holders are reused, so the text has to be cleared here; without this, a recycled
                // row would keep the previous entry's status.
                mTextViewState.setText("");
            }else{
                mTextViewState.setTextColor(stateColor);
                mTextViewState.setText(listBean.orderStatus);
            }
        }

    }


}
