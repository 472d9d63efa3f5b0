/*
 * Observer for the operator list request of the bundle home page. On success it rebuilds the
 * page's operator list and shares it with the adapter. It restores the operator whose code matches
 * the code saved by the click listeners, falling back to the first operator, then redraws the
 * grid. Its Disposable is handed to the page as soon as the request subscribes.
 */
package teller.bill.callback;

import com.galviza.palmpay.core.bean.MobileWalletResp;
import com.galviza.palmpay.teller.ui.activity.BuyBundleHomePage;
import com.blankj.utilcode.util.SPUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

/**
 * Handles the mobile operator list response on the bundle home page.
 */
public class BundleHomeSubscriber extends BaseObserver {

    public final BuyBundleHomePage page;

    public BundleHomeSubscriber(BuyBundleHomePage page) {
        this.page = page;
    }

    @Override
    public void onSuccess(Object result) {
        MobileWalletResp mobileWalletResp = (MobileWalletResp) result;
        // Cleared first, so a null response or null data yields an empty list instead of stale
        // operators.
        page.operators.clear();
        if (mobileWalletResp != null && mobileWalletResp.data != null) {
            page.operators.addAll(mobileWalletResp.data);
        }
        // Adapter and page share the same list instance after this line.
        page.operatorAdapter.dataList = page.operators;

        String lastOperatorCode = SPUtils.getInstance()
                .getString("TOP_UP_AIRTIME_SELECTED_MOBILE_OPERATOR_CODE", "");
        // Starts at 0 so that when no code matches in a non-empty list the first row is
        // highlighted. Only an empty list changes it to -1.
        int selectedPosition = 0;
        int index = 0;
        while (true) {
            if (index >= page.operators.size()) {
                if (page.operators != null && page.operators.size() > 0) {
                    page.selectedOperator = page.operators.get(0);
                    page.updateConfirmButton();
                } else {
                    selectedPosition = -1;
                }
                break;
            }
            MobileWalletResp.MobileWallet operator = page.operators.get(index);
            // A match stops the scan at the first operator with the saved code; later duplicates
            // are never chosen.
            if (lastOperatorCode.equals(operator.operatorCode)) {
                page.selectedOperator = operator;
                page.updateConfirmButton();
                selectedPosition = index;
                break;
            }
            index++;
        }
        // Applied after the loop whichever way it ended, followed by a full redraw.
        page.operatorAdapter.setSelectedPosition(selectedPosition);
        page.operatorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Called before any result arrives, so the page holds the Disposable for the whole
        // request.
        page.addSubscription(d);
    }

    @Override
    public void onFailure(String message) {
    }
}
