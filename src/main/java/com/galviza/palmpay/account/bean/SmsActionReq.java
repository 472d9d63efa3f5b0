/*
 * Request body for sending or checking an SMS code, with integer constants naming the business
 * flows that may go in businessType.
 */
package com.galviza.palmpay.account.bean;

public class SmsActionReq {

    /**
     * Values jump from 5 to 11, so code must not assume the types form a contiguous range.
     */
    public static final int SMS_TYPE_RESET_PIN = 1;
    public static final int SMS_TYPE_LOGIN = 2;
    public static final int SMS_TYPE_CHANGE_MOBILE = 3;
    public static final int SMS_TYPE_SIGN_UP = 4;
    public static final int SMS_TYPE_PRE_SIGN_UP = 5;
    //A0系统签到校验手机号
    public static final int SMS_TYPE_AO_CHECK_PHONE = 11;
    //添加坦桑卡号sms类型
    public static final int SMS_TYPE_ADD_TZ_BANK_ACCOUNT = 12;
    //登录验证风控手机号
    public static final int SMS_TYPE_LOGIN_VERIFY_RISK_CONTROL_SMS = 13;

    public String phoneNo; // 手机号码
    public String smsCode; // 验证码
    public int businessType; // SMS_TYPE_* 之一
    public int voiceSms;
    public int codeCount = 6; // 验证码长度(默认 6)

}
