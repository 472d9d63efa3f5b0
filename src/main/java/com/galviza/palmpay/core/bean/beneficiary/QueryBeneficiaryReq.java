/*
 * Beneficiary query request carrying an account number, benefit type, member ID and phone. Each
 * can be read or written through its public field or through a getter and setter pair.
 */
package com.galviza.palmpay.core.bean.beneficiary;

public class QueryBeneficiaryReq {

    public String accountNumber;
    /**
     * benefitType is a String, the same type as the type code constants in BeneficiaryBean.
     */
    public String benefitType;
    public String memberId;
    public String phone;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBenefitType() {
        return benefitType;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getPhone() {
        return phone;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBenefitType(String benefitType) {
        this.benefitType = benefitType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
