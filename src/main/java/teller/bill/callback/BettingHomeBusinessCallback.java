/*
 * Applies the result of a business-status query to the betting entry on the home screen. The
 * reply's data flag enables or disables the betting text, and a rejected reply is reported in a
 * long toast.
 */
package teller.bill.callback;

import com.galviza.palmpay.core.bean.rsp.BusinessStatusResp;
import com.galviza.palmpay.teller.ui.activity.BettingHomeActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class BettingHomeBusinessCallback extends BaseObserver {

    private final BettingHomeActivity activity;

    public BettingHomeBusinessCallback(BettingHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        BusinessStatusResp status = (BusinessStatusResp) result;
        if (status.isSuccess()) {
            // 查询结果，true：开启业务 false：关闭业务
            activity.contentBinding.bettingText.setEnabled(status.isData());
        } else {
            ToastUtils.showLong(status.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String msg) {
        // A failed request leaves the entry enabled rather than disabled, so only a successful
        // reply can turn it off.
        activity.contentBinding.bettingText.setEnabled(true);
        ToastUtils.showLong(msg);
    }
}
