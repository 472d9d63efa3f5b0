/*
 * Request body of plain public fields. It holds currency, country, title, transfer type, the
 * payer's account and member ids, the payer and payee account types and the payee name. It ends
 * with the same twelve amount fields, totalAmount through reciveAmount, as the cash-in request.
 */
package com.galviza.palmpay.cash_in.bean.request;

/**
 * Creates a cash-out (withdraw) order to one of the member's bank accounts.
 */
public class CreateCashOutOrderReq {
    public String currency;
    public String countryCode;
    public String orderTitle;
    public String transType;
    public String payerAccountId;
    public String payerMemberId;
    public int payerAccountType;
    public int payeeAccountType;
    public String payeeName;
    public String remark;
    public long totalAmount;
    public long loyaltyPoint;
    public long loyaltyAmount;
    public long returnPoint;
    public long businessAmount;
    public long payFee;
    public long vat;
    public long reciveFee;
    public long reciveTaxFee;
    public long platformFee;
    public long platformTaxFee;
    public long reciveAmount;
}
