/*
 * Adapts a cashier PayCallBack to a POSManager PosCallBack, handing each failed and success string
 * unchanged to the wrapped callback it holds strongly.
 */
package app.pos.support;

import com.galviza.palmpay.core.manager.POSManager;
import com.ixritec.cashier.CashierHelper;

public final class PosCallbackRelayC implements CashierHelper.PayCallBack {
    public final POSManager.PosCallBack callback;

    public PosCallbackRelayC(POSManager.PosCallBack posCallBack) {
        callback = posCallBack;
    }

    @Override
    public void failed(String s) {
        // Results are discarded without error when no callback was supplied.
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
