package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * The user's credit account. availableAmt is the credit still free to borrow, in cents.
 */
public class GetLoanAccountInfoRsp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public int availableAmt;

        public int getAvailableAmt() {
            return availableAmt;
        }
    }
}
