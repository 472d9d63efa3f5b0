/*
 * Binds the client statistics layout: a vertical RecyclerView backed by a TradeDataAdapter, and
 * seven StatItemHolder rows, each titled from StringResources. The details list is not filled
 * here. Once it is set, findMaxValue scans it for the largest amount or count.
 */
package app.shop.stats;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.core.bean.rsp.QueryClientDetailRsp;

import app.resource.drawable.ResourceIds;
import app.resource.drawable.StringResources;
import app.shop.adapter.TradeDataAdapter;

import java.util.List;

public class StatisticsHolder {

    public LinearLayout rootLayout;

    public TradeDataAdapter adapter;

    public StatItemHolder cashInOutHolder;
    public StatItemHolder airtimeHolder;
    public StatItemHolder bundleHolder;
    public StatItemHolder tvHolder;
    public StatItemHolder utilitiesHolder;
    public StatItemHolder moneyTransferHolder;
    public StatItemHolder easyBuyHolder;

    /**
     * Not assigned in this class; it must be set before findMaxValue runs, because a null list
     * makes that loop throw NullPointerException.
     */
    public List<QueryClientDetailRsp.DataBean.ListBean> details;

    public RecyclerView recyclerView;

    public long clientId;

    public StatisticsHolder(View container) {
        rootLayout = container.findViewById(ResourceIds.stdv_root);
        recyclerView = container.findViewById(ResourceIds.stdv_rev);

        // The adapter and the layout manager both take the root layout's context, so the root has
        // to be looked up first.
        adapter = new TradeDataAdapter(rootLayout.getContext());

        // Vertical orientation with reverseLayout false lists trade rows from top to bottom in
        // adapter order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(rootLayout.getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        // Each row view is wrapped once here. The titles are set just after, because
        // StatItemHolder only looks up its views and sets no text.
        cashInOutHolder = new StatItemHolder(container.findViewById(ResourceIds.stdv_cash_in_out));
        airtimeHolder = new StatItemHolder(container.findViewById(ResourceIds.stdv_airtime));
        bundleHolder = new StatItemHolder(container.findViewById(ResourceIds.stdv_bundle));
        tvHolder = new StatItemHolder(container.findViewById(ResourceIds.stdv_tv));
        utilitiesHolder = new StatItemHolder(container.findViewById(ResourceIds.stdv_utilities));
        moneyTransferHolder = new StatItemHolder(container.findViewById(ResourceIds.stdv_money_transfer));
        easyBuyHolder = new StatItemHolder(container.findViewById(ResourceIds.stdv_easy_buy_repayment));

        cashInOutHolder.titleView.setText(StringResources.core_cashin_out);
        airtimeHolder.titleView.setText(StringResources.core_top_up_airtime);
        bundleHolder.titleView.setText(StringResources.core_buy_bundle);
        tvHolder.titleView.setText(StringResources.core_tv);
        utilitiesHolder.titleView.setText(StringResources.core_utilities);
        moneyTransferHolder.titleView.setText(StringResources.core_money_transfer);
        easyBuyHolder.titleView.setText(StringResources.core_easybuy_repayment1);
    }

    /**
     * Returns the largest totalAmountWithTransType when isAmountMax is true, otherwise the largest
     * totalNumWithTransType. The running maximum starts at 0, so an empty list, or one whose
     * values are all 0 or below, returns 0. Example: amounts 500, 1200 and 300 return 1200.
     */
    public final long findMaxValue(boolean isAmountMax) {
        long max = 0L;
        for (QueryClientDetailRsp.DataBean.ListBean temp : details) {
            if (isAmountMax) {
                if (temp.totalAmountWithTransType > max) {
                    max = temp.totalAmountWithTransType;
                }
            } else {
                if (temp.totalNumWithTransType > max) {
                    max = temp.totalNumWithTransType;
                }
            }
        }

        return max;
    }
}
