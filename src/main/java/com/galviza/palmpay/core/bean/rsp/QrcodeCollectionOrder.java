/*
 * Describes one collection order with its payer, payee, card, fee, loyalty and timing fields, as
 * carried in list responses. It is a plain holder with public fields and no methods, so values are
 * kept exactly as assigned and unset numbers read as 0. QueryAcqOrderListRsp uses it as the
 * element type of its paged list.
 */
package com.galviza.palmpay.core.bean.rsp;

/**
 * Amounts and fees are longs, while loyaltyPoint and returnPoint are ints and so are limited to
 * the int range. No field is computed from another; for example, payeeAmount is not derived here
 * from orderAmount minus payeeFee.
 */
public class QrcodeCollectionOrder {

    //收款
    public static final int ORDER_TYPE_CASH_IN = 1;
    //取现
    public static final int ORDER_TYPE_CASH_OUT = 2;


    public int payStatus;//交易状态:INIT-初始化;PAYING-支付中;REFUND-已退款;REVERSAL-已冲正; PAYSUC-支付成功;PAYFAIL-支付失败;WAITING-待支付
    public String orderNo;//订单号
    public String blackBox;
    public String orderDesc;

    /**
     * 支付ID
     */
    public String payId;
    /**
     * 交易类型
     */
    public String transType;
    /**
     * 订单的业务类型
     */
    public String orderType;
    public String systemType;
    public String subPayId;
    /**
     * 订单标题
     */
    public String orderTitle;
    /**
     * 支付描述
     */
    public String remark;
    /**
     * 商户会员Id
     */
    public String merchantId;
    /**
     * 商户名称
     */
    public String merchantName;
    /**
     * No codes are defined for orderStatus in this class. It is separate from payStatus and
     * transactionStatus, and nothing here keeps the three consistent.
     */
    public int orderStatus;
    /**
     * 1-无
     * 2-未领取满期无效
     * 3-已领取未核销未到门店
     * 4-已到店未扫码核销
     * 5-已核销
     */
    public int transactionStatus;
    /**
     * 订单金额
     */
    public long orderAmount;
    /**
     * 总金额
     */
    public long totalAmount;
    /**
     * 实际金额
     */
    public long payAmount;
    /**
     * 卡别名
     */
    public String payerBankCode;
    /**
     * 核心卡号
     */
    public String payerCardNo;
    /**
     * 卡CVV
     */
    public String payerCardCvv;
    /**
     * 卡过期月
     */
    public String payerCardExpiryMon;
    /**
     * 卡过期年
     */
    public String payerCardExpiryYear;
    /**
     * 卡账户Id
     */
    public String payerAccountId;
    /**
     * 1：钱包2：银行卡
     */
    public int payerAccountType;
    /**
     * 付款用户ID
     */
    public String payerMemberId;
    /**
     * 付款手机号
     */
    public String payerMobileNo;
    /**
     * 付款人姓名
     */
    public String payerName;
    /**
     * 1：ussd;2:app; 3:portal
     */
    public int appSource;
    /**
     * 1：银行卡；2：余额；3、积分
     */
    public int payType;
    /**
     * 退款订单ID
     */
    public String refundOrderId;
    /**
     * 退款金额
     */
    public long refundOrderAmount;
    /**
     * 币种
     */
    public String currency;
    /**
     * 付款方总服务费
     */
    public long payerFee;
    /**
     * 付款方增值税
     */
    public long payerVat;
    /**
     * 收款方总服务费
     */
    public long payeeFee;
    /**
     * 收款方增值税
     */
    public long payeeVat;
    /**
     * 收款方实际入账金额
     */
    public long payeeAmount;
    /**
     * 收款账户Id
     */
    public String payeeAccountId;
    /**
     * 1：钱包2：银行卡
     */
    public int payeeAccountType;
    /**
     * 店ID
     */
    public String shopId;
    /**
     * 扣除积分
     */
    public int loyaltyPoint;
    /**
     * 扣除现金
     */
    public long loyaltyAmount;
    /**
     * 消费回馈积分
     */
    public int returnPoint;
    /**
     * 是否已抵扣成功
     */
    public int deductionOkFlag;
    /**
     * 供应商ID
     */
    public String cashierMemberId;
    /**
     * updateTime is a plain long with no unit conversion, and it reads as 0 when unset.
     */
    public long updateTime;
    /**
     * 订单过期时间，单位(秒)
     */
    public long orderExpire;
    /**
     * 订单过期时间
     */
    public long orderExpireTime;

    /**
     * createTime is stored apart from orderExpire and orderExpireTime, so any expiry check has to
     * compare them outside this class.
     */
    public long createTime;
}
