/*
 * Response that wraps in data the bank name, the account name, the account number and a transfer
 * time held as a long.
 */
package com.galviza.palmpartner.merchant.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class BankAccountInfoRsp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public String bankName;
        public String bankAccountName;
        public String bankAccountNo;
        public long transferTime;
    }
}
