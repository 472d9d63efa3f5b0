/*
 * Handles a tap on an operator in the bundle home page grid. It makes that operator the page's
 * selection, moves the adapter highlight to the tapped row, saves the operator code under a shared
 * SPUtils key, and refreshes the confirm button. BundleHomeSubscriber reads the same key to
 * preselect an operator when the list loads.
 */
package teller.bill.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.core.bean.MobileWalletResp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.teller.ui.activity.BuyBundleHomePage;
import com.blankj.utilcode.util.SPUtils;

/**
 * Handles item click on the bundle home page operator grid.
 */
public class BundleHomeItemClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener {

    public final BuyBundleHomePage page;

    public BundleHomeItemClickListener(BuyBundleHomePage page) {
        this.page = page;
    }

    @Override
    public void OnItemViewOnClick(View view, Object o, RecyclerView.ViewHolder holder) {
        // Throws ClassCastException if the adapter ever supplies an item that is not a
        // MobileWallet.
        MobileWalletResp.MobileWallet operator = (MobileWalletResp.MobileWallet) o;
        page.selectedOperator = operator;
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is being
        // rebound or removed, and that value is passed on unchanged.
        page.operatorAdapter.setSelectedPosition(holder.getAdapterPosition());
        // BundleHomeNgItemClickListener writes this same key, so a choice on either page is what
        // both subscribers look for next time.
        SPUtils.getInstance().put("TOP_UP_AIRTIME_SELECTED_MOBILE_OPERATOR_CODE", operator.operatorCode);
        // Called last, once selectedOperator and the saved code are both updated.
        page.updateConfirmButton();
    }
}
