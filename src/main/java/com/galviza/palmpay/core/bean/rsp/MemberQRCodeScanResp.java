/*
 * CommonResult subclass carrying one PalmPayContact as data, which stays null until setData or
 * direct assignment fills it.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.PalmPayContact;

public class MemberQRCodeScanResp extends CommonResult {
    public PalmPayContact data;

    public PalmPayContact getData() {
        return data;
    }

    public void setData(PalmPayContact data) {
        this.data = data;
    }
}
