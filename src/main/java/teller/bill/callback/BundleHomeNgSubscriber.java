/*
 * Observer for the operator list request of the NG bundle home page. On success it refills the
 * page's operator list, points the adapter at it and picks a selection. The selection is the
 * operator whose code matches the one last saved by the click listeners, or else the first
 * operator. The Disposable is handed to the page on subscribe, and a failure shows its message as
 * a long toast.
 */
package teller.bill.callback;

import com.galviza.palmpay.core.bean.MobileWalletResp;
import com.galviza.palmpay.teller.ui.activity.BuyBundleHomePageNG;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

/**
 * Handles the mobile operator list response on the bundle home NG page.
 */
public class BundleHomeNgSubscriber extends BaseObserver {

    public final BuyBundleHomePageNG page;

    public BundleHomeNgSubscriber(BuyBundleHomePageNG page) {
        this.page = page;
    }

    @Override
    public void onSuccess(Object result) {
        MobileWalletResp mobileWalletResp = (MobileWalletResp) result;
        // Clearing before the refill means a null response or null data leaves the list empty
        // rather than keeping the previous operators.
        page.operators.clear();
        if (mobileWalletResp != null && mobileWalletResp.data != null) {
            page.operators.addAll(mobileWalletResp.data);
        }
        // The adapter gets the page's own list object, so the page and adapter share one list.
        page.operatorAdapter.dataList = page.operators;

        String lastOperatorCode = SPUtils.getInstance()
                .getString("TOP_UP_AIRTIME_SELECTED_MOBILE_OPERATOR_CODE", "");
        // Example: with operators A, B, C and B's code saved, the result is position 1 with B
        // selected. With no match it is position 0 with A. With an empty list it is -1, and
        // selectedOperator is left as it was.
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
            // equals is called on the saved string, so an operator whose operatorCode is null
            // simply does not match.
            if (lastOperatorCode.equals(operator.operatorCode)) {
                page.selectedOperator = operator;
                page.updateConfirmButton();
                selectedPosition = index;
                break;
            }
            index++;
        }
        // The highlight and full redraw run after the loop in every case, including an empty list.
        page.operatorAdapter.setSelectedPosition(selectedPosition);
        page.operatorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // RxJava calls onSubscribe before any result, so the page holds this Disposable from the
        // start of the request.
        page.addSubscription(d);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showLong(message);
    }
}
