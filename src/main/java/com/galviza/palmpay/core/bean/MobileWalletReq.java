/*
 * Request values for querying mobile wallets by business type, country and operators, held as
 * public fields with plain getters and setters and no checks.
 */
package com.galviza.palmpay.core.bean;

import java.util.List;

public class MobileWalletReq {
    /**
     * A value for businessType, kept as the text "1" because businessType itself is a String.
     */
    public final static  String BUSINESS_TYPE_BUNDLE = "1";

    /**
     * 业务类型
     */
    public String businessType;
    /**
     * 国家编码
     */
    public String countryCode;
    /**
     * 运营商编码
     */
    public List<String> operatorCode;
    /**
     * 运营商名称
     */
    public List<String> operatorName;

    public String getBusinessType() {
        return businessType;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Returns the list itself, so changes made through it change this request.
     */
    public List<String> getOperatorCode() {
        return operatorCode;
    }

    public List<String> getOperatorName() {
        return operatorName;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setOperatorCode(List<String> operatorCode) {
        this.operatorCode = operatorCode;
    }

    public void setOperatorName(List<String> operatorName) {
        this.operatorName = operatorName;
    }
}
