package com.galviza.palmpay.core.bean.message;

public class MoneyOrderBean {


    public String orderId;
    public String sendMemberId;
    public String recipientMemberId;
    public String recipientFirstName;
    public String recipientLastName;
    /**
     * These boxed Long and Integer fields stay null when unset, and unboxing null into a primitive
     * throws NullPointerException.
     */
    public Long amount;
    public Long payAmount;
    /**
     * With platformFee 100, recipientFee 20 and taxFee 5, the receivable is 125. Add the int fees
     * as longs so a large sum cannot overflow int.
     */
    public Long payFee;// 实收费用 ,应收费用 platformFee + recipientFee + taxFee
    public int platformFee;// 平台费用
    public int recipientFee;// 与平台共享费用
    public int taxFee;// 税费
    public int platformVat;// 平台 vat 费用
    public int recipientTaxFee;// 与平台 vat 共享费用
    public int redeemPoint;// 赠送palm point 数
    public Integer payType;
    public Integer businessType;
    public int refundFlag;// 退款标志 0 未退款  1 已退款
    public Integer orderStatus;// 订单状态 //1:待处理 2:成功 -1: 失败  0: 支付中 -2 取消 -3 过期
    public Integer sendAccountType;// 1:钱包 3:电子账户 5:卡 6:银行账户
    public String recipientAccountId;
    public String sendAccountId;
    public Long createTime;
    public Long updateTime;
    public Long expireTime;
    public String title;
    public String recipientRemark;
    public String senderNickname;
    public String senderHeadImage;
    public String senderBankName;
    public String senderBankCard;
    public String recipientNickname;
    public String recipientHeadImage;
    public String recipientBankName;
    public String recipientBankAccount;
    public String senderPhone;
    public String recipientPhone;

    public String transScene;// 转账场景

    public long recipientAmount;
    public String recipientBankCode;
    public String recipientBankUrl;
    public String senderBankUrl;
    public String senderRemark;

    public Integer flag;


}
