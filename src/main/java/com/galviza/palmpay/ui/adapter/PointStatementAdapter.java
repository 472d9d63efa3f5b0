/*
 * Shows a points ledger as rows with the channel, the formatted time, a signed and coloured
 * amount, and the running balance. It reuses the commission statement's row layout, showing the
 * balance in the slot that list uses for status text. Data and context come from the base adapter.
 * The holder binds through ButterKnife and forwards taps to the base click listener.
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

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.point.GetPointFlowRsp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.util.CommonUtils;
import app.util.StringBuilderUtils;

public class PointStatementAdapter extends BaseRecyclerViewAdapter<GetPointFlowRsp.DataBean.ListBean> {

    public PointStatementAdapter(Context context) {
        super(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(context, R.layout.layout_point_statement_item, null);

        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GetPointFlowRsp.DataBean.ListBean programmeBean = dataList.get(position);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        // The channel text is shown as received, with no mapping to a label.
        viewHolder.mTextViewLine1.setText(programmeBean.businessChannel);
        viewHolder.mTextViewTime.setText(CommonUtils.formatDateTime(programmeBean.createTime));

        // "C" marks a credit entry, anything else a debit
        if ("C".equalsIgnoreCase(programmeBean.dcType)) {
            // Case is ignored, so "c" also counts as credit, and a null type falls to the debit
            // branch. An amount of 50 shows "+50" in yellow here, or "-50" in black below.
            StringBuilderUtils.setTextColorRes(context, R.color.base_yellow_color,
                    viewHolder.mTextViewAmount);
            viewHolder.mTextViewAmount.setText(StringBuilderUtils.builderOf("+").append(String.valueOf(programmeBean.drCrAmount)).toString());
        } else {
            StringBuilderUtils.setTextColorRes(context, R.color.text_color_black,
                    viewHolder.mTextViewAmount);
            viewHolder.mTextViewAmount.setText(StringBuilderUtils.builderOf("-").append(String.valueOf(programmeBean.drCrAmount)).toString());
        }
        // The balance is prefixed with "P ", so an account amount of 120 reads "P 120".
        viewHolder.mTextViewBalance.setText(StringBuilderUtils.builderOf("P ").append(String.valueOf(programmeBean.accountAmount)).toString());
    }


    public class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.imageViewIcon)
        public ImageView mImageViewIcon;
        @BindView(R.id.textViewAmount)
        public TextView mTextViewAmount;
        @BindView(R.id.textViewState)
        public TextView mTextViewBalance;
        @BindView(R.id.textViewLine1)
        public TextView mTextViewLine1;
        @BindView(R.id.textViewTime)
        public TextView mTextViewTime;

        public ItemViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // Whole-row taps go to the listener held by the base adapter.
            view.setOnClickListener(clickListener);
        }
    }
}
