/*
 * Loads the mobile wallet list into TopupAirtimeActivity1's operator adapter and restores the
 * operator chosen last time. OperatorClickListener saves that operator's code under the same
 * SPUtils key read here. When MainApplication.isGhana() is true, the operator container is made
 * visible whether the load succeeds or fails.
 */
package airtime.loan.callbacks;

import android.view.View;

import com.galviza.palmpay.airtime.ui.TopupAirtimeActivity1;
import com.galviza.palmpay.core.bean.MobileWalletResp;
import com.blankj.utilcode.util.SPUtils;

import app.base2.BaseObserver;
import app.base2.MainApplication;

import io.reactivex.disposables.Disposable;

public class WalletListSubscriber extends BaseObserver {

    public final TopupAirtimeActivity1 activity;

    public WalletListSubscriber(TopupAirtimeActivity1 activity){
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onSuccess(Object object) {
        MobileWalletResp resp = (MobileWalletResp)object;
        // The list is cleared first, so a null response or null data leaves it empty.
        activity.wallets.clear();
        if(MainApplication.isGhana()){
            activity.operatorContainer.setVisibility(View.VISIBLE);
        }
        if(resp != null && resp.data != null) {
            activity.wallets.addAll(resp.data);
        }
        // The adapter receives the screen's own list instance, so both share the same entries.
        activity.operatorAdapter.dataList = activity.wallets;
        int selectIndex = 0;
        String operatorCode = SPUtils.getInstance().getString("TOP_UP_AIRTIME_SELECTED_MOBILE_OPERATOR_CODE","");
        // The first wallet whose operatorCode equals the saved code wins. For example, with
        // wallets [A, B, C] and B's code saved, selectIndex becomes 1 and B is selected.
        for(int i = 0;i<activity.wallets.size();i++){
            MobileWalletResp.MobileWallet item = activity.wallets.get(i);
            if(operatorCode.equals(item.operatorCode)){
                activity.selectedWallet = item;
                selectIndex = i;
                break;
            }
        }
        if((activity.wallets != null) && (activity.wallets.size() > 0)){
            // Index 0 covers both no match and a match on the first item, so the first wallet is
            // selected either way.
            if(selectIndex == 0){
                activity.selectedWallet = activity.wallets.get(0);
            }
        }else{
            // With no wallets, no row is highlighted and selectedWallet keeps its earlier value.
            selectIndex = -1;
        }
        activity.operatorAdapter.setSelectedPosition(selectIndex);
        activity.operatorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        if(MainApplication.isGhana()){
            activity.operatorContainer.setVisibility(View.VISIBLE);
        }
    }
}
