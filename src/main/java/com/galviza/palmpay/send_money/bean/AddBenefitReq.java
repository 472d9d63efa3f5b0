/*
 * Body posted by SendMoneyApiService.addBenefit, holding benefitType, nickName and orderId, all
 * null until set; the getters and setters only read and write the public fields.
 */
package com.galviza.palmpay.send_money.bean;

/**
 * 添加 常用收款人 请求参数
 */
public class AddBenefitReq {

    public String benefitType;

    public String nickName;

    public String orderId;

    public String getBenefitType() {
        return benefitType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setBenefitType(String benefitType) {
        this.benefitType = benefitType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
