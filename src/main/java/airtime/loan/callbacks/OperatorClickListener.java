/*
 * Updates TopupAirtimeActivity1 when an operator row is tapped. It marks that wallet as selected,
 * moves the adapter's highlight, and saves the operator code under the SPUtils key that
 * WalletListSubscriber reads, so the next load reselects it.
 */
package airtime.loan.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.airtime.ui.TopupAirtimeActivity1;
import com.galviza.palmpay.core.bean.MobileWalletResp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.SPUtils;

/**
 * 运营商点击事件
 */
public class OperatorClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener {

    public final TopupAirtimeActivity1 activity;

    public OperatorClickListener(TopupAirtimeActivity1 activity){
        this.activity = activity;
    }

    @Override
    public void OnItemViewOnClick(View view, Object data, RecyclerView.ViewHolder holder) {
        // data must be a MobileWalletResp.MobileWallet; any other type throws ClassCastException.
        MobileWalletResp.MobileWallet oil = (MobileWalletResp.MobileWallet) data;
        activity.selectedWallet = oil;
        activity.operatorAdapter.setSelectedPosition(holder.getAdapterPosition());

        SPUtils.getInstance().put("TOP_UP_AIRTIME_SELECTED_MOBILE_OPERATOR_CODE",oil.operatorCode);
    }
}
