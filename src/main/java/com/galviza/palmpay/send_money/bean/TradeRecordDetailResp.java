/*
 * Holds one transfer order's detail under data, grouped into identifiers and status, amounts,
 * sender fields and recipient fields. Every money value is a long count of cents and every time is
 * a long epoch-millisecond value, so the JSON numbers map onto these types without rounding.
 */
package com.galviza.palmpay.send_money.bean;

import com.galviza.palmpay.core.bean.CommonResult;

/**
 * Detail of one money-transfer order. Amounts are in cents; times are epoch milliseconds.
 */
public class TradeRecordDetailResp extends CommonResult {

    /**
     * The order detail is nested one level down, beside the result fields inherited from
     * CommonResult.
     */
    public RecordDetail data;

    public static class RecordDetail {
        public String orderId;
        public String originalOrderId;
        public String transId;
        public String payId;
        /**
         * 2: to a member's phone, 3: to a bank account, 4: a money request, 5: a voucher to a
         * non-member, 6: to a mobile wallet.
         */
        public int businessType;
        public int orderStatus;
        public String orderStatusDesc;
        public String errorMessage;
        public int refundFlag;
        public int payType;
        /**
         * Epoch milliseconds can go straight into new Date(createTime) or a Calendar.
         */
        public long createTime;
        public long updateTime;

        /**
         * In cents: an amount of 150000 stands for 1,500.00 in the currency's main unit (150000 /
         * 100).
         */
        public long amount;
        public long extraAmount;
        public long payAmount;
        public long payFee;
        public long taxFee;
        public long returnAmount;
        public long deductPoint;
        public long redeemPoint;

        /**
         * Sender-side fields; the bank name, card and URL describe the sender's funding bank.
         */
        public String sendMemberId;
        public String senderNickname;
        public String senderPhone;
        public String senderRemark;
        public String senderHeadImage;
        public String senderBankName;
        public String senderBankCard;
        public String senderBankUrl;

        public String recipientNickname;
        public String recipientFirstName;
        public String recipientPhone;
        public String recipientRemark;
        public String recipientHeadImage;
        public String recipientBankName;
        public String recipientBankAccount;
        public String recipientBankUrl;
        /**
         * The recipient's own amount, fees and points are separate from the sender's, and the
         * amounts are also in cents.
         */
        public long recipientAmount;
        public long recipientFee;
        public long recipientTaxFee;
        public long recipientAddPoint;
        public long recipientDeductPoint;
    }
}
