/*
 * Shows airtime top-up orders in a list whose rows are grouped under sticky month headers.
 * getHeaderId maps each row to the month number of its createTime, so adjacent rows from the same
 * month share one header. onBindHeaderViewHolder labels that header with the month name. Rows and
 * headers are custom views built in code and wrapped by the two holder classes; row taps go
 * through the base adapter's click listener.
 */
package airtime.loan.callbacks.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import app.res.AirtimeColors;

import app.config.AppConstants;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.galviza.palmpay.airtime.bean.AirtimeOrderList;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelBillRecordItem;
import com.galviza.palmpay.custom_view.model.ModelRecordListTitle;

public class AirtimeRecordAdapter
        extends BaseRecyclerViewAdapter<AirtimeOrderList.OrderData>
        implements StickyRecyclerHeadersAdapter {

    public AirtimeRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public long getHeaderId(int position) {
        // Positions beyond the data list fall back to header id 0 instead of indexing out of
        // range.
        if (position < dataList.size()) {
            AirtimeOrderList.OrderData orderItem = dataList.get(position);
            return CommonUtils.getMonthNumber(orderItem.createTime);
        }

        return 0;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < dataList.size()) {
            AirtimeOrderList.OrderData orderItem = dataList.get(position);
            RecordHeaderHolder headerHolder = (RecordHeaderHolder) holder;
            // The month name comes from AppConstants.monthNames indexed by
            // CommonUtils.getMonthIndex, so that index must stay within the array's bounds.
            headerHolder.title.titleTv.setText(AppConstants.monthNames[CommonUtils.getMonthIndex(orderItem.createTime)]);
            // The second text field is cleared because holders are recycled and could otherwise
            // keep an earlier value.
            headerHolder.title.contentTv.setText("");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < dataList.size()) {
            AirtimeOrderList.OrderData orderItem = dataList.get(position);
            RecordItemHolder itemHolder = (RecordItemHolder) holder;

            // The amount is shown as a debit by putting a minus sign in front of payAmount as it
            // is.
            itemHolder.item.tradeAmount.setText("-" + orderItem.payAmount);
            itemHolder.item.time.setText(CommonUtils.formatDateTime(orderItem.createTime));
            itemHolder.item.title.setText("Top up Airtime");
            int state = orderItem.orderStatus;
            CommonUtils.setStatusText(state, itemHolder.item.tradeState, false);

            itemHolder.item.tradeAmount.setTextColor(Color.WHITE);
            // The default amount color is the black text color; the branches below override it for
            // some states.
            itemHolder.item.tradeAmount.setTextColor(context.getResources().getColor(AirtimeColors.text_color_black));
            // States 0, 5, 8 to 12 and 14 all end with the same fixed color #95a1a8; any other
            // state keeps the default.
            if (state == 0 || state == 5) {
                itemHolder.item.tradeAmount.setTextColor(Color.parseColor("#95a1a8"));
            } else if (state == 14) {
                itemHolder.item.tradeAmount.setTextColor(Color.parseColor("#95a1a8"));
            } else if (state == 8 || state == 9 || state == 10 || state == 11) {
                itemHolder.item.tradeAmount.setTextColor(Color.parseColor("#95a1a8"));
            } else if (state == 12) {
                itemHolder.item.tradeAmount.setTextColor(Color.parseColor("#95a1a8"));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        ModelRecordListTitle view = new ModelRecordListTitle(context);
        return new RecordHeaderHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses the same ModelBillRecordItem view, created with the
        // adapter's context rather than the parent.
        ModelBillRecordItem view = new ModelBillRecordItem(context);
        return new RecordItemHolder(view);
    }

    public class RecordHeaderHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        public ModelRecordListTitle title;

        public RecordHeaderHolder(View view) {
            super(view);
            title = (ModelRecordListTitle) view;
        }
    }

    public class RecordItemHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        public ModelBillRecordItem item;

        public RecordItemHolder(View view) {
            super(view);
            item = (ModelBillRecordItem) view;
            // Row clicks go to the holder's listener, which hands the row to itemViewOnClickListener.
            item.root.setOnClickListener(clickListener);
        }
    }
}
