/*
 * Bridges cashier pay results to a POSManager PosCallBack, forwarding each failed and success
 * string unchanged to the strongly held wrapped callback.
 */
package app.pos.support;

import com.galviza.palmpay.core.manager.POSManager;
import com.ixritec.cashier.CashierHelper;

public final class PosCallbackRelayD implements CashierHelper.PayCallBack {
    public final POSManager.PosCallBack callback;

    public PosCallbackRelayD(POSManager.PosCallBack posCallBack) {
        callback = posCallBack;
    }

    @Override
    public void failed(String s) {
        // A null callback from the constructor makes both methods do nothing.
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
