/*
 * Holds one commission record: the invitee, where and when the trade happened, the business
 * amount, and the commission paid in cash and in points.
 */
package com.galviza.palmpay.core.bean.rsp;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Description: 佣金详情
 */
public class QueryCommissionOrderRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        /**
         * 被邀请者的名字
         */
        public String inviteeFirstName;
        public String inviteeFullName;
        public String inviteeMemberId;
        public String inviteePhone;
        public String tradeAddress;
        public String tradeAddressTitle;
        public String referenceNumber;
        /**
         * 佣金来源：推荐注册等
         */
        public String commissionSource;
        public String paymentType;
        /**
         * transactionTime and createTime are separate longs, and neither is set from the other.
         */
        public long transactionTime;
        public int orderStatus;
        /**
         * 佣金现金
         */
        public long commissionCash;
        /**
         * 佣金积分
         */
        public long commissionPoints;
        public String payId;
        /**
         * businessAmount is stored apart from commissionCash and commissionPoints, and no ratio
         * between them is computed here.
         */
        public long businessAmount;
        public long createTime;
    }
}
