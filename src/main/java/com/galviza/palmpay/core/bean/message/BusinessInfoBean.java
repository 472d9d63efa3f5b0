/*
 * Plain data holder for the business details of a transfer message. It carries the amounts, the
 * payment time, the order number, the bank name, and the names, numbers and account types of both
 * the payer and the payee. It has no logic of its own.
 */
package com.galviza.palmpay.core.bean.message;

public class BusinessInfoBean {


    /**
     * The account-type codes are sparse (1, 5, 6, 8), so any lookup has to match these exact
     * values rather than treat them as a range or an index.
     */
    public static final int ACCOUNT_TYPE_BALANCE_ACCOUNT = 1;//palmpay钱包
    public static final int  ACCOUNT_TYPE_BANK_CARD = 5;//银行卡
    public static final int ACCOUNT_TYPE_BANK_ACCOUNT = 6;//银行账户
    public static final int ACCOUNT_TYPE_MOBILE_WALLET = 8;//新增手机号等钱包


    /**
     * 转账完成固定付款金额
     */
    public long amount;

    /**
     * 时间戳，支付成功时间
     */
    public long payTime;
    public long payAmount;
    /**
     * 银行名称，优先显示这里的银行名称
     */
    public String bankName;
    public String orderNo;
    /**
     * 付款账户名称，主要显示这里
     */
    public String payerName;
    /**
     * 付款账号
     */
    public String payerNo;
    /**
     * 付款账户类型
     */
    public int payerAccountType;

    /**
     * 收款账户名称，主要显示这里
     */
    public String collectName;
    /**
     * 收款账号
     */
    public String collectNo;
    /**
     * 收款账户类型
     */
    public int payeeAccountType;

    public String remark;

    /**
     * 标题
     */
    public String title;

    public String phone;//收款方手机号
    public String counterpartyName;  //转账方名称




}
