/*
 * Handles the supporter application state response for the POS device list screen and picks the
 * next screen from it. The subscription is registered with the activity, and a successful response
 * branches on approveStatus. A failed or unsuccessful response only shows a toast.
 */
package app.p2p.pos.subscriber;

import com.galviza.palmpay.raldarel.bean.rsp.SupporterApplicationStateRsp;
import com.galviza.palmpay.raldarel.ui.activity.pos.POSDeviceListActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class PosDeviceListSubscriber2 extends BaseObserver {

    public final POSDeviceListActivity activity;

    public PosDeviceListSubscriber2(POSDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Handing the Disposable to the activity ties the request to it, so the activity can
        // dispose it.
        activity.addSubscription(d);
    }

    @Override
    public void onSuccess(Object t) {
        // The cast expects the stream to emit a SupporterApplicationStateRsp; any other type
        // throws ClassCastException here.
        SupporterApplicationStateRsp rsp = (SupporterApplicationStateRsp) t;
        if (rsp.isSuccess()) {
            // Null data, or an approveStatus other than 0, 9997 or 9999, does nothing: no toast
            // and no navigation.
            if (rsp.data != null) {
                // the approval status decides which screen follows
                switch (rsp.data.approveStatus) {
                    case 0:
                        POSDeviceListActivity.showAddPosFlow(activity);
                        break;
                    case 9997:
                        POSDeviceListActivity.showRemovePosFlow(activity);
                        break;
                    case 9999:
                        POSDeviceListActivity.openDepositOrderList(activity);
                        break;
                }
            }
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onFailure(String errMsg) {
        ToastUtils.showLong(errMsg);
    }
}
