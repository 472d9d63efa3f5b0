/*
 * Relays cashier pay results to a PosCallBack held only weakly, so this relay does not keep the
 * target alive; once the target has been collected, results are dropped.
 */
package app.pos.support;

import com.galviza.palmpay.core.manager.POSManager;
import com.ixritec.cashier.CashierHelper;

import java.lang.ref.WeakReference;

/**
 * PayCallBack的结果回调方法，采用弱引用方式持有回调
 *
 */
public final class WeakPosCallbackRelay implements CashierHelper.PayCallBack {
    public final WeakReference<POSManager.PosCallBack> callbackRef;

    public WeakPosCallbackRelay(WeakReference<POSManager.PosCallBack> weakReference) {
        callbackRef = weakReference;
    }

    @Override
    public void failed(String errorMsg) {
        // get is read once into a local, so the target cannot be cleared between the null check
        // and the call.
        POSManager.PosCallBack callback = callbackRef.get();
        if (callback != null) {
            callback.failed(errorMsg);
        }
    }

    @Override
    public void success(String jsonData) {
        POSManager.PosCallBack callback = callbackRef.get();
        if (callback != null) {
            callback.success(jsonData);
        }
    }
}
