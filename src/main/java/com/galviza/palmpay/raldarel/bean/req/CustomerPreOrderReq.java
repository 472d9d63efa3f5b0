/*
 * Holds a pre-order request: an amount, a business type, search coordinates and radius, and the
 * customer's coordinates. It also holds separate fee, VAT, point and payment figures for the
 * agent, the customer and the platform. Every field is public and also has a getter and setter, so
 * direct access and accessors touch the same storage. No method checks or derives a value; setting
 * a fee, for example, leaves the pay amounts unchanged. It implements Serializable, so whole
 * instances can pass through Java serialization.
 */
package com.galviza.palmpay.raldarel.bean.req;

import java.io.Serializable;

public class CustomerPreOrderReq implements Serializable {

    /**
     * These are the values for businessType; being static, they are not written with each
     * serialized object.
     */
    public static final int CASH_IN_TYPE = 1;// 商户现金充值
    public static final int CASH_OUT_TYPE = 2; // 商户现金提现



    /**
     * Money and point figures are long, so they hold whole numbers only; a fractional amount must
     * be scaled to an integer unit before it is set.
     */
    public long amount; //订单金额
    /**
     * Nothing restricts this to CASH_IN_TYPE or CASH_OUT_TYPE; any int is stored as given, and a
     * new object holds 0.
     */
    public int businessType; //业务类型：1为充值，2为提现
    //gps定位
    public double latitude;
    /**
     * latitude/longitude and customerLatitude/customerLongitude are separate pairs; setting one
     * pair leaves the other unchanged.
     */
    public double longitude;
    //搜索范围
    public double searchDistance;


    public long agentPayAmount; // 代理钱包支付金额
    public long agentReceiveAmount;// 代理钱包收入金额
    public long agentFee; // 代理费用
    public long agentVat; // 代理增值税
    public long agentDeductPoint; // 代理积分折扣金额
    public long agentRedeemPoint; // 代理兑换的积分数
    public long agentDeductAmount; // 代理积分抵扣的服务费


    public long customerPayAmount; // 客户钱包支付金额
    public long customerReceiveAmount;// 客户钱包收入金额
    public long customerFee; // 客户的手续费
    public long customerVat; // 客户的增值税
    public long customerDeductPoint; // 客户积分抵扣金额
    public long customerDeductAmount; // 客户抵扣的服务费
    public long customerRedeemPoint; // 客户兑换的积分数


    // 平台收益
    public long platformFee;
    // 平台VAT
    public long platformVat;

    // 客户GPS 定位
    public double customerLongitude;
    public double customerLatitude;

    /**
     * Agent accessors each read or replace one field with no range check, so negative values are
     * stored as given.
     */
    public long getAgentDeductAmount() {
        return agentDeductAmount;
    }

    public void setAgentDeductAmount(long agentDeductAmount) {
        this.agentDeductAmount = agentDeductAmount;
    }

    public long getAgentDeductPoint() {
        return agentDeductPoint;
    }

    public void setAgentDeductPoint(long agentDeductPoint) {
        this.agentDeductPoint = agentDeductPoint;
    }

    public long getAgentFee() {
        return agentFee;
    }

    public void setAgentFee(long agentFee) {
        this.agentFee = agentFee;
    }

    public long getAgentPayAmount() {
        return agentPayAmount;
    }

    public void setAgentPayAmount(long agentPayAmount) {
        this.agentPayAmount = agentPayAmount;
    }

    public long getAgentReceiveAmount() {
        return agentReceiveAmount;
    }

    public void setAgentReceiveAmount(long agentReceiveAmount) {
        this.agentReceiveAmount = agentReceiveAmount;
    }

    public long getAgentRedeemPoint() {
        return agentRedeemPoint;
    }

    public void setAgentRedeemPoint(long agentRedeemPoint) {
        this.agentRedeemPoint = agentRedeemPoint;
    }

    public long getAgentVat() {
        return agentVat;
    }

    public void setAgentVat(long agentVat) {
        this.agentVat = agentVat;
    }

    /**
     * The customer coordinates are doubles that stay 0.0 until set.
     */
    public double getCustomerLongitude() {
        return customerLongitude;
    }

    public void setCustomerLongitude(double customerLongitude) {
        this.customerLongitude = customerLongitude;
    }

    public double getCustomerLatitude() {
        return customerLatitude;
    }

    public void setCustomerLatitude(double customerLatitude) {
        this.customerLatitude = customerLatitude;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    /**
     * Stored and returned unchanged; no method checks that it is positive.
     */
    public double getSearchDistance() {
        return searchDistance;
    }

    public void setSearchDistance(double searchDistance) {
        this.searchDistance = searchDistance;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Customer amount accessors, like the agent ones, neither validate values nor recompute totals
     * from fee, VAT or points.
     */
    public long getCustomerPayAmount() {
        return customerPayAmount;
    }

    public void setCustomerPayAmount(long customerPayAmount) {
        this.customerPayAmount = customerPayAmount;
    }

    public long getCustomerDeductAmount() {
        return customerDeductAmount;
    }

    public void setCustomerDeductAmount(long customerDeductAmount) {
        this.customerDeductAmount = customerDeductAmount;
    }

    public long getCustomerDeductPoint() {
        return customerDeductPoint;
    }

    public void setCustomerDeductPoint(long customerDeductPoint) {
        this.customerDeductPoint = customerDeductPoint;
    }

    public long getCustomerFee() {
        return customerFee;
    }

    public void setCustomerFee(long customerFee) {
        this.customerFee = customerFee;
    }

    public long getCustomerReceiveAmount() {
        return customerReceiveAmount;
    }

    public void setCustomerReceiveAmount(long customerReceiveAmount) {
        this.customerReceiveAmount = customerReceiveAmount;
    }

    public long getCustomerRedeemPoint() {
        return customerRedeemPoint;
    }

    public void setCustomerRedeemPoint(long customerRedeemPoint) {
        this.customerRedeemPoint = customerRedeemPoint;
    }

    public long getCustomerVat() {
        return customerVat;
    }

    public void setCustomerVat(long customerVat) {
        this.customerVat = customerVat;
    }

    /**
     * Platform fee and VAT accessors are independent of the agent and customer figures.
     */
    public void setPlatformFee(long platformFee) {
        this.platformFee = platformFee;
    }

    public long getPlatformFee() {
        return platformFee;
    }

    public void setPlatformVat(long platformVat) {
        this.platformVat = platformVat;
    }

    public long getPlatformVat() {
        return platformVat;
    }
}
