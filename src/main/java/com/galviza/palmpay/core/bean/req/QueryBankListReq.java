/*
 * Request body that names which bank list to fetch. businessType takes one of the six BANK_LIST_*
 * codes, and queryCommonBankFlag carries an extra int flag that defaults to 0.
 */
package com.galviza.palmpay.core.bean.req;

public class QueryBankListReq {

    /**
     * 查询支持银行卡支付的银行列表
     */
    public static final int BANK_LIST_PAY_BY_BANK_CARD = 1;

    /**
     * 查询支持用户提现到银行账户的银行列表
     */
    public static final int BANK_LIST_WITHDRAW = 2;

    /**
     * 查询支持转账到银行卡的银行列表
     */
    public static final int BANK_LIST_TRANSFER_MONEY = 3;

    /**
     * 查询支持银行支付账户充值的银行列表
     */
    public static final int BANK_LIST_PAY_WITH_BANK_ACCOUNT = 4;

    /**
     * 查询支持MMO账户
     */
    public static final int BANK_LIST_MMO = 5;

    /**
     * 查询支持所有转账的银行列表
     */
    public static final int BANK_LIST_ALL_TRANSFER_MONEY = 6;

    public int businessType;
    public int queryCommonBankFlag = 0;

    public QueryBankListReq(int businessType, int queryCommonBankFlag) {
        this.businessType = businessType;
        this.queryCommonBankFlag = queryCommonBankFlag;
    }

    /**
     * Leaves queryCommonBankFlag at its initializer of 0, so new
     * QueryBankListReq(BANK_LIST_WITHDRAW) holds the same values as new QueryBankListReq(2, 0).
     */
    public QueryBankListReq(int businessType) {
        this.businessType = businessType;
    }
}
