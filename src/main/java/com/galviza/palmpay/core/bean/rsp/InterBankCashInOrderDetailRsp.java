package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Detail of one inter-bank cash-in order.
 */
public class InterBankCashInOrderDetailRsp extends CommonResult {

    public DataBean data;

    /**
     * Amounts are in cents, times in millis; orderStatus 1 is pending, 2, 5 and 6 failed.
     */
    public static class DataBean {
        public String orderNo;
        public int orderStatus;
        public String externalAccountName;
        public long businessAmount;
        public long payFee;
        public long vat;
        public long reciveAmount;
        public String payeeName;
        public String payeeAccountNo;
        public String remark;
        public long createTime;
        public long updateTime;
    }
}
