/*
 * Binds bill-payment history records into a RecyclerView whose rows are grouped under sticky month
 * headers. Each row is a ModelBillRecordItem showing amount, time, title, a category icon and a
 * status label, all taken from one HistoryOrderRsp list entry. The sticky-headers library asks
 * getHeaderId for each position and draws one header per run of equal ids, binding it through
 * onBindHeaderViewHolder with a row position from that run. Rows of one month therefore need to
 * sit next to each other to share a header, and both binders read the same dataList by position.
 */
package app.teller.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelBillRecordItem;
import com.galviza.palmpay.custom_view.model.ModelRecordListTitle;
import com.galviza.palmpay.teller.bean.HistoryOrderRsp;

import app.config.AppConstants;
import app.res5.ColorRes;
import app.res5.DrawableRes;
import app.res5.StringIds;
import app.teller.util.BillerNameFormatter;
import app.util.CommonUtils;
import app.util.StringBuilderUtils;

public class BillHistoryAdapter extends BaseRecyclerViewAdapter<HistoryOrderRsp.DataBean.ListBean> implements StickyRecyclerHeadersAdapter {

    public BillHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ModelBillRecordItem view = new ModelBillRecordItem(context);
        return new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions at or past the end of dataList leave the holder untouched, so a recycled view
        // keeps whatever it showed before.
        if (position < dataList.size()) {
            HistoryOrderRsp.DataBean.ListBean item = dataList.get(position);
            RecordHolder recordHolder = ((RecordHolder) holder);
            // A builder seeded with "-" is passed with payAmount to
            // StringBuilderUtils.appendAndSetText, which writes the result into tradeAmount.
            StringBuilder amountBuilder = StringBuilderUtils.newBuilder("-");
            StringBuilderUtils.appendAndSetText(item.payAmount, amountBuilder, recordHolder.recordView.tradeAmount);
            recordHolder.recordView.time.setText(CommonUtils.formatDateTime(item.createTime));
            // Default title; the bundle branch below overwrites it with formatBundleTitle, so only
            // businessType 5 gets the bundle form.
            recordHolder.recordView.title.setText(BillerNameFormatter.formatTitle(item.billerName, item.paymentItemName));
            // Fallback icon for any businessType not matched below, e.g. 0 or 9. Whichever
            // drawable is chosen is also the Glide placeholder.
            int drawableRes = DrawableRes.bill_electricity;
            int businessType = item.businessType;
            if (1 == businessType) {//water
                drawableRes = DrawableRes.bill_water;
            } else if (3 == businessType) {//tv
                drawableRes = DrawableRes.bill_tv;
            } else if (2 == businessType) {//electricity
                drawableRes = DrawableRes.bill_electricity;
            } else if (5 == businessType) {//bundle
                drawableRes = DrawableRes.bill_bundle;
                recordHolder.recordView.title.setText(BillerNameFormatter.formatBundleTitle(item.billerName, item.paymentItemName));
            } else if (4 == businessType) {//INTERNET
                drawableRes = DrawableRes.cv_internet_icon;
            } else if (businessType == 6 || "7".equalsIgnoreCase(item.categoryId)) {//INSURANCE
                drawableRes = DrawableRes.bill_insurance;
            }
            if (TextUtils.isEmpty(item.icon)) {
                // Clearing any Glide request left on this recycled view keeps a late load from an
                // earlier row from replacing the local drawable.
                Glide.with(recordHolder.recordView.icon).clear(recordHolder.recordView.icon);
                recordHolder.recordView.icon.setImageResource(drawableRes);
            } else {
                // The category drawable stays visible as placeholder until the remote icon has
                // loaded into the view.
                Glide.with(recordHolder.recordView.icon).load(item.icon).apply(new RequestOptions().placeholder(drawableRes)).into(recordHolder.recordView.icon);
            }

            // Holders are recycled, so text and colours are set on every bind instead of relying
            // on the previous row's values.
            recordHolder.recordView.tradeState.setText("");
            int state = item.orderStatus;
            // Status codes 0, 3 and 4 share the qt_state_pending label. Codes 6, 2 and 8/9 map to
            // the refund, fail and closed labels. Any other code, e.g. 1, shows empty text in the
            // same #95a1a8 colour.
            if (state == 0 || state == 3 || state == 4) {
                recordHolder.recordView.tradeState.setTextColor(Color.parseColor("#f44e4e"));
                recordHolder.recordView.tradeState.setText(StringIds.qt_state_pending);
            } else if (state == 6) {
                recordHolder.recordView.tradeState.setTextColor(Color.parseColor("#95a1a8"));
                recordHolder.recordView.tradeState.setText(StringIds.core_refund);
            } else if (state == 2) {
                recordHolder.recordView.tradeState.setTextColor(Color.parseColor("#95a1a8"));
                recordHolder.recordView.tradeState.setText(StringIds.qt_state_fail);
            } else if (state == 8 || state == 9) {
                recordHolder.recordView.tradeState.setTextColor(Color.parseColor("#95a1a8"));
                recordHolder.recordView.tradeState.setText(StringIds.core_closed);
            } else {
                recordHolder.recordView.tradeState.setTextColor(Color.parseColor("#95a1a8"));
                recordHolder.recordView.tradeState.setText("");
            }

            // Amount colour starts from text_color_black on each bind and changes only for states
            // 2, 8 and 9; a refund (6) or pending row keeps the black amount.
            recordHolder.recordView.tradeAmount.setTextColor(context.getResources().getColor(ColorRes.text_color_black));
            if (state == 2) {
                recordHolder.recordView.tradeAmount.setTextColor(Color.parseColor("#95a1a8"));
            } else if (state == 8 || state == 9) {
                recordHolder.recordView.tradeAmount.setTextColor(Color.parseColor("#95a1a8"));
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        ModelRecordListTitle view = new ModelRecordListTitle(context);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < dataList.size()) {
            HistoryOrderRsp.DataBean.ListBean item = dataList.get(position);
            HeaderHolder headerHolder = (HeaderHolder) holder;
            // The month title comes from the record at this position; getMonthIndex has to return
            // a valid index into AppConstants.monthNames, or the array lookup throws.
            headerHolder.headerView.titleTv.setText(
                    AppConstants.monthNames[CommonUtils.getMonthIndex(item.createTime)]);
            headerHolder.headerView.contentTv.setText("");
        }
    }

    @Override
    public long getHeaderId(int position) {
        if (position < dataList.size()) {
            HistoryOrderRsp.DataBean.ListBean item = dataList.get(position);
            // Adjacent rows whose createTime yields the same getMonthNumber value share one sticky
            // header.
            return CommonUtils.getMonthNumber(item.createTime);
        }
        // Out-of-range positions fall back to header id 0.
        return 0;
    }

    public class HeaderHolder extends BaseRecyclerViewAdapter<HistoryOrderRsp.DataBean.ListBean>.BaseViewHolder {

        public ModelRecordListTitle headerView;

        public HeaderHolder(View itemView) {
            super(itemView);
            headerView = (ModelRecordListTitle) itemView;
        }
    }

    public class RecordHolder extends BaseRecyclerViewAdapter<HistoryOrderRsp.DataBean.ListBean>.BaseViewHolder {

        public ModelBillRecordItem recordView;

        public RecordHolder(View itemView) {
            super(itemView);
            recordView = (ModelBillRecordItem) itemView;
            // Set once when the holder is created, so every row later bound to it keeps the bold
            // title and routes taps on root to the adapter's clickListener.
            recordView.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            recordView.root.setOnClickListener(clickListener);
        }
    }
}
