/*
 * Relays each failed and success string from a cashier PayCallBack unchanged to the POSManager
 * PosCallBack it wraps, which it holds strongly.
 */
package app.pos.support;

import com.galviza.palmpay.core.manager.POSManager;
import com.ixritec.cashier.CashierHelper;

public final class PosCallbackRelayE implements CashierHelper.PayCallBack {
    public final POSManager.PosCallBack callback;

    public PosCallbackRelayE(POSManager.PosCallBack posCallBack) {
        callback = posCallBack;
    }

    @Override
    public void failed(String s) {
        // With a null wrapped callback, neither result reaches anyone.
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
