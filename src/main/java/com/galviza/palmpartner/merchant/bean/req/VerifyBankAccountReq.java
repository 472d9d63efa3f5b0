package com.galviza.palmpartner.merchant.bean.req;

public class VerifyBankAccountReq {
    //merchant who had apply for receivable and transaction 验证商户银行账户
    public String bvn;
    /**
     * Boxed Long, so amount can be left null instead of defaulting to zero.
     */
    public Long amount;
}
