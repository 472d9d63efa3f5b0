/*
 * Shows fund or withdraw records in a RecyclerView, grouped under sticky month headers. Each
 * item's header id comes from its creation month, and the header shows the matching month name.
 * recordType (default 1) picks the title, the icon and the sign of the amount, while orderStatus
 * picks the amount color and the status label. Item clicks go to the base adapter's clickListener,
 * which is attached when each item holder is built.
 */
package app.wallet.modules.cashin.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.galviza.palmpay.cash_in.bean.OrderList;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelBillRecordItem;
import com.galviza.palmpay.custom_view.model.ModelRecordListTitle;

import app.res.drawable.CashInColors;
import app.res.drawable.DrawableIds;
import app.res.drawable.StringResources;
import app.config.AppConstants;
import app.util.CommonUtils;

public class RecordListAdapter extends BaseRecyclerViewAdapter<OrderList.OrderData>
        implements StickyRecyclerHeadersAdapter {

    // 1: fund records, 2: withdraw records
    public int recordType = 1;

    public RecordListAdapter(Context context) {
        super(context);
    }

    @Override
    public long getHeaderId(int position) {
        // Positions past the end of dataList get header id 0 instead of throwing.
        if (position < dataList.size()) {
            OrderList.OrderData data = dataList.get(position);
            // The month number of createTime is the grouping key: adjacent records from the same
            // month return the same id and so share one header.
            return CommonUtils.getMonthNumber(data.createTime);
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        ModelRecordListTitle title = new ModelRecordListTitle(context);
        return new TitleViewHolder(title);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < dataList.size()) {
            OrderList.OrderData data = dataList.get(position);
            TitleViewHolder title = (TitleViewHolder) holder;
            // The label indexes AppConstants.monthNames with getMonthIndex, so that index must
            // stay within the array. contentTv is cleared on every bind.
            title.title.titleTv.setText(AppConstants.monthNames[CommonUtils.getMonthIndex(data.createTime)]);
            title.title.contentTv.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModelBillRecordItem item = new ModelBillRecordItem(context);
        return new ItemViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < dataList.size()) {
            OrderList.OrderData data = dataList.get(position);

            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // set time
            itemViewHolder.item.time.setText(CommonUtils.formatDateTime(data.createTime));
            // set title and icon
            if (recordType == 1) {
                // Fund records get a fixed title and icon, and a '+' before the amount; for
                // example, an amount formatted as 500.00 shows as +500.00.
                itemViewHolder.item.title.setText(StringResources.ci_record_list_fund);
                itemViewHolder.item.icon.setImageResource(DrawableIds.bill_deposit);
                itemViewHolder.item.tradeAmount.setText(String.format("+%s",
                        CommonUtils.formatAmount(data.businessAmount)));
            } else if (recordType == 2) {
                itemViewHolder.item.title.setText(StringResources.ci_record_list_withdraw);

                // Withdraw records load the image at data.bankUrl with Glide, cropped to a circle,
                // and show the placeholder until it arrives.
                Glide.with(context)
                        .load(data.bankUrl)
                        .apply(new RequestOptions()
                                .placeholder(DrawableIds.bill_withdraw_list)
                                .circleCrop())
                        .into(itemViewHolder.item.icon);
                // Withdraw amounts carry a '-' sign. For a recordType other than 1 or 2, this
                // method sets no title, icon or amount text.
                itemViewHolder.item.tradeAmount.setText(String.format("-%s",
                        CommonUtils.formatAmount(data.businessAmount)));
            }

            // order status: 1, 2 pending; 3 succeeded; 4 failed; 7 closed
            // set amount color
            int tradeStatus = data.orderStatus;
            TextView tradeAmountTV = itemViewHolder.item.tradeAmount;
            // Amount color: status 3 uses text_color_purple for fund records and text_color_black
            // for withdraw records; statuses 1, 2, 4 and 7 and any unknown status all share one
            // color.
            switch (tradeStatus) {
                case 1:
                case 2:
                    tradeAmountTV.setTextColor(Color.parseColor("#95a1a8"));
                    break;
                case 3:
                    if(recordType == 1) {
                        tradeAmountTV.setTextColor(context.getResources().getColor(CashInColors.text_color_purple));
                    } else {
                        tradeAmountTV.setTextColor(context.getResources().getColor(CashInColors.text_color_black));
                    }
                    break;
                case 4:
                case 7:
                    tradeAmountTV.setTextColor(Color.parseColor("#95a1a8"));
                    break;
                default:
                    tradeAmountTV.setTextColor(Color.parseColor("#95a1a8"));
                    break;
            }

            // set status text and color
            TextView tradeStateTV = itemViewHolder.item.tradeState;
            // Status label: 1 and 2 show the pending text in their own color, 4 shows the failed
            // text and 7 the closed text. Status 3 clears the text without setting a color, so the
            // view keeps whatever color it had before.
            switch (tradeStatus) {
                case 1:
                case 2:
                    tradeStateTV.setTextColor(Color.parseColor("#f44e4e"));
                    tradeStateTV.setText(StringResources.ci_record_list_pending);
                    break;
                case 3:
                    tradeStateTV.setText("");
                    break;
                case 4:
                    tradeStateTV.setTextColor(Color.parseColor("#95a1a8"));
                    tradeStateTV.setText(StringResources.ci_record_list_failed);
                    break;
                case 7:
                    tradeStateTV.setTextColor(Color.parseColor("#95a1a8"));
                    tradeStateTV.setText(StringResources.ci_record_list_closed);
                    break;
                default:
                    tradeStateTV.setTextColor(Color.parseColor("#95a1a8"));
                    // Unknown statuses show no label but still reset the color.
                    tradeStateTV.setText("");
                    break;
            }
        }
    }

    /**
     * Wraps the header view; the cast requires a ModelRecordListTitle, which
     * onCreateHeaderViewHolder supplies.
     */
    public class TitleViewHolder extends BaseViewHolder {

        public ModelRecordListTitle title;

        public TitleViewHolder(View itemView) {
            super(itemView);
            title = (ModelRecordListTitle) itemView;
        }
    }

    /**
     * A non-static inner class, so it can read the adapter's clickListener; the listener held at
     * construction time is the one set on item.root.
     */
    public class ItemViewHolder extends BaseViewHolder {

        public ModelBillRecordItem item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            item = (ModelBillRecordItem) itemView;
            // click listener
            item.root.setOnClickListener(clickListener);
        }
    }
}
