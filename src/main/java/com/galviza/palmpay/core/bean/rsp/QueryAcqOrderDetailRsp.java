package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Many fields repeat those of QrcodeCollectionOrder, but the classes are unrelated. A field added
 * to one does not appear in the other.
 */
public class QueryAcqOrderDetailRsp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public String payId;//支付ID
        public String orderNo;//外部订单ID
        public int orderStatus;//外部订单状态
        public long createTime;//外部订单创建时间
        public long updateTime;//外部订单更新时间
        public String orderTitle;//订单标题
        public String orderDesc;//订单描述

        public String currency;//币别
        public int appSource;//来源渠道（1：USSD；2：APP；3：Portal）
        public String transType;//交易类型
        public String systemType;//系统类型1:POS；2:web；3:网页
        public String orderType;//订单类型1：缴费2.话费 3.转账
        public long orderAmount;//订单金额
        /**
         * This is a length in seconds, not a timestamp. For example, 900 means 15 minutes, and
         * orderExpireTime carries the actual deadline.
         */
        public long orderExpire;//订单失效时间(时长秒)
        public long orderExpireTime;//订单失效时间（具体时间）

        /**
         * Only codes 1 to 4 are listed. A missing value reads as 0, which matches none of them.
         */
        public int payStatus;//支付状态 1：待支付；2：支付中；3：支付失败；4：支付成功
        public int payType;//支付类型 1：银行卡；2：余额；3、积分
        public int transactionStatus;
        public long payFee;//支付服务费
        public long taxFee;//支付税费
        /**
         * payFee, taxFee, totalAmount and payAmount are each filled as sent. Nothing in this class
         * derives one from the others.
         */
        public long totalAmount;//支付总金额
        public String payerName;//付款人姓名
        public long payAmount;//实际支付金额
        public String shopId;//店ID
        public String shopName;//店主姓名
        public String payerBankCode;//卡别名
        public String payerCardNo;//核心卡号
        public String payerCardCvv;//卡CVV

        public String payerCardExpiryMon;//卡过期月
        public String payerCardExpiryYear;//卡过期年
        public String payerAccountId;//卡账户Id
        public int payerAccountType;//付款账户类型1：钱包2：银行卡
        public String payerMobileNo;//付款手机号


        public long payerFee;//付款方总服务费
        public long payerVat;//付款方增值税
        public long payeeFee;//收款方总服务费
        public long payeeAmount;//收款方实际入账金额
        public String payerMemberId;//付款用户ID

        public String payeeAccountId;//收款账户Id
        public int payeeAccountType;//收款账户类型1：钱包2：银行卡
        public long payeeVat;//收款方增值税

        public String merchantId;//商户会员Id
        public String merchantName;//商户会员名称
        public int loyaltyPoint;//扣除积分
        public long loyaltyAmount;//扣除现金
        public long refundOrderAmount;//原订单金额(退款金额)

        public String refundOrderId;//原订单ID(退款订单ID)

        public String remark;//支付描述

        public int returnPoint;//消费回馈积分
        public String cashierMemberId;//供应商ID（收银员UserID）
        public String cashierMemberName;//供应商名称
        public String payerHeadPortrait;//付款人头像
        public String blackBox;
        public int deductionOkFlag;
        public String subPayId;
        public String payerPhone;
    }
}
