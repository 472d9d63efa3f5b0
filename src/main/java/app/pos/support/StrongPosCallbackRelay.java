/*
 * Forwards each failed and success string unchanged to a strongly held PosCallBack, keeping the
 * target reachable for as long as this relay is; a null target drops both results.
 */
package app.pos.support;

import com.galviza.palmpay.core.manager.POSManager;
import com.ixritec.cashier.CashierHelper;

public final class StrongPosCallbackRelay implements CashierHelper.PayCallBack {
    public final POSManager.PosCallBack callback;

    public StrongPosCallbackRelay(POSManager.PosCallBack callBack) {
        callback = callBack;
    }

    @Override
    public void failed(String errorMsg) {
        if (callback != null) {
            callback.failed(errorMsg);
        }
    }

    @Override
    public void success(String jsonData) {
        if (callback != null) {
            callback.success(jsonData);
        }
    }
}
