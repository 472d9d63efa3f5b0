/*
 * Binds per-transaction-type statistic rows into a RecyclerView, showing either the amount or the
 * count of each entry. Each row's view is inflated once and wrapped in a TradeViewHolder, whose
 * StatItemHolder receives the title, the formatted value and a progress call. The caller sets the
 * public displayType and timestamp fields, and onBindViewHolder reads both on every bind.
 */
package app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.core.bean.rsp.QueryClientDetailRsp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.drawable.LayoutRes;
import app.shop.stats.StatItemHolder;
import app.util.CommonUtils;

public class TradeDataAdapter extends BaseRecyclerViewAdapter<QueryClientDetailRsp.DataBean.ListBean> {

    //数据展示类型 1：金额，0：笔数
    public int displayType;
    /**
     * Handed unchanged to every setProgress call, alongside the row's value.
     */
    public long timestamp;

    public TradeDataAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.shop_trade_data_item, parent, false);
        return new TradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TradeViewHolder viewHolder = (TradeViewHolder) holder;
        // Positions at or past dataList.size() are skipped, so such a holder keeps whatever it
        // showed before.
        if (position < dataList.size()) {
            QueryClientDetailRsp.DataBean.ListBean bean = dataList.get(position);
            // Any displayType other than 1 shows the count. Both branches format the number
            // through CommonUtils.formatAmount.
            if (displayType == 1) {
                StatItemHolder itemBinder = viewHolder.itemBinder;
                itemBinder.titleView.setText(bean.transTypeItemName);
                itemBinder.valueView.setText(CommonUtils.formatAmount(bean.totalAmountWithTransType));
                itemBinder.setProgress(bean.totalAmountWithTransType, timestamp);
            } else {
                StatItemHolder itemBinder = viewHolder.itemBinder;
                itemBinder.titleView.setText(bean.transTypeItemName);
                itemBinder.valueView.setText(CommonUtils.formatAmount(bean.totalNumWithTransType));
                itemBinder.setProgress(bean.totalNumWithTransType, timestamp);
            }
        }
    }

    public class TradeViewHolder extends BaseViewHolder {

        public StatItemHolder itemBinder;

        public TradeViewHolder(View itemView) {
            super(itemView);
            itemBinder = new StatItemHolder(itemView);
        }
    }
}
