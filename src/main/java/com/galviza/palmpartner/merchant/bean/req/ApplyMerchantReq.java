/*
 * Plain field holder for a merchant application request: bank account, registration numbers,
 * business address with coordinates, owner, outlet and contact details. It has no methods, so
 * callers fill the public fields directly.
 */
package com.galviza.palmpartner.merchant.bean.req;

//merchant receivable and transaction  申请 商户,打款，交易
public class ApplyMerchantReq {
    public String businessDevCode;
    public String bankCode;
    public String bankName;
    public String bankAccountNo;
    public String bankAccountName;
    public String cacNo;
    public String taxIdentificationNo;
    public String state;
    public String stateCode;
    public String area;
    public String areaCode;
    public String streetOrRoadOrLane;
    public String busStopOrLandmark;
    public String businessHouseNo;
    public String proofAddressPhotoPath;
    public String emailAddress;
    /**
     * Unlike the String fields, the coordinates are primitive and read 0.0 when never set.
     */
    public double latitude;
    public double longitude;
    public String isUpgrade;
    public String businessOwnerId;
    public String outletsNo;
    public String merchantName;
    public String businessNature;
    public String businessContactNo;
    public String compaignCode;
    public String agreementUrl;
}
