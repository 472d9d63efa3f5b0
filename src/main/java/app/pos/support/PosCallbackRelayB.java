/*
 * Adapts a cashier PayCallBack to a POSManager PosCallBack by passing each failed and success
 * string unchanged to the strongly held wrapped callback.
 */
package app.pos.support;

import com.galviza.palmpay.core.manager.POSManager;
import com.ixritec.cashier.CashierHelper;

public final class PosCallbackRelayB implements CashierHelper.PayCallBack {
    public final POSManager.PosCallBack callback;

    public PosCallbackRelayB(POSManager.PosCallBack posCallBack) {
        callback = posCallBack;
    }

    @Override
    public void failed(String s) {
        // If the wrapped callback is null, both results are dropped silently.
        POSManager.PosCallBack callBack = callback;
        if (callBack != null) {
            callBack.failed(s);
        }
    }

    @Override
    public void success(String s) {
        POSManager.PosCallBack callBack = callback;
        if (callBack != null) {
            callBack.success(s);
        }
    }
}
