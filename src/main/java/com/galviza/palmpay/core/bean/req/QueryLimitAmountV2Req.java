/*
 * Request for limit amounts keyed by country, currency, transaction type and the payer and payee
 * account types, all held as strings.
 */
package com.galviza.palmpay.core.bean.req;

public class QueryLimitAmountV2Req {

    public String countryCode;
    public String currency;
    public String transType;
    /** 支付方式 **/
    public String payerAccountType;
    /**
     * Stored as a string, like the payer type. The ACCOUNT_TYPE_* constants below are numeric
     * strings such as "1" or "25", not ints.
     */
    public String payeeAccountType;

    // 支付方式的常量定义
    public static final String ACCOUNT_TYPE_BALANCE = "1"; // 余额支付
    public static final String ACCOUNT_TYPE_INTERMEDIATE_ACCOUNT = "3"; // 中间账号
    public static final String ACCOUNT_TYPE_BANK_CARD = "5"; // 银行卡
    public static final String ACCOUNT_TYPE_BANK_ACCOUNT = "6"; // 银行账号
    public static final String ACCOUNT_TYPE_MOBILE_WALLET = "8"; // 手机钱包
    public static final String ACCOUNT_TYPE_TYPE_POS = "19"; // POS机付款
    public static final String ACCOUNT_TYPE_MMO = "25"; // MMO账户余额
}
