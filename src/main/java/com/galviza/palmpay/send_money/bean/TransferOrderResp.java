package com.galviza.palmpay.send_money.bean;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply to every create-order call of a transfer: the order the payment step then pays.
 */
public class TransferOrderResp extends CommonResult {

    public Data data;

    public static class Data {
        public String orderId;
    }
}
