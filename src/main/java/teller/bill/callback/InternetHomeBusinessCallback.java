/*
 * Applies a business-status query to the internet entry on the home screen, enabling or disabling
 * mBusinessTv from the reply's data flag.
 */
package teller.bill.callback;

import com.galviza.palmpay.core.bean.rsp.BusinessStatusResp;
import com.galviza.palmpay.teller.ui.activity.InternetHomeActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class InternetHomeBusinessCallback extends BaseObserver {

    private final InternetHomeActivity activity;

    public InternetHomeBusinessCallback(InternetHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        BusinessStatusResp status = (BusinessStatusResp) result;
        // A reply that is not successful changes nothing and shows no message.
        if (status.isSuccess()) {
            // 查询结果，true：开启业务 false：关闭业务
            activity.mBusinessTv.setEnabled(status.isData());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String msg) {
        // A failed request enables the entry and shows the error, so only a successful reply can
        // disable it.
        activity.mBusinessTv.setEnabled(true);
        ToastUtils.showLong(msg);
    }
}
