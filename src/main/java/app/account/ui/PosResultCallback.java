package app.account.ui;

import com.galviza.palmpay.core.manager.POSManager;
import com.galviza.palmpay.ui.fragment.CollectFragment;

/**
 * Receives the cashier's answer to a card collection and reports it for the order, whether the
 * card payment went through or not: the server settles the order from the trade result.
 */
public class PosResultCallback implements POSManager.PosCallBack {

    public final CollectFragment fragment;
    /** The collected amount as it was announced, e.g. "25" or "25.50". */
    public final String amountText;
    public final String orderNo;

    public PosResultCallback(CollectFragment fragment, String amountText, String orderNo) {
        this.fragment = fragment;
        this.amountText = amountText;
        this.orderNo = orderNo;
    }

    @Override
    public void success(String jsonData) {
        fragment.payForPosCollect(orderNo, jsonData);
    }

    @Override
    public void failed(String errorMsg) {
        fragment.payForPosCollect(orderNo, errorMsg);
    }
}
