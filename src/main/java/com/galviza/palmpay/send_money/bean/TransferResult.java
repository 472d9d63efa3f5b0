package com.galviza.palmpay.send_money.bean;

/**
 * The transfer outcome the pay step hands to the result screen as JSON (the business data of the
 * pay-by-order reply). Amounts are in cents.
 */
public class TransferResult {

    public String orderNo;
    public String orderId;
    /**
     * 3 or 5: done; 15: waiting for the payer (for example a USSD payment); anything else: failed.
     */
    public int status;
    public String desc;
    public int businessType;
    public int payType;
    public int extVerifyMethod;
    public String walletChannel;
    public long amount;
    public long payAmount;
    public long returnAmount;
    public String recipientNickname;
    public String recipientFirstName;
    public String recipientPhone;
    public String senderNickname;
    public String senderBankName;
    public String senderBankCard;
}
