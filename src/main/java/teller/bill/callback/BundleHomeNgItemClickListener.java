/*
 * Handles a tap on an operator in the NG bundle home page grid. It sets the page's selected
 * operator and the adapter highlight, saves the operator code, and refreshes the confirm button.
 * BundleHomeNgSubscriber reads the saved code back to preselect an operator on the next load.
 */
package teller.bill.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.core.bean.MobileWalletResp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.teller.ui.activity.BuyBundleHomePageNG;
import com.blankj.utilcode.util.SPUtils;

/**
 * Handles item click on the bundle home NG page operator grid.
 */
public class BundleHomeNgItemClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener {

    public final BuyBundleHomePageNG page;

    public BundleHomeNgItemClickListener(BuyBundleHomePageNG page) {
        this.page = page;
    }

    @Override
    public void OnItemViewOnClick(View view, Object o, RecyclerView.ViewHolder holder) {
        // Throws ClassCastException if the tapped item is not a MobileWallet.
        MobileWalletResp.MobileWallet operator = (MobileWalletResp.MobileWallet) o;
        page.selectedOperator = operator;
        // The holder's adapter position may be NO_POSITION (-1) during a rebind or removal; it is
        // passed on as is.
        page.operatorAdapter.setSelectedPosition(holder.getAdapterPosition());
        // Same key the non-NG listener writes, so both pages share one remembered operator.
        SPUtils.getInstance().put("TOP_UP_AIRTIME_SELECTED_MOBILE_OPERATOR_CODE", operator.operatorCode);
        // Runs after the selection and saved code are updated.
        page.updateConfirmButton();
    }
}
