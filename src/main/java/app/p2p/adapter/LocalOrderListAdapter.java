/*
 * Shows locally stored P2P orders as rows with an order type label, amount, commission line, trade
 * address and an accept button. onCreateViewHolder inflates each row into a LocalOrderViewHolder.
 * Its constructor wires both the accept button and the whole row to the inherited clickListener.
 * onBindViewHolder fills the text views from dataList. Binding skips holders of another type and
 * positions past the end of dataList, leaving those rows showing their previous content.
 */
package app.p2p.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.base2.MainApplication;
import app.res3.LayoutId;
import app.res3.ViewIds;
import com.galviza.palmpay.raldarel.db.entity.LocalP2pOrder;
import app.util.CommonUtils;

public class LocalOrderListAdapter extends BaseRecyclerViewAdapter<LocalP2pOrder> {

    public LocalOrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder of any other type is left untouched instead of failing the cast below.
        if (!(holder instanceof LocalOrderViewHolder)) {
            return;
        }
        
        // Guards against a position beyond the current list, for example when dataList shrank
        // before a pending bind. In that case the row keeps its old text.
        if (position >= dataList.size()){
            return;
        }
        
        LocalOrderViewHolder orderVh = (LocalOrderViewHolder) holder;
        LocalP2pOrder itemBean = dataList.get(position);

        // Only businessType 1 reads "CASH IN". Every other value, including 0 and unknown ones, reads
        // "CASH OUT".
        if (itemBean.businessType == 1) {
            orderVh.orderTypeTv.setText("CASH IN");
        } else {
            orderVh.orderTypeTv.setText("CASH OUT");
        }
        // With a symbol S, a fee that formats to 12.00 and 5 points, this reads "Commission:S
        // 12.00  PalmPoints: P5". The points value is appended as is, without the amount
        // formatting.
        orderVh.commissionTv.setText("Commission:" + MainApplication.getCurrencySymbol() + " " +
                CommonUtils.formatAmount(itemBean.agentRedeemFee) + "  PalmPoints: P" + itemBean.agentRedeemPoint);

        // An empty or null address clears the text view.
        if (!TextUtils.isEmpty(itemBean.tradeAddress)) {
            orderVh.addressTv.setText(itemBean.tradeAddress);
        } else {
            orderVh.addressTv.setText("");
        }
        // The amount goes through the same formatting helper as the fee.
        orderVh.amountTv.setText(CommonUtils.formatAmount(itemBean.amount));
    }

    /**
     * The row is inflated with no parent, so the root's layout attributes are not turned into
     * layout params; RecyclerView gives the row default params when it attaches it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 给 item 绑定布局
        return new LocalOrderViewHolder(View.inflate(context, LayoutId.p2p_item_supporter_local_order_list, null));
    }
    
    /**
     * Click handling is set once here at creation, so rebinding never registers listeners again.
     */
    public class LocalOrderViewHolder extends BaseRecyclerViewAdapter<LocalP2pOrder>.BaseViewHolder {

        public TextView orderTypeTv;
        public TextView amountTv;
        public TextView commissionTv;
        public TextView addressTv;
        public Button acceptBtn;

        public LocalOrderViewHolder(View itemView) {
            super(itemView);
            orderTypeTv = itemView.findViewById(ViewIds.pisol_order_type_tv);
            amountTv = itemView.findViewById(ViewIds.pisol_amount_tv);
            commissionTv = itemView.findViewById(ViewIds.pisol_commission_tv);
            addressTv = itemView.findViewById(ViewIds.pisol_address_tv);
            acceptBtn = itemView.findViewById(ViewIds.pisol_accept_btn);
            // The accept button is forced visible whatever the layout's default is, and binding
            // never hides it.
            acceptBtn.setVisibility(View.VISIBLE);
            // The button and the row share one clickListener from the base adapter, so that
            // handler can tell them apart only by the clicked view.
            acceptBtn.setOnClickListener(clickListener);
            itemView.setOnClickListener(clickListener);
        }
    }
}
