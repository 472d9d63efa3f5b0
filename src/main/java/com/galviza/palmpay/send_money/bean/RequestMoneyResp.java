/*
 * Response of createRequestMoneyOrder. data holds the created order's ids, amount, both parties'
 * phones and nicknames, a remark and the businessRiskType and disposal values. Data is
 * Serializable on its own.
 */
package com.galviza.palmpay.send_money.bean;

import com.galviza.palmpay.core.bean.CommonResult;

import java.io.Serializable;

public class RequestMoneyResp extends CommonResult {
    public Data data;


    public static class Data implements Serializable {
        public String businessRiskType;

        public long amount;
        public String disposal;
        public String flowId;
        public String orderId;
        public String recipientNickname;
        public String recipientPhone;
        public String recipientRemark;
        public String senderNickname;
        public String senderPhone;
    }
}
