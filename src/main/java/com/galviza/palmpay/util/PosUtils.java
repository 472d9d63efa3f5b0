package com.galviza.palmpay.util;

import com.blankj.utilcode.util.AppUtils;

public final class PosUtils {

    private PosUtils() {
    }

    /**
     * POS features (POS collect, receipt printing, the POS home) are on when the POS cashier
     * component that CashierHelper calls is installed on the device.
     */
    public static boolean isEnable() {
        return AppUtils.isAppInstalled("com.ixritec.cashier");
    }
}
