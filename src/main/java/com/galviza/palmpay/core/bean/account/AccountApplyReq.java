/*
 * Fields for an account application. The signature is held in two separate fields,
 * customerSignature and customerSignatureB64, and nothing here keeps them in step.
 */
package com.galviza.palmpay.core.bean.account;

public class AccountApplyReq {
    public String bankCode;

    public int applyType;

    public String streetName;

    public String areaCode;

    public String stateCode;

    public int agentBusiness;

    public String email;

    public String customerSignature;

    public String customerSignatureB64;
}
