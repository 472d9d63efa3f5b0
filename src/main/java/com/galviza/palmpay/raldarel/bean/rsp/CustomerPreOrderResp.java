package com.galviza.palmpay.raldarel.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * The created cash order of a customer, and whether it passed the risk check (else an SMS code is
 * asked for).
 */
public class CustomerPreOrderResp extends CommonResult {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String orderId;
        public boolean passRiskControl;
        /** The risk check's verdict; RD007 means the order waits for an SMS code (riskVerify). */
        public String disposal;

        public String getOrderId() {
            return orderId;
        }

        public boolean isPassRiskControl() {
            return passRiskControl;
        }

        public boolean isRequireOtpVerify() {
            return "RD007".equalsIgnoreCase(disposal);
        }
    }
}
