package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

public class AgentSettlementOrderDetailRsp extends CommonResult {

    public DataBean data;

    /**
     * amount is a long and currency is a separate string, so the amount has no meaning without its
     * currency.
     */
    public static class DataBean{

        public String orderNo; // 交易单号
        public long amount; // 交易金额
        public String currency ; // 币种，参考 Constant.Currency
        public String transType; // 交易类型，对应TransType中定义 TransType.TRANS_TYPE_BALANCE_ALLOWANCE_HANDOUT
        public String payId; // 支付id
        public int payStatus; // 支付状态，见L1010, L1012, L1022, L3033, L3034
        public long createTime; // 订单创建时间
        /**
         * Field name kept as spelled. Callers must use complateTime.
         */
        public long complateTime; // 交易成功时间

        /**
         * Expected to equal orderNo, but nothing in this class enforces that.
         */
        public String preOrderNo; // 预交易号，与交易单号一致
        public String transScene; // 交易场景（payment_way字段）
        public String paymentType; // 支付方式
        public String remark; // 交易摘要
        public String statusDesc;


    }
}
