package com.galviza.palmpay.core.bean.loan;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Reply of the loan id lookup by order number.
 */
public class QueryLoanIdRsp extends CommonResult {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String loanId;
    }
}
