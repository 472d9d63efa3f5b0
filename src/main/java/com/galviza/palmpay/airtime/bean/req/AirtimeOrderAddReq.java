/*
 * Request body for creating an airtime order: an int amount, an order type code taken from the two
 * constants, and a phone number.
 */
package com.galviza.palmpay.airtime.bean.req;

public class AirtimeOrderAddReq {

    /** 01:手机充值 */
    public static final String OrderTypePhone = "01";
    /** 02:流量充值 */
    public static final String OrderTypeFlow = "02";

    public int amount;
    /** 01:手机充值  02:流量充值 */
    public String orderType;
    /** 手机号码 */
    public String phone;

}
