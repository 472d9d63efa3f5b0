/*
 * Request body of plain public fields with no methods. It holds the payer and payee identities,
 * currency, remark and trade name, followed by the amount breakdown of fees, taxes, loyalty points
 * and the received amount.
 */
package com.galviza.palmpay.cash_in.bean.request;

/**
 * Creates a cash-in (fund wallet) order; the amounts come from the pay preview.
 */
public class CreateCashInOrderReq {
    public String currency;
    public String payeeAccountId;
    public String payeeMemberId;
    public String payeeName;
    public String payerMemberId;
    public int payerAccountType;
    public String remark;
    public String tradeName;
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
